/*
 * Prepares a camera capture. launchCamera inserts an empty JPEG row into MediaStore, keeps its uri
 * in outputUri and launches ACTION_IMAGE_CAPTURE pointing at that uri. After the result arrives,
 * the caller reads the photo back from outputUri. Each call replaces outputUri.
 */
package picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

/** Starts the camera; outputUri is where its photo is written and read back from. */
public final class ImagePicker {
  public Uri outputUri;

  /** Makes the photo's MediaStore entry and starts the camera with it as the output. */
  public void launchCamera(Activity activity, ActivityResultLauncher launcher) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    // The row must exist before launch because the camera writes into the uri given as
    // EXTRA_OUTPUT. AppTest writes its photo there and checks that the uri equals outputUri.
    outputUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
    launcher.launch(intent);
  }
}
