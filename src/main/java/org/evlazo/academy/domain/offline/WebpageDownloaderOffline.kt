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
        document.select("img[src], script[src], link[rel=stylesheet][href]").forEach { element ->
            val attribute = if (element.hasAttr("src")) "src" else "href"
            val resourceUrl = element.absUrl(attribute)
            val filename = resourceUrl.substringBefore('?').substringAfterLast('/')
            if (filename.isNotEmpty()) {
                URL(resourceUrl).openStream().use { fileSaver.save(filename, it) }
                element.attr(attribute, filename)
            }
        }
        fileSaver.save("launchpage.html", document.outerHtml())
        return true
    }
}
