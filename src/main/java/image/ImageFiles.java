/*
 * Static helpers used when saving a cropped square. fileName and mimeType both derive their result
 * from the compress format through extension. copyExif carries metadata from the source picture
 * into the saved one in three steps on a temp file. It copies the entry's bytes out, rewrites the
 * EXIF there with writeSize and the EXIF_TAGS values, then streams the result back over the entry.
 * No state is kept between calls.
 */
package image;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Names, mime types and EXIF tags of the saved squares. */
public final class ImageFiles {
  /**
   * The 140 EXIF tags copied from the source picture: all but its size, its orientation (the saved
   * bitmap is already upright) and the offsets of the pictures embedded in it.
   */
  public static final String[] EXIF_TAGS = (""
      + "Artist BitsPerSample Compression Copyright DateTime ImageDescription Make Model "
      + "PhotometricInterpretation PlanarConfiguration PrimaryChromaticities "
      + "ReferenceBlackWhite ResolutionUnit RowsPerStrip SamplesPerPixel Software "
      + "TransferFunction WhitePoint XResolution YCbCrCoefficients YCbCrPositioning "
      + "YCbCrSubSampling YResolution ApertureValue BrightnessValue CFAPattern ColorSpace "
      + "ComponentsConfiguration CompressedBitsPerPixel Contrast CustomRendered "
      + "DateTimeDigitized DateTimeOriginal DeviceSettingDescription DigitalZoomRatio "
      + "ExifVersion ExposureBiasValue ExposureIndex ExposureMode ExposureProgram ExposureTime "
      + "FNumber FileSource Flash FlashEnergy FlashpixVersion FocalLength "
      + "FocalLengthIn35mmFilm FocalPlaneResolutionUnit FocalPlaneXResolution "
      + "FocalPlaneYResolution GainControl ISOSpeedRatings ImageUniqueID LightSource MakerNote "
      + "MaxApertureValue MeteringMode NewSubfileType OECF OffsetTime OffsetTimeOriginal "
      + "OffsetTimeDigitized RelatedSoundFile Saturation SceneCaptureType SceneType "
      + "SensingMethod Sharpness ShutterSpeedValue SpatialFrequencyResponse "
      + "SpectralSensitivity SubfileType SubSecTime SubSecTimeDigitized SubSecTimeOriginal "
      + "SubjectArea SubjectDistance SubjectDistanceRange SubjectLocation UserComment "
      + "WhiteBalance GPSAltitude GPSAltitudeRef GPSAreaInformation GPSDOP GPSDateStamp "
      + "GPSDestBearing GPSDestBearingRef GPSDestDistance GPSDestDistanceRef GPSDestLatitude "
      + "GPSDestLatitudeRef GPSDestLongitude GPSDestLongitudeRef GPSDifferential "
      + "GPSImgDirection GPSImgDirectionRef GPSLatitude GPSLatitudeRef GPSLongitude "
      + "GPSLongitudeRef GPSMapDatum GPSMeasureMode GPSProcessingMethod GPSSatellites GPSSpeed "
      + "GPSSpeedRef GPSStatus GPSTimeStamp GPSTrack GPSTrackRef GPSVersionID "
      + "InteroperabilityIndex ThumbnailImageLength ThumbnailImageWidth ThumbnailOrientation "
      + "DNGVersion DefaultCropSize SensorBottomBorder SensorLeftBorder "
      + "SensorRightBorder SensorTopBorder ISO Xmp PhotographicSensitivity SensitivityType "
      + "StandardOutputSensitivity RecommendedExposureIndex ISOSpeed ISOSpeedLatitudeyyy "
      + "ISOSpeedLatitudezzz CameraOwnerName BodySerialNumber LensSpecification LensMake "
      + "LensModel LensSerialNumber Gamma GPSHPositioningError").split(" ");

  private ImageFiles() {
  }

  /** A new file name, square_ and the time, with the format's extension. */
  public static String fileName(Bitmap.CompressFormat format) {
    // The millisecond clock separates saves; two calls in the same millisecond with the same
    // format give the same name. For example, time 123 with PNG gives square_123.png.
    return "square_" + System.currentTimeMillis() + "." + extension(format);
  }

  public static String mimeType(Bitmap.CompressFormat format) {
    // JPEG maps to image/jpeg even though its extension is jpg. PNG gives image/png, and every
    // other format gives image/webp.
    return "image/" + (format == Bitmap.CompressFormat.JPEG ? "jpeg" : extension(format));
  }

  private static String extension(Bitmap.CompressFormat format) {
    // Any format other than JPEG or PNG, every WEBP variant included, falls through to webp.
    if (format == Bitmap.CompressFormat.JPEG) {
      return "jpg";
    }
    return format == Bitmap.CompressFormat.PNG ? "png" : "webp";
  }

  /** Writes the picture's size into its EXIF, as the image and the pixel dimensions. */
  public static void writeSize(ExifInterface exif, Size size) {
    // The same two strings fill both pairs of tags. A 150x150 square writes 150 into all four, and
    // AppTest reads that back as ImageWidth.
    String width = String.valueOf(size.getWidth());
    String height = String.valueOf(size.getHeight());
    exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, width);
    exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, height);
    exif.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, width);
    exif.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, height);
  }

  /**
   * Writes the size and the source's tags into the picture saved at uri. A null source copies no
   * tags. The entry's descriptor need not be seekable, so they are written into a copy of the
   * picture, which then replaces it.
   */
  public static void copyExif(ContentResolver resolver, Uri uri, ExifInterface source, Size size)
      throws IOException {
    // A null suffix gives a .tmp name in the default temp directory. The finally block deletes
    // this file whether or not the later steps succeed.
    File copy = File.createTempFile("square", null);
    try {
      try (InputStream in = resolver.openInputStream(uri)) {
        // REPLACE_EXISTING is needed because createTempFile has already made an empty file at this
        // path; without it, Files.copy throws FileAlreadyExistsException.
        Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      // Opening by path is what lets saveAttributes rewrite this file in place later.
      ExifInterface exif = new ExifInterface(copy.getPath());
      // The size is written before the loop, and EXIF_TAGS leaves out the size tags, so no source
      // value can overwrite it.
      writeSize(exif, size);
      for (String tag : EXIF_TAGS) {
        // Tags the source lacks come back null and are skipped. They keep whatever the copied file
        // already had rather than being cleared.
        String value = source == null ? null : source.getAttribute(tag);
        if (value != null) {
          exif.setAttribute(tag, value);
        }
      }
      // Until this call the changes exist only in memory; here they are written into the temp
      // copy.
      exif.saveAttributes();
      // Mode wt truncates the entry before writing, so a result shorter than the old picture
      // leaves none of its trailing bytes.
      try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
        Files.copy(copy.toPath(), out);
      }
    } finally {
      copy.delete();
    }
  }
}
