/*
 * Stores text or streamed content as named files inside one output directory, which is created
 * when the saver is built.
 */
package org.evlazo.academy.domain.offline

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

class DefaultFileSaver(private val outputDir: File) : WebpageDownloaderOffline.FileSaver {
    init {
        // The result is ignored, so a directory that already exists is fine.
        outputDir.mkdirs()
    }

    @Throws(IOException::class)
    override fun save(filename: String, content: String) {
        Timber.d("%s", filename)
        File(outputDir, filename).writeText(content)
    }

    @Throws(IOException::class)
    override fun save(filename: String, content: InputStream) {
        // use closes only the file stream; content is left open for the caller to close.
        FileOutputStream(File(outputDir, filename)).use { fos ->
            content.copyTo(fos)
        }
    }
}
