/*
 * Gives the activity and the tests one object through which to reach every view of the main
 * screen. The constructor only stores each argument in the final field of the same name, with no
 * lookup or null check. AppTest uses selectButton to open the gallery, openButton to start the
 * camera and cropButton to produce the square.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * The views of activity_main by id: back_button, camera_button, check_button, crop_image_view,
 * gallery_button, image_view, indicator_group and save_button, under the root.
 */
public final class MainBinding {
  public final ConstraintLayout root;
  public final ImageButton backButton;
  public final ImageButton openButton;
  public final ImageButton cropButton;
  public final CropImageView cropImageView;
  public final ImageButton selectButton;
  public final ImageView imageView;
  public final Group indicatorGroup;
  public final ImageButton saveButton;

  /**
   * Call sites must pass the views in this exact order, because six of the parameters share the
   * type ImageButton and a swap would still compile.
   */
  public MainBinding(ConstraintLayout root, ImageButton backButton, ImageButton openButton,
      ImageButton cropButton, CropImageView cropImageView, ImageButton selectButton,
      ImageView imageView, Group indicatorGroup, ImageButton saveButton) {
    this.root = root;
    this.backButton = backButton;
    this.openButton = openButton;
    this.cropButton = cropButton;
    this.cropImageView = cropImageView;
    this.selectButton = selectButton;
    this.imageView = imageView;
    this.indicatorGroup = indicatorGroup;
    this.saveButton = saveButton;
  }
}
