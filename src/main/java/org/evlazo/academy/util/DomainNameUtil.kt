/*
 * Returns a URL's host with the scheme, user info, leading www, port, path and query removed, or
 * an empty string when nothing matches.
 */
package org.evlazo.academy.util

class DomainNameUtil {

    companion object {
        fun getDomainName(url: String): String {
            val regex = Regex(
                "^(?:https?:\\/\\/)?(?:[^@\\n]+@)?(?:www\\.)?([^:\\/\\n?]+)",
                RegexOption.IGNORE_CASE
            )
            return regex.find(url)?.groups?.get(1)?.value.orEmpty()
        }
    }
}
