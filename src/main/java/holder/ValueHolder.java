/*
 * Carries one save request from loading to saving: the bitmap, its output format and the source
 * EXIF, all public and mutable.
 */
package holder;

import android.graphics.Bitmap;

import exif.ExifData;

/** The save request: the bitmap, the format it is saved in and the source picture's EXIF. */
public final class ValueHolder {
  public Bitmap bitmap;
  public Bitmap.CompressFormat compressFormat;
  public ExifData exif;

  /** Each set bit of defaults leaves one of the three values at its default, null; 7 leaves all. */
  public ValueHolder(int defaults) {
  }
}
