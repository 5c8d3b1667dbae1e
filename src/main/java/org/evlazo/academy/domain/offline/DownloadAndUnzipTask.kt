/*
 * Downloads a zip archive over HTTP into a destination folder and extracts it there, working on
 * the IO dispatcher. downloadZip creates the folder, then calls downloadFile, which writes the
 * response body to a fixed "downloaded.zip" in that folder, and only if that succeeds calls
 * unzipFile, which reads that same file name, extracts its entries and deletes the archive. The
 * two private steps share nothing but that file name, so the download must finish before
 * extraction starts. Failures come back as false rather than as exceptions.
 */
package org.evlazo.academy.domain.offline

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadAndUnzipTask {

    /**
     * Returns true only when both the download and the extraction succeed; this catch covers
     * anything the two helpers let escape.
     */
    suspend fun downloadZip(zipUrl: String, destinationFolder: File): Boolean {
        return withContext(Dispatchers.IO) {
            if (!destinationFolder.exists()) {
                destinationFolder.mkdirs()
            }

            try {
                if (downloadFile(zipUrl, destinationFolder)) {
                    unzipFile(destinationFolder)
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private fun downloadFile(urlString: String, destinationFolder: File): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection
            connection.connect()

            // Any status other than 200, such as 404, counts as failure; the IOException thrown
            // here is caught below and becomes false.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Server returned HTTP response code: ${connection.responseCode}")
            }

            // Replaces any earlier downloaded.zip in the folder; use closes both streams even when
            // the copy throws.
            connection.inputStream.use { input ->
                FileOutputStream(File(destinationFolder, "downloaded.zip")).use { output ->
                    input.copyTo(output)
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Runs on every path out of the try, so the connection is released whether the copy
            // succeeded or not.
            connection?.disconnect()
        }
    }

    private fun unzipFile(destinationFolder: File): Boolean {
        val zipFilePath = File(destinationFolder, "downloaded.zip").absolutePath
        return try {
            ZipInputStream(FileInputStream(zipFilePath)).use { zipInputStream ->
                val destinationRoot = destinationFolder.canonicalPath + File.separator
                var zipEntry: ZipEntry?
                while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                    val newFile = File(destinationFolder, zipEntry!!.name)
                    // Skip entries that would resolve outside the destination folder
                    if (!newFile.canonicalPath.startsWith(destinationRoot)) {
                        continue
                    }
                    if (zipEntry!!.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        // Archives may list files without their directory entries, so parent
                        // folders are created for each file.
                        newFile.parentFile?.mkdirs()
                        // copyTo stops at the end of the current entry, not the whole archive.
                        FileOutputStream(newFile).use { outputStream ->
                            zipInputStream.copyTo(outputStream)
                        }
                    }
                }
            }
            // Reached only after every entry is processed; if extraction throws, the archive stays
            // in the folder.
            File(zipFilePath).delete()
            true
        } catch (e: IOException) {
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
