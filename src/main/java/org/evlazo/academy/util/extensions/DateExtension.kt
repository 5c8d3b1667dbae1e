/*
 * Extension functions on java.util.Date that turn an instant into display text, a UTC server
 * timestamp, or a relative phrase measured against the current clock. Each call builds its own
 * SimpleDateFormat or DateTimeFormatter, so no formatter is shared between calls. The try-wrapped
 * formatters log any exception through Timber and return an empty string instead of throwing. The
 * relative functions subtract the current time from the receiver and bucket the gap into minutes,
 * hours, days or months.
 */
package org.evlazo.academy.util.extensions

import android.content.Context

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.evlazo.academy.R

import timber.log.Timber

/**
 * Months are whole days divided by this, so real calendar month lengths are ignored.
 */
const val DAYS_IN_A_MONTH = 30

fun Date.getTimeStampString(): String {
    val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    return sdf.format(this)
}

fun Date.toServerDateString(): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The pattern ends in a literal 'Z', so the zone is forced to UTC for the digits to match
        // that suffix.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.format(this)
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }
}

fun Date.toShortDate(): String {
    val date = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    return date.format(formatter)
}

fun Date.toTimeSince(context: Context): String {
    val startTime = time
    val endTime = Date().time

    val diff = startTime - endTime
    // diff is negative for past dates, and each unit conversion truncates before abs. For example,
    // 90 minutes ago gives diffMinutes 90 and diffHours 1, so the hour branch prints 1 with the
    // hour abbreviation.
    val diffMinutes = abs(TimeUnit.MILLISECONDS.toMinutes(diff))
    val diffHours = abs(TimeUnit.MILLISECONDS.toHours(diff))
    val diffInDays = abs(TimeUnit.MILLISECONDS.toDays(diff))

    return if (diffMinutes < 60) {
        "$diffMinutes${context.getString(R.string.general_minute_abbr)}"
    } else if (diffHours < 24) {
        "$diffHours${context.getString(R.string.general_hour_abbr)}"
    } else {
        context.resources.getQuantityString(
            R.plurals.general_x_days,
            diffInDays.toInt(),
            diffInDays.toInt()
        )
    }
}

fun Date.toDateString(format: String = "dd MMMM yyyy"): String {
    return try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.format(this)
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }
}

fun Date.toDateStringWithComma(format: String = "dd MMMM, yyyy"): String {
    return try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.format(this)
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }
}

fun Date.toYear(format: String = "yyyy"): String {
    return try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.format(this)
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }
}

fun Date.toHourMinute(format: String = "HH:mm"): String {
    return try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.format(this)
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }
}

fun Date.toHourMinuteWithTimeZone(
    format: String = "hh:mm a",
    locale: Locale = Locale.getDefault()
): String {
    return try {
        val sdf = SimpleDateFormat(format, locale)
        sdf.timeZone = TimeZone.getDefault()
        sdf.format(this)
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }
}

fun Date.getCourseStartAndEndDate(): String {
    val endTime = Date().time

    val diff = this.time - endTime
    val diffInDays = TimeUnit.MILLISECONDS.toDays(diff)

    // Integer division truncates toward zero both ways: 65 days gives 2 months ("in 2 months"), 20
    // days gives "in 20 days", and -40 days gives -1, shown as "1 month ago". A gap under two
    // whole days either way ends in "today".
    val diffInMonths = diffInDays / DAYS_IN_A_MONTH

    return when {
        diffInDays > 0 -> {
            when {
                diffInMonths >= 1 -> "in ${diffInMonths} month${if (diffInMonths > 1) "s" else ""}"
                diffInDays > 1 -> "in $diffInDays days"
                else -> "today"
            }
        }
        diffInDays < 0 -> {
            when {
                diffInMonths * -1 >= 1 -> "${diffInMonths * -1} month${if (diffInMonths * -1 > 1) "s" else ""} ago"
                diffInDays < -1 -> "${diffInDays * -1} days ago"
                else -> "today"
            }
        }
        else -> "today"
    }
}

fun Date.getUserTimeZoneAbbreviation(): String {
    // Pattern "z" prints only the short zone name at this instant, so it can differ between
    // standard and daylight time.
    val simpleDateFormat = SimpleDateFormat("z", Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getDefault()
    return simpleDateFormat.format(this)
}

/**
 * The default compares with the moment of the call, and the check is strict, so an equal time
 * returns false.
 */
fun Date.isAfterDate(date: Date = Date()): Boolean {
    return this.after(date)
}

fun getUTCInstance(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
