/*
 * Resolves Compose string and plural resources with manual placeholder substitution, and converts
 * date strings between the server's formats and user-facing ones. Server timestamps are normalized
 * by convertToServerFormat and parsed as UTC by toDate. The userLocale helpers build on toDate and
 * reformat the result in the device locale and time zone. Most parsers log failures with Timber
 * and fall back to the current time or an empty string.
 */
package org.evlazo.academy.util.extensions

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * getQuantityString is called without format arguments, so it only picks the plural form and any
 * placeholders in the text stay literal.
 */
@Composable
private fun quantityStringResource(@PluralsRes id: Int, quantity: Int): String {
    val context = LocalContext.current
    return context.resources.getQuantityString(id, quantity)
}

@Composable
fun stringArgResource(@StringRes id: Int, placeholder: String): String {
    val result = stringResource(id)
    // Raw replacement of the "{s}" placeholder in the string resource
    return result.replace("{s}", placeholder)
}

@Composable
fun stringArgsResource(@PluralsRes id: Int, quantity: Int): String {
    val result = quantityStringResource(id, quantity)
    // Raw replacement of the "%d" placeholder in the plural resource
    return result.replace("%d", quantity.toString())
}

/**
 * For example "...T10:00:00.123Z" becomes "...T10:00:00Z". A "+02:00" offset is removed rather
 * than applied, so "10:00+02:00" becomes "10:00Z". Negative offsets are not matched.
 */
fun String.convertToServerFormat(): String {
    // Drop the fractional seconds before the 'Z'
    var newString = this
    val utcMillisToZRegex = "\\.\\d+Z".toRegex()
    newString = newString.replace(utcMillisToZRegex, "Z")
    // Replace a "+hh:mm" offset with 'Z'
    val utcOffsetRegex = "\\+\\d{2}:\\d{2}".toRegex()
    newString = newString.replace(utcOffsetRegex, "Z")
    return newString
}

/**
 * Only the normalized "...ss'Z'" shape parses, and it is read as UTC. A null result or any
 * exception yields Date(), the current moment.
 */
fun String.toDate(): Date = try {
    convertToServerFormat().let { newString ->
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }.parse(newString) ?: Date()
    }
} catch (e: Exception) {
    Timber.e(e)
    Date()
}

/**
 * Surrounding whitespace is trimmed first. Day and month names are matched in the default locale,
 * and the clock time is read as GMT.
 */
fun String.toGMTDate(): Date = try {
    SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.getDefault()).also {
        it.timeZone = TimeZone.getTimeZone("GMT")
    }.parse(this.trim()) ?: Date()
} catch (e: Exception) {
    Timber.e(e)
    Date()
}

/**
 * Turns "dd MMMM yyyy", with the month name in the default locale, into "yyyy-MM-dd". An empty
 * input returns "". There is no try here, so a ParseException reaches the caller.
 */
fun String.toServerFormat(): String? {
    if (length > 0) {
        val userFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: String? = null
        val convertDate = userFormat.parse(this)

        if (convertDate != null)
            date = serverFormat.format(convertDate)
        return date
    }
    return ""
}

/**
 * This is the reverse of toServerFormat. An empty input returns "".
 */
fun String.serverFormatToUserFormat(): String {
    if (length > 0) {
        val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val userFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        var date: String? = null
        val convertDate = serverFormat.parse(this)

        if (convertDate != null)
            date = userFormat.format(convertDate)
        return date.toString()
    }
    return ""
}

/**
 * An empty string yields the current time rather than null.
 */
fun String.serverFormatDate(): Date? =
    if (length > 0)
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this) else Date()

/**
 * A '.' selects the millisecond pattern; otherwise the whole-second pattern is used. No zone is
 * set on these parsers, so 'Z' is matched literally and the time is read in the default zone. Any
 * failure leaves "".
 */
fun String.userFormatDate(returnFormat: String = "dd/MM/yyyy"): String {
    var formattedDate = ""
    try {
        if (length > 0) {
            val convertedDate = if (contains(".")) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    .parse(this)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                    .parse(this)
            }
            val format = SimpleDateFormat(returnFormat, Locale.getDefault())
            val formatted: String? = convertedDate?.let { format.format(it) }
            if (formatted != null) {
                formattedDate = formatted
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return formattedDate
}

/**
 * Converts "yyyy-MM-dd" to "dd/MM/yyyy". Empty or unparseable input gives "".
 */
fun String.userFormat(): String {
    var userDate = ""
    try {
        if (this.isNotEmpty()) {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val userFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val convert = serverFormat.parse(this)
            val formatted: String? = convert?.let { userFormat.format(it) }
            if (formatted != null) {
                userDate = formatted
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    return userDate
}

/**
 * The date is formatted and then reparsed at SHORT precision in the local zone, which drops
 * seconds and milliseconds.
 */
fun String.userLocaleDateServerFormat(): Date = try {
    if (this.isNotEmpty()) {
        val date = this.toDate()
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
            .let {
                it.timeZone = TimeZone.getDefault()
                it.parse(it.format(date)) ?: Date()
            }
    } else {
        Date()
    }
} catch (e: Exception) {
    Timber.e(e)
    Date()
}

/**
 * Returns only the date part, shown in the device zone.
 */
fun String.userLocaleDateFormat(): String {
    var userDate = ""
    try {
        if (this.isNotEmpty()) {
            val date = this.toDate()
            userDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).let {
                it.timeZone = TimeZone.getDefault()
                it.format(date)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return userDate
}

/**
 * Returns only the hours and minutes, shown in the device zone.
 */
fun String.userLocaleTimeFormat(): String {
    var userTime = ""
    try {
        if (this.isNotEmpty()) {
            val date = this.toDate()
            userTime = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).let {
                it.timeZone = TimeZone.getDefault()
                it.format(date)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    return userTime
}

/**
 * Captures everything after "mailto:" up to the first whitespace, so a query such as
 * "?subject=..." stays in the result. Returns null when there is no match.
 */
fun String.extractEmailFromMailtoUrl(): String? {
    val regex = "mailto:(\\S+)".toRegex()
    val matchResult = regex.find(this)
    return matchResult?.groups?.get(1)?.value
}
