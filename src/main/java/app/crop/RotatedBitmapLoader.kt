/*
 * Prepares the activity's save request from an image URI: it picks an output format from the URI's
 * extension, reads EXIF data to carry into the save, and decodes the bitmap rotated upright by its
 * EXIF orientation. The URI is opened three times: once as a stream for EXIF, once as a file
 * descriptor for decoding, and once more as a stream for orientation. Read failures leave the EXIF
 * data or the bitmap null instead of propagating. The handoff reads saveRequest.bitmap, so it must
 * run after that field is set.
 */
package app.crop

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.webkit.MimeTypeMap
import com.n.cropimage.activity.MainActivity
import exif.ExifData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the save request with the image's output format, its EXIF data and the upright bitmap,
 * then hands the bitmap on the main dispatcher.
 */
suspend fun MainActivity.loadRotatedBitmap(imageUri: Uri?) {

    // Kept because `this` inside withContext below is the coroutine scope, not the activity.
    val mainActivity = this
    saveRequest.apply {
        compressFormat = if (imageUri == null) {
            Bitmap.CompressFormat.PNG
        } else {
            // Content URIs take the extension from their MIME type, file URIs take it from their
            // path, and other schemes give null.
            val extension = when (imageUri.scheme) {
                ContentResolver.SCHEME_CONTENT -> MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(imageUri))

                ContentResolver.SCHEME_FILE -> imageUri.path?.let { path ->
                    MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(
                            File(
                                path
                            )
                        ).toString()
                    )
                }

                else -> null
            }
            // Only jpg, jpeg, png and webp are matched; for example, "gif" or a null extension
            // falls through to PNG.
            if (extension == "jpg" || extension == "jpeg") {
                Bitmap.CompressFormat.JPEG
            } else if (extension == "png") {
                Bitmap.CompressFormat.PNG
            } else if (extension == "webp") {
                Bitmap.CompressFormat.WEBP
            } else {
                Bitmap.CompressFormat.PNG
            }
        }
    }

    // exif for save
    saveRequest.exif = if (imageUri != null) {
        try {
            // A null stream gives null EXIF data, and `use` closes the stream after parsing.
            contentResolver.openInputStream(imageUri)?.use {
                ExifData(it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    // Rotate the bitmap
    saveRequest.bitmap = if (imageUri != null) {
        val decoded = try {
            // Any exception while opening or decoding makes `decoded` null, so no bitmap is
            // produced.
            with(contentResolver.openFileDescriptor(imageUri, "r")) {
                val bitmap = BitmapFactory.decodeFileDescriptor(this?.fileDescriptor)
                this?.close()
                bitmap
            }
        } catch (ex: Exception) {
            null
        }
        if (decoded != null) {
            val rotationAngle = try {
                // A fresh stream is opened because the earlier EXIF stream was already consumed
                // and closed.
                contentResolver.openInputStream(imageUri)?.use { inputStream ->
                    val exif = ExifData(inputStream)
                    val orientation = exif.getExifAttribute("Orientation")
                        ?.let {
                            try {
                                it.getIntValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                0
                            }
                        }
                        ?: 0
                    // Orientation 6 gives 90, 3 gives 180 and 8 gives 270; value 1, any other
                    // value and a missing tag all give 0.
                    when (orientation) {
                        6 -> 90f
                        3 -> 180f
                        8 -> 270f
                        else -> 0f // No rotation needed
                    }
                } ?: 0f // Default to no rotation if input stream is null
            } catch (e: IOException) {
                e.printStackTrace()
                0f // Default to no rotation in case of an error
            }

            val matrix = Matrix().apply { postRotate(rotationAngle) }
            // A 90 or 270 degree turn swaps the dimensions, so a 4000x3000 image becomes
            // 3000x4000.
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        } else {
            null
        }
    } else {
        null
    }

    // A null bitmap is passed on unchanged when there is no URI or decoding failed.
    withContext(Dispatchers.Main) {
        CropBitmapCoroutine(
            saveRequest.bitmap,
            mainActivity,
            null
        ).invokeSuspend(Unit)
    }
}
