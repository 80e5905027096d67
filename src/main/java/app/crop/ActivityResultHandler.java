/*
 * Receives activity results for the main screen and passes any image URI it finds to
 * MainActivity.loadImage. Action 0 takes the URI from the activity's launcher.outputUri rather
 * than from the returned intent. Every other action reads the URI from the result intent's data.
 * Results other than RESULT_OK, and results that carry no URI, are dropped.
 */
package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.n.cropimage.activity.MainActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
  public final int action;
  public final MainActivity activity;

  public ActivityResultHandler(MainActivity mainActivity, int action) {
    this.action = action;
    this.activity = mainActivity;
  }

  @Override
  public final void onActivityResult(Object obj) {
    Uri uri;
    // Any action other than 0 takes the intent-data branch.
    switch (this.action) {
      case 0: {
        ActivityResult result = (ActivityResult) obj;
        MainActivity mainActivity = this.activity;
        // A cancelled result or a null URI is ignored without loading.
        if (result.getResultCode() == Activity.RESULT_OK && (uri = mainActivity.launcher.outputUri) != null) {
          mainActivity.loadImage(uri);
          return;
        }
        return;
      }
      default: {
        ActivityResult result = (ActivityResult) obj;
        MainActivity mainActivity = this.activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
          Intent intent = result.getData();
          // A result without an intent yields a null URI here instead of throwing.
          Uri data = intent != null ? intent.getData() : null;
          if (data != null) {
            mainActivity.loadImage(data);
            return;
          }
          return;
        }
        return;
      }
    }
  }
}
