/*
 * Dispatches clicks on the main screen's buttons by the action number fixed at construction.
 * Action 0 goes back. Action 2 opens the system document picker for images. Action 3 switches to
 * CONFIRM mode and crops the shown image into saveRequest. Action 1 and any other value call
 * PermissionRequester.request with a MainLayoutFactory callback: mode 1 launches the camera and
 * mode 2 saves the image.
 */
package app.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.n.cropimage.activity.MainActivity;

import holder.ValueHolder;
import permissions.PermissionRequester;
import state.Mode;

public final class ButtonClickListener implements View.OnClickListener {
  public final int action;
  public final MainActivity activity;

  public ButtonClickListener(MainActivity mainActivity, int action) {
    this.action = action;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View it) {
    switch (this.action) {
      case 0:
        this.activity.handleBackPress();
        return;
      case 1: {
        MainActivity mainActivity = this.activity;
        // The request code 1 and the factory mode 1 match, as 2 and 2 do in the default branch.
        MainLayoutFactory permissionCallback = new MainLayoutFactory(mainActivity, 1);
        // From Android 13 (TIRAMISU) only CAMERA is requested; older versions also ask for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          PermissionRequester.request(mainActivity, 1, new String[]{"android.permission.CAMERA"}, permissionCallback);
          return;
        }
        PermissionRequester.request(mainActivity, 1, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, permissionCallback);
        return;
      }
      case 2: {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        mainActivity.galleryLauncher.launch(intent);
        return;
      }
      case 3: {
        MainActivity mainActivity = this.activity;
        // The mode is switched before cropping. The cropped bitmap is kept in saveRequest.bitmap,
        // and the image view shows that stored value.
        mainActivity.setMode(Mode.CONFIRM);
        Bitmap croppedBitmap = mainActivity.getBinding().cropImageView.getCroppedBitmap();
        ValueHolder holder = mainActivity.saveRequest;
        holder.bitmap = croppedBitmap;
        mainActivity.getBinding().imageView.setImageBitmap(holder.bitmap);
        return;
      }
      default: {
        MainActivity mainActivity = this.activity;
        MainLayoutFactory permissionCallback = new MainLayoutFactory(mainActivity, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // On Android 13 and up the save path asks for no permissions and passes an empty array.
          PermissionRequester.request(mainActivity, 2, new String[0], permissionCallback);
          return;
        }
        PermissionRequester.request(mainActivity, 2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionCallback);
        return;
      }
    }
  }
}
