/*
 * Runs a three-screen crop flow kept in mode: a start screen (ordinal 0), the crop screen (ordinal
 * 1) and a third screen (ordinal 2) that shows the image and the save button, each one a set of
 * visible views chosen by setMode. onCreate wires five buttons to ButtonClickListener indices 0 to
 * 4 and routes back presses, and handleBackPress walks back one screen. loadImage starts
 * RotatedBitmapLoader on a background coroutine, and saveImage writes the bitmap held in
 * saveRequest to shared storage and reports the outcome in a toast. A permission result runs the
 * camera launch (code 1) or saveImage (code 2) unless a permission was denied.
 */
package com.n.cropimage.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.BackPressCallback;

import async.AbstractTask;
import async.LaunchedTask;
import async.Utils;

import databinding.MainBinding;

import com.n.cropimage.R;

import holder.ValueHolder;

import contract.ResultContract;

import app.crop.ActivityResultHandler;
import app.crop.ButtonClickListener;
import app.crop.MainLayoutFactory;
import app.crop.RotatedBitmapLoader;

import cropview.CropMode;

import dialog.BaseActivity;
import dialog.ContextHook;
import dialog.SavedStateHook;

import exif.ExifData;

import image.ImageFiles;

import picker.ImagePicker;

import state.Mode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Current screen; setMode stores it before changing any view, and handleBackPress reads it.
     */
    public Mode mode;
    /**
     * Kotlin's lazy builds the binding once, on the first getBinding call, and returns that same
     * instance afterwards.
     */
    public final Lazy bindingProvider = LazyKt.lazy(new MainLayoutFactory(this, 0));
    public final ImagePicker launcher = new ImagePicker();
    /**
     * saveImage reads bitmap as the Bitmap, compressFormat as its CompressFormat and exif as the source
     * ExifData. A null bitmap only produces the failure toast.
     */
    public final ValueHolder saveRequest = new ValueHolder(7);

    /**
     * Both launchers are registered in the constructor, because keyed registration with a
     * lifecycle owner fails once the activity has reached STARTED.
     */
    public final androidx.activity.result.ActivityResultLauncher cameraLauncher;
    public final androidx.activity.result.ActivityResultLauncher galleryLauncher;

    // Steps back to the previous screen; leaves the activity from the start screen.
    public final void handleBackPress() {
        // Ordinals outside 0 to 2 fall through with no change.
        switch (mode.ordinal()) {
            case 0:
                finish();
                break;
            case 1:
                setMode(Mode.START);
                break;
            case 2:
                setMode(Mode.CROP);
                break;
        }
    }

    public MainActivity() {
        // These hooks are attached in the constructor, ahead of onCreate; the context listener
        // runs when the activity's context becomes available.
        savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new SavedStateHook(this));
        addOnContextAvailableListener(new ContextHook(this));
        mode = Mode.START;

        // Each registration takes the next value of nextLocalRequestCode, so the two keys differ,
        // for example activity_rq#0 and activity_rq#1.
        cameraLauncher = activityResultRegistry.register(
                "activity_rq#" + nextLocalRequestCode.getAndIncrement(),
                this,
                new ResultContract(),
                new ActivityResultHandler(this, 0)
        );

        galleryLauncher = activityResultRegistry.register(
                "activity_rq#" + nextLocalRequestCode.getAndIncrement(),
                this,
                new ResultContract(),
                new ActivityResultHandler(this, 1)
        );
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        // Cases 0 and 2 break to the shared line at the end, which hides cropImageView; case 1
        // returns early so the crop view stays visible. An ordinal outside 0 to 2 only updates the
        // field.
        switch (mode.ordinal()) {
            case 0: {
                getBinding().backButton.setVisibility(View.GONE);
                getBinding().openButton.setVisibility(View.VISIBLE);
                getBinding().selectButton.setVisibility(View.VISIBLE);
                getBinding().cropButton.setVisibility(View.GONE);
                getBinding().saveButton.setVisibility(View.GONE);
                getBinding().imageView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                getBinding().backButton.setVisibility(View.VISIBLE);
                getBinding().openButton.setVisibility(View.GONE);
                getBinding().selectButton.setVisibility(View.GONE);
                getBinding().cropButton.setVisibility(View.VISIBLE);
                getBinding().saveButton.setVisibility(View.GONE);
                getBinding().imageView.setVisibility(View.GONE);
                getBinding().cropImageView.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                getBinding().backButton.setVisibility(View.VISIBLE);
                getBinding().openButton.setVisibility(View.GONE);
                getBinding().selectButton.setVisibility(View.GONE);
                getBinding().cropButton.setVisibility(View.GONE);
                getBinding().saveButton.setVisibility(View.VISIBLE);
                getBinding().imageView.setVisibility(View.VISIBLE);
                break;
            }
            default:
                return;
        }
        getBinding().cropImageView.setVisibility(View.GONE);
    }

    public final MainBinding getBinding() {
        // Lazy.getValue returns an Object, so the cast is needed; the first call builds the
        // binding.
        return (MainBinding) bindingProvider.getValue();
    }

    public final void loadImage(Uri uri) {
        Group indicatorGroup = getBinding().indicatorGroup;
        // The indicator group is shown before the loader starts; loadImage itself never hides it.
        indicatorGroup.setVisibility(View.VISIBLE);

        // The default dispatcher runs work on a shared pool of background threads, off the main
        // thread.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Reuses the dispatcher when it already carries a job element. Otherwise a fresh
        // JobImpl is added, so the task has a parent job.
        CoroutineContext scopeContext = dispatcher.get(Job.Key) != null
                ? dispatcher
                : dispatcher.plus(new JobImpl(null));
        // RotatedBitmapLoader is the coroutine body; it receives the activity and the uri.
        RotatedBitmapLoader loader = new RotatedBitmapLoader(this, uri, null);
        CoroutineContext newContext = Utils.newContext(scopeContext, EmptyCoroutineContext.INSTANCE, true);
        // If the combined context has no interceptor, the dispatcher is added so the task is never
        // run without one.
        CoroutineContext taskContext = newContext != dispatcher && newContext.get(ContinuationInterceptor.Key) == null
                ? newContext.plus(dispatcher)
                : newContext;
        AbstractTask task = new LaunchedTask(taskContext, true);
        // Starts the loader according to the start mode.
        switch (CoroutineStart.DEFAULT.ordinal()) {
            case 0:
                // CoroutineStart.DEFAULT has ordinal 0, so this case is taken: it schedules the
                // loader on the task's dispatcher and returns at once, so loadImage does not wait
                // for the image.
                CancellableKt.startCoroutineCancellable(loader, task, task);
                break;
            case 1:
                break;
            case 2:
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(loader, task, task)).resumeWith(Unit.INSTANCE);
                break;
            case 3: {
                Object result;
                try {
                    CoroutineContext context = task.context;
                    Object previous = ThreadContextKt.updateThreadContext(context, null);
                    try {
                        result = loader.invoke(task, task);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, previous);
                    }
                } catch (Throwable e) {
                    task.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    task.resumeWith(result);
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first getBinding call builds the layout, whose root becomes the content view.
        setContentView(getBinding().root);

        getBinding().backButton.setOnClickListener(new ButtonClickListener(this, 0));
        getBinding().openButton.setOnClickListener(new ButtonClickListener(this, 1));
        getBinding().selectButton.setOnClickListener(new ButtonClickListener(this, 2));
        getBinding().cropButton.setOnClickListener(new ButtonClickListener(this, 3));
        getBinding().saveButton.setOnClickListener(new ButtonClickListener(this, 4));

        getBinding().cropImageView.setCropMode(CropMode.SQUARE);
        getBinding().cropImageView.setInitialFrameScale(0.5f);

        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this));
    }

    public final void saveImage() {
        try {
            ContentResolver resolver = getContentResolver();
            Bitmap bitmap = saveRequest.bitmap;
            String message = null;
            if (bitmap != null) {
                Bitmap.CompressFormat compressFormat = saveRequest.compressFormat;
                ExifData sourceExif = saveRequest.exif;
                // Nothing is written unless external storage reports the "mounted" state;
                // otherwise message stays null and the failure toast is shown.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    // Below Android Q the file is written directly into a square folder under the
                    // external storage directory and registered in MediaStore by path; from Q on,
                    // MediaStore creates the item and the app writes through a descriptor.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "square" + "/");
                        if (!dir.exists()) {
                            // mkdir makes only the last directory and its result is not checked;
                            // if the folder still does not exist, FileOutputStream throws
                            // FileNotFoundException, an IOException, which ends in the failure
                            // toast.
                            dir.mkdir();
                        }

                        try {
                            File f = new File(dir.toString(), ImageFiles.fileName(compressFormat));
                            try (OutputStream os = new FileOutputStream(f)) {
                                // Quality 95 is on the 0 to 100 scale; lossless formats such as
                                // PNG ignore it.
                                bitmap.compress(compressFormat, 95, os);
                            }
                            String fileAbsPath = f.getAbsolutePath();
                            // The row records the file's absolute path and mime type so the image
                            // shows up in media queries.
                            ContentValues mediaInfo = new ContentValues();
                            mediaInfo.put("mime_type", ImageFiles.mimeType(compressFormat));
                            mediaInfo.put("_data", fileAbsPath);
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaInfo);
                            ExifData exif = new ExifData(f.toString());
                            // The new file's EXIF gets the bitmap's own width and height before
                            // tags are copied from the source.
                            ImageFiles.writeSize(exif, new Size(bitmap.getWidth(), bitmap.getHeight()));

                            String[] tags = ImageFiles.EXIF_TAGS;

                            // The bound is fixed at 140, so EXIF_TAGS must hold at least 140 names
                            // or this throws ArrayIndexOutOfBoundsException. A tag is copied only
                            // when the source has a value for it, and with a null sourceExif
                            // nothing is copied.
                            for (int index = 0; index < 140; index++) {
                                String imageAttribute = tags[index];
                                if (sourceExif != null) {
                                    String value = sourceExif.getAttribute(imageAttribute);
                                    if (value != null) {
                                        exif.setAttribute(imageAttribute, value);
                                    }
                                }
                            }

                            // Writes the collected attributes back into the saved file.
                            exif.saveAttributes();
                            message = getString(R.string.save_success, "square");
                        } catch (IOException e) {
                            // Falls through to the failure message.
                        }
                    } else {
                        // Environment.DIRECTORY_PICTURES is "Pictures", so relative_path becomes
                        // "Pictures/square".
                        File dir = new File(Environment.DIRECTORY_PICTURES + "/" + "square");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        ContentValues img = new ContentValues();
                        img.put("_display_name", ImageFiles.fileName(compressFormat));
                        img.put("mime_type", ImageFiles.mimeType(compressFormat));
                        img.put("relative_path", dir.toString());
                        // is_pending 1 keeps the new item hidden from other apps until it is set
                        // back to 0 after a successful write.
                        img.put("is_pending", 1);
                        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, img);
                        // A null uri means the insert failed; saved stays false and the failure
                        // toast follows.
                        if (insert != null) {
                            boolean saved = false;
                            // try-with-resources closes the descriptor on every exit.
                            try (ParcelFileDescriptor pdf = resolver.openFileDescriptor(insert, "w")) {
                                FileDescriptor fileDescriptor;
                                if (pdf != null) {
                                    fileDescriptor = pdf.getFileDescriptor();
                                } else {
                                    fileDescriptor = null;
                                }

                                if (fileDescriptor != null) {
                                    FileOutputStream fos = new FileOutputStream(fileDescriptor);
                                    try {
                                        // Only a successful compress publishes the item: the
                                        // values are cleared so the update changes is_pending
                                        // alone, then the data is synced and the EXIF copied with
                                        // the bitmap's size.
                                        if (bitmap.compress(compressFormat, 95, fos)) {
                                            img.clear();
                                            img.put("is_pending", 0);
                                            resolver.update(insert, img, null, null);
                                            fileDescriptor.sync();
                                            ImageFiles.copyExif(resolver, insert, sourceExif, new Size(bitmap.getWidth(), bitmap.getHeight()));
                                            saved = true;
                                        } else {
                                            // A failed compress deletes the row so no empty
                                            // pending item remains.
                                            resolver.delete(insert, null, null);
                                        }
                                    } catch (Exception e) {
                                        // Any exception in the block, including one from copyExif
                                        // after the item was published, deletes the row and leaves
                                        // saved false.
                                        resolver.delete(insert, null, null);
                                    } finally {
                                        fos.close();
                                    }
                                }
                            }

                            if (saved) {
                                message = getString(R.string.save_success, "square");
                            }
                        }
                    }
                }
            }

            // Any path that did not reach a success line shows the failure text.
            if (message == null) {
                message = getString(R.string.save_failed);
            }

            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            // Bottom of the screen, raised 320 pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 320);
            toast.show();
        } catch (Throwable thrown) {
            // Errors not caught above, such as an ArrayIndexOutOfBoundsException from the tag
            // loop, leave unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        boolean denied = false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request counts as denied if any result is not granted. An empty array leaves
        // denied false, so the action for the request code still runs.
        for (int index = 0; index < grantResults.length; index++) {
            int result = grantResults[index];
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                break;
            }

            denied = false;
        }


        // For example grantResults of PERMISSION_GRANTED then PERMISSION_DENIED sets denied and
        // shows the storage message, and no action runs.
        if (denied) {
            String message = getString(R.string.permit_storage);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 320);
            toast.show();
        } else if (requestCode == 1) {
            launcher.launchCamera(this, cameraLauncher);
        } else if (requestCode == 2) {
            saveImage();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens and the original throwable
        // propagates as it is; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
