/*
 * Formats a millisecond count as a clock-style duration in the default locale.
 */
package org.evlazo.academy.util.extensions

import java.util.Formatter
import java.util.Locale

fun Int.fromMsToTime(): String {
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())

    // 3,725,000 ms gives 3725 seconds, which is 1 hour, 2 minutes and 5 seconds, printed
    // "1:02:05". Under an hour, 65,000 ms prints "01:05".
    val totalSeconds: Int = this / 1000
    val seconds: Int = totalSeconds % 60
    val minutes: Int = totalSeconds / 60 % 60
    val hours: Int = totalSeconds / 3600

    formatBuilder.setLength(0)
    return if (hours > 0) {
        formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
    } else {
        formatter.format("%02d:%02d", minutes, seconds).toString()
    }
}
