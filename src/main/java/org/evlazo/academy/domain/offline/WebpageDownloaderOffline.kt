/*
 * Jsoup fetches the page, and the FileSaver passed in by the caller stores every file, so where
 * files end up is the caller's choice. An IOException from any fetch or save propagates out of
 * download.
 */
package org.evlazo.academy.domain.offline

import java.io.IOException
import java.io.InputStream
import java.net.URL
import org.jsoup.Jsoup

class WebpageDownloaderOffline {

    interface FileSaver {
        @Throws(IOException::class)
        fun save(filename: String, content: String)

        @Throws(IOException::class)
        fun save(filename: String, content: InputStream)
    }

    /**
     * Saves the page as launchpage.html and each image, script and style sheet it links beside
     * it, with the links pointing at the saved copies.
     */
    @Throws(IOException::class)
    fun download(url: String, fileSaver: FileSaver): Boolean {
        val document = Jsoup.connect(url).get()
        val savedNames = HashMap<String, String>()
        document.select("img[src], script[src], link[rel=stylesheet][href]").forEach { element ->
            val attribute = if (element.hasAttr("src")) "src" else "href"
            val resourceUrl = element.absUrl(attribute)
            // Takes the last path segment without the query: …/a/logo.png?v=2 gives logo.png, and
            // a URL ending in / gives an empty name.
            val name = resourceUrl.substringBefore('?').substringAfterLast('/')
            var filename = savedNames[resourceUrl] ?: name
            var count = 1
            // A new URL whose name is already taken gets a counter prefix: a second x.png from
            // another folder becomes 1_x.png, and a third becomes 2_x.png.
            while (resourceUrl !in savedNames && filename in savedNames.values) filename = "${count++}_$name"
            // Empty names and data: URLs are left as they are in the page.
            if (filename.isNotEmpty() && !resourceUrl.startsWith("data:", ignoreCase = true)) {
                URL(resourceUrl).openStream().use { fileSaver.save(filename, it) }
                savedNames[resourceUrl] = filename
                element.attr(attribute, filename)
            }
        }
        fileSaver.save("launchpage.html", document.outerHtml())
        // Returns true for every run that completes; failures come out as exceptions instead.
        return true
    }
}
