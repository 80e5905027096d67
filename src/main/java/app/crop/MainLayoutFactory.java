/*
 * Zero-argument function whose work depends on the mode fixed at construction. Mode 0 inflates
 * activity_main, looks up each required child by id, and returns a MainBinding that holds them.
 * Mode 1 launches the camera through the activity's launcher, with cameraLauncher as the receiver
 * of the result. Any other mode calls saveImage. Both of those modes return Unit.
 */
package app.crop;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.timepicker.ViewFinder;
import com.isseiaoki.simplecropview.CropImageView;
import com.n.cropimage.R;
import com.n.cropimage.activity.MainActivity;

import databinding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLayoutFactory extends Lambda implements Function0 {
  /**
   * Mode 0, mode 1, or any other value; it selects the branch in invoke.
   */
  public final int mode;
  public final MainActivity activity;

  public MainLayoutFactory(MainActivity mainActivity, int mode) {
    super(0);
    this.mode = mode;
    this.activity = mainActivity;
  }

  // Mode 0 builds the view binding; modes 1 and 2 are the callbacks handed to the permission requests.
  @Override
  public final Object invoke() {
    Unit result = Unit.INSTANCE;
    switch (this.mode) {
      case 0:
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the unattached root view is returned.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // i always holds the id being checked, so the exception below names the first required
        // view that is missing.
        int i = R.id.back_button;
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(root, i);
        if (backButton != null) {
          i = R.id.camera_button;
          ImageButton cameraButton = (ImageButton) ViewFinder.findChildViewById(root, i);
          if (cameraButton != null) {
            i = R.id.check_button;
            ImageButton checkButton = (ImageButton) ViewFinder.findChildViewById(root, i);
            if (checkButton != null) {
              i = R.id.cover;
              // cover is only checked for presence and is not stored in the binding; the same
              // holds for indicator below.
              if (ViewFinder.findChildViewById(root, i) != null) {
                i = R.id.crop_image_view;
                CropImageView cropImageView = (CropImageView) ViewFinder.findChildViewById(root, i);
                if (cropImageView != null) {
                  i = R.id.gallery_button;
                  ImageButton galleryButton = (ImageButton) ViewFinder.findChildViewById(root, i);
                  if (galleryButton != null) {
                    i = R.id.image_view;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, i);
                    if (imageView != null) {
                      i = R.id.indicator;
                      if (ViewFinder.findChildViewById(root, i) != null) {
                        i = R.id.indicator_group;
                        Group group = (Group) ViewFinder.findChildViewById(root, i);
                        if (group != null) {
                          i = R.id.save_button;
                          ImageButton saveButton = (ImageButton) ViewFinder.findChildViewById(root, i);
                          if (saveButton != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            return new MainBinding((ConstraintLayout) root, backButton, cameraButton, checkButton, cropImageView, galleryButton, imageView, group, saveButton);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
      case 1: {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
          case 1:
            // Mode 1 starts the camera, and cameraLauncher receives its result.
            mainActivity.launcher.launchCamera(mainActivity, mainActivity.cameraLauncher);
            break;
          default:
            mainActivity.saveImage();
            break;
        }
        return result;
      }
      // Here the mode is neither 0 nor 1, so the inner switch reaches saveImage; mode 2 from the
      // save button takes this path.
      default: {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
          case 1:
            mainActivity.launcher.launchCamera(mainActivity, mainActivity.cameraLauncher);
            break;
          default:
            mainActivity.saveImage();
            break;
        }
        return result;
      }
    }
  }
}
