/*
 * Turns an image Uri into a Bitmap, and a Bitmap into a JPEG in the app cache. getBitmap picks the
 * decoder by SDK level and turns any failure into null. generateCacheFile encodes the image in
 * memory, then writes it to one fixed-name file.
 */
package org.evlazo.academy.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtil {
    companion object {
        fun generateCacheFile(bitmap: Bitmap, context: Context): File {
            // The name is fixed, so each call overwrites the previous picture: createNewFile
            // leaves an existing file in place and FileOutputStream truncates it.
            val profilePicFile = File(context.cacheDir, "user_pic.jpeg")
            profilePicFile.createNewFile()

            val bos = ByteArrayOutputStream()
            // Uses quality 50 on the 0 to 100 scale, and the whole JPEG is built in memory before
            // the file is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
            val bitmapData = bos.toByteArray()

            // If opening fails, the stream stays null, the ?. writes are skipped and the file is
            // returned as created.
            var fileOutputStream: FileOutputStream? = null
            try {
               fileOutputStream = FileOutputStream(profilePicFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            try {
                fileOutputStream?.write(bitmapData)
                fileOutputStream?.flush()
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return profilePicFile
        }

        @Suppress("DEPRECATION")
        fun getBitmap(imageUri: Uri, context: Context): Bitmap? {
            val contentResolver = context.contentResolver
            return try {
                // ImageDecoder needs API 28, so older devices use the deprecated MediaStore call,
                // which is why the deprecation warning is suppressed.
                if (Build.VERSION.SDK_INT < 28) {
                    MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                } else {
                    val source = ImageDecoder.createSource(contentResolver, imageUri)
                    ImageDecoder.decodeBitmap(source)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
