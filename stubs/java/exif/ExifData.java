// Stand-in for AndroidX's ExifInterface: android.media.ExifInterface reads and writes the tags.
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifData extends ExifInterface {
    /** The byte order that the attributes are read in; the platform hands them on decoded. */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifData(String filename) throws IOException {
        super(filename);
    }

    public ExifData(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /** The tag's attribute, or null when the picture has none. */
    public Attribute getExifAttribute(String tag) {
        String value = getAttribute(tag);
        return value == null ? null : new Attribute(value);
    }

    public static final class Attribute {
        public final String value;

        Attribute(String value) {
            this.value = value;
        }

        /** Its value as an integer; NumberFormatException when it is not one. */
        public int getIntValue(ByteOrder order) {
            // The order argument is ignored, as the value is already decimal text, while AndroidX
            // decodes the attribute's raw bytes in that order.
            return Integer.parseInt(value);
        }
    }
}
