/*
 * Serves files from parentFolder to a WebView through WebViewAssetLoader. Each request path is
 * resolved against the folder and checked by canonical path to make sure it stays inside the
 * folder and exists. A file that passes is streamed with a MIME type guessed from its name. Any
 * other case, including an IOException, returns a 404 with a fixed HTML page.
 */
package org.evlazo.academy.presentation.course.vle.composable

import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection

internal class InternalStoragePathHandler(private val parentFolder: File?) : WebViewAssetLoader.PathHandler {
    override fun handle(path: String): WebResourceResponse? {
        val responseHeaders = HashMap<String, String>()
        responseHeaders["Content-Type"] = "text/html"
        val error404 = """<html>
                    <body>
                        <h1>404 Not Found</h1>
                        <p>The requested FILE was not found. Please go online and proceed.</p>
                    </body>
                </html>""".toByteArray()
        val streamError404 = ByteArrayInputStream(error404)
        return try {
            // With a null parentFolder, both files are built from the child path alone.
            val realPath = File(parentFolder?.path, path)
            val baseFolder = File(parentFolder?.path, "")
            if (isInsideFolder(baseFolder, realPath) && realPath.exists()) {
                // The type is guessed from the file name only, and unknown extensions give null.
                val mimeType = URLConnection.guessContentTypeFromName(realPath.name)
                val stream = FileInputStream(realPath)
                WebResourceResponse(mimeType, "UTF-8", stream)
            } else {
                WebResourceResponse("text/html", "UTF-8", 404, "Not Found", responseHeaders, streamError404)
            }
        } catch (e: IOException) {
            WebResourceResponse("text/html", "UTF-8", 404, "Not Found", responseHeaders, streamError404)
        }
    }

    private fun isInsideFolder(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // The trailing separator stops a sibling such as /data/app2 from matching the base
        // /data/app.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }
}
