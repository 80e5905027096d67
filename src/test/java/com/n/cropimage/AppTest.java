/*
 * End-to-end Robolectric tests of MainActivity. They pick or shoot a picture, see it upright in
 * the crop view, take the centre square, save it with its EXIF and step back through the screens.
 * Pictures are generated in memory with a known layout and EXIF, stored as MediaStore rows, and
 * handed to the activity by answering its started intents. await polls with sleeps and looper
 * idles because loading finishes off the main thread. Other tests reach the activity's fields
 * directly and drive BackOrViewModelLambda against the activity's dispatcher and view model store.
 */
package com.n.cropimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.n.cropimage.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import androidx.activity.BackOrViewModelLambda;
import androidx.lifecycle.SavedStateHandlesVM;

import databinding.MainBinding;
import state.Mode;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity activity;
    MainBinding views;
    ContentResolver resolver;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        views = activity.getBinding();
        resolver = activity.getContentResolver();
        // The shadow MimeTypeMap knows only the mappings added to it, so jpg and png are
        // registered before any picture is picked.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    /** A 400x300 picture: blue, a red 150x150 square in the centre, a green top-left corner. */
    static byte[] picture(Bitmap.CompressFormat format, String orientation) throws Exception {
        // Red fills 125..275 by 75..225, the centre 150x150. Green fills 0..40 on both axes,
        // marking the top-left so that a rotation can be told by where the green ends up.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.clipRect(125, 75, 275, 225);
        canvas.drawColor(Color.RED);
        canvas.restore();
        // The canvas was restored, so this clip starts from the whole bitmap and green lands only
        // in the corner.
        canvas.clipRect(0, 0, 40, 40);
        canvas.drawColor(Color.GREEN);
        File file = File.createTempFile("source", ".img");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps JPEG close to the drawn colours; assertColor still allows 48 per
            // channel.
            bitmap.compress(format, 100, out);
        }
        // EXIF is added after compressing, through the file's path, so that saveAttributes can
        // rewrite the file.
        ExifInterface exif = new ExifInterface(file.getPath());
        // In the EXIF standard, orientation 6 means the picture must be turned 90 degrees
        // clockwise and 1 means it is already upright.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.setAttribute(ExifInterface.TAG_MAKE, "Maker");
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    Uri mediaEntry(String mimeType, byte[] content) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // The row is inserted with only a mime type and then filled through openOutputStream.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(content);
        }
        return uri;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s, run before the final assert fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The colour, within what JPEG changes. */
    static void assertColor(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Blue, green and red are each compared with a tolerance of 48, and alpha is not
            // checked. For example, expected 0xFFFF0000 against actual 0xFFE80A05 passes: the
            // channels differ by 23, 10 and 5.
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 48);
        }
    }

    static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    Bitmap shown(android.widget.ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable throws ClassCastException at
        // the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Picks a JPEG of that orientation from the gallery. */
    void pickJpeg(String orientation) throws Exception {
        pick(mediaEntry("image/jpeg", picture(Bitmap.CompressFormat.JPEG, orientation)));
    }

    /** Picks the picture from the gallery as the document picker would answer. */
    void pick(Uri uri) throws InterruptedException {
        views.selectButton.performClick();
        // The shadow records the started intent. Answering it with RESULT_OK and the uri is how
        // the picker's reply reaches the activity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Loading is done once the indicator group is hidden and the crop view shown.
        await(() -> !shows(views.indicatorGroup) && shows(views.cropImageView));
    }

    @Test
    public void startScreenShowsCameraAndGalleryOnly() {
        assertTrue(shows(views.openButton) && shows(views.selectButton));
        // The indicator is looked up by id because MainBinding has no field for it.
        for (View hidden : new View[] {views.backButton, views.cropButton, views.saveButton,
                views.imageView, views.cropImageView, views.indicatorGroup, activity.findViewById(R.id.indicator)}) {
            assertFalse(shows(hidden));
        }
    }

    @Test
    public void galleryPickShowsTheUprightPictureToCrop() throws Exception {
        views.selectButton.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertTrue(request.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("image/*", request.getType());
        // A cancelled pick must leave the start screen as it was.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(shows(views.openButton));
        assertFalse(shows(views.cropImageView) || shows(views.indicatorGroup));

        pickJpeg("6");
        assertTrue(shows(views.backButton) && shows(views.cropButton));
        assertFalse(shows(views.openButton) || shows(views.selectButton));
        Bitmap shown = shown(views.cropImageView);
        // The 400x300 source with orientation 6 arrives as 300x400.
        assertEquals(300, shown.getWidth());
        assertEquals(400, shown.getHeight());
        // turned 90 degrees clockwise: the green corner is now top right
        assertColor(Color.GREEN, shown.getPixel(290, 10));
        // The save request keeps the source's format and its EXIF, checked through the Maker tag
        // that picture sets.
        assertSame(Bitmap.CompressFormat.JPEG, activity.saveRequest.compressFormat);
        assertEquals("Maker", activity.saveRequest.exif.getAttribute(ExifInterface.TAG_MAKE));
    }

    @Test
    public void cameraAsksForPermissionThenLoadsItsPhoto() throws Exception {
        views.openButton.performClick();
        // Request code 1 belongs to the camera. A denied result shows the permit_storage toast and
        // starts no activity.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {"android.permission.CAMERA"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {-1});
        assertEquals(activity.getString(R.string.permit_storage), ShadowToast.getTextOfLatestToast());
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog
        // No camera intent follows the denial.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // 0 is PERMISSION_GRANTED, so this time the camera is launched.
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.launcher.outputUri, output);
        byte[] photo = picture(Bitmap.CompressFormat.JPEG, "1");
        // The photo is written into the uri the camera was given, which is where the activity
        // reads it back.
        try (OutputStream out = resolver.openOutputStream(output)) {
            out.write(photo);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> !shows(views.indicatorGroup) && shows(views.cropImageView));
        // Orientation 1 leaves the 400 px width unturned.
        assertEquals(400, shown(views.cropImageView).getWidth());
    }

    @Test
    public void checkShowsTheCentreSquare() throws Exception {
        pickJpeg("6");
        views.cropButton.performClick();
        assertTrue(shows(views.imageView) && shows(views.saveButton) && shows(views.backButton));
        assertFalse(shows(views.cropImageView) || shows(views.cropButton));
        Bitmap square = shown(views.imageView);
        // The bitmap shown and the bitmap to be saved are the same object.
        assertSame(activity.saveRequest.bitmap, square);
        assertEquals(150, square.getWidth());
        assertEquals(150, square.getHeight());
        // Pixels 3 px in from opposite corners are red, so the square covers the red centre and
        // none of the blue.
        assertColor(Color.RED, square.getPixel(3, 3));
        assertColor(Color.RED, square.getPixel(146, 146));
    }

    @Test
    public void saveWritesTheSquareIntoPicturesSquare() throws Exception {
        // Saving needs mounted storage; saveFailsWithoutPictureOrMountedStorage covers the removed
        // state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pickJpeg("6");
        views.cropButton.performClick();
        views.saveButton.performClick();
        // save_success is formatted with the folder name square.
        assertEquals(activity.getString(R.string.save_success, "square"), ShadowToast.getTextOfLatestToast());
        Uri saved = savedEntry("image/jpeg");
        Bitmap square = BitmapFactory.decodeStream(resolver.openInputStream(saved));
        assertEquals(150, square.getWidth());
        assertColor(Color.RED, square.getPixel(75, 75));
        ExifInterface exif = new ExifInterface(resolver.openInputStream(saved));
        assertEquals("Maker", exif.getAttribute(ExifInterface.TAG_MAKE));
        assertEquals("150", exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
        // The saved picture is already upright, so orientation 6 must not be carried over.
        assertNotEquals("6", exif.getAttribute(ExifInterface.TAG_ORIENTATION));

        // a PNG is saved as a PNG
        views.backButton.performClick();
        // The first back returned to crop and this one reaches the start screen, so the PNG pick
        // starts from there.
        views.backButton.performClick();
        pick(mediaEntry("image/png", picture(Bitmap.CompressFormat.PNG, "1")));
        views.cropButton.performClick();
        views.saveButton.performClick();
        // The PNG source is saved as image/png, so the saved format follows the source.
        assertEquals(150, BitmapFactory.decodeStream(resolver.openInputStream(savedEntry("image/png"))).getWidth());
    }

    /** The saved entry of that type: in Pictures/square, no longer pending. */
    Uri savedEntry(String mimeType) {
        // Returns the first matching row, so the JPEG and PNG saves of one test are told apart
        // only by mime type.
        try (Cursor rows = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (mimeType.equals(rows.getString(rows.getColumnIndexOrThrow("mime_type")))
                        && "Pictures/square".equals(rows.getString(rows.getColumnIndexOrThrow("relative_path")))) {
                    assertEquals(0, rows.getInt(rows.getColumnIndexOrThrow("is_pending")));
                    // Appending the row's id to the collection uri gives the entry's own uri.
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getString(rows.getColumnIndexOrThrow("_id")));
                }
            }
        }
        throw new AssertionError("nothing saved as " + mimeType);
    }

    @Test
    public void saveFailsWithoutPictureOrMountedStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With no picture loaded, saving fails with save_failed even though storage is mounted.
        activity.saveImage();
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());

        // With storage removed, a full pick and crop still fails at save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        pickJpeg("1");
        views.cropButton.performClick();
        views.saveButton.performClick();
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStepsFromResultToCropToStartThenFinishes() throws Exception {
        pickJpeg("1");
        views.cropButton.performClick();
        // Back from the result screen returns to crop with the same picture.
        views.backButton.performClick();
        assertTrue(shows(views.cropImageView) && shows(views.cropButton));
        // The system back takes the same steps as the back button, and from the start screen it
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(shows(views.openButton) && shows(views.selectButton));
        assertFalse(shows(views.cropImageView) || shows(views.backButton));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(sdk = 28)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void below29SaveWritesAFileInExternalSquare() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File source = File.createTempFile("source", ".jpg");
        Files.write(source.toPath(), picture(Bitmap.CompressFormat.JPEG, "6"));
        // A file uri is picked here instead of a MediaStore row.
        pick(Uri.fromFile(source));
        views.cropButton.performClick();
        views.saveButton.performClick();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(2, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {0});
        assertEquals(activity.getString(R.string.save_success, "square"), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "square").listFiles();
        assertEquals(1, saved.length);
        ExifInterface exif = new ExifInterface(saved[0].getPath());
        assertEquals("Maker", exif.getAttribute(ExifInterface.TAG_MAKE));
        assertEquals("150", exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
        // The first recorded insert is the saved file's row, and its _data holds the absolute
        // path.
        ContentValues row = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getAbsolutePath(), row.getAsString("_data"));
        assertEquals("image/jpeg", row.getAsString("mime_type"));
    }

    @Test
    public void lambdaBackKindsGoThroughMainActivitysDispatcher() throws Exception {
        // CROP is set directly so that back has a step to undo.
        activity.setMode(Mode.CROP);
        // Marks the first registered callback as in progress so that kind 1 has something to
        // clear.
        activity.getOnBackPressedDispatcher().inProgressCallback = activity.getOnBackPressedDispatcher().onBackPressedCallbacks.get(0);
        new BackOrViewModelLambda(1, activity.getOnBackPressedDispatcher()).invoke();
        assertNull(activity.getOnBackPressedDispatcher().inProgressCallback);
        assertTrue(shows(views.cropImageView));
        // Kind 0 goes back from crop to start; kind 2 then goes back from start and finishes the
        // activity.
        new BackOrViewModelLambda(0, activity.getOnBackPressedDispatcher()).invoke();
        assertTrue(shows(views.openButton) && !shows(views.cropImageView));
        new BackOrViewModelLambda(2, activity.getOnBackPressedDispatcher()).invoke();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lambdaOtherKindsGiveTheOwnersOneViewModel() {
        Object model = new BackOrViewModelLambda(3, activity).invoke();
        assertTrue(model instanceof SavedStateHandlesVM);
        // Kind 7 takes the same branch as 3 and gets the instance already in this activity's
        // store.
        assertSame(model, new BackOrViewModelLambda(7, activity).invoke());
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Another activity has its own store and therefore its own instance.
        assertNotSame(model, new BackOrViewModelLambda(3, other).invoke());
        // A receiver that is not a ViewModelStoreOwner fails at the cast.
        assertThrows(ClassCastException.class, () -> new BackOrViewModelLambda(3, "no owner").invoke());
    }
}
