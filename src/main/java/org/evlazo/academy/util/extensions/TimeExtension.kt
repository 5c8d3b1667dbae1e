/*
 * Formats milliseconds as zero-padded "MM : SS"; 125000 gives "02 : 05".
 */
package org.evlazo.academy.util.extensions

import java.util.concurrent.TimeUnit

private const val TIME_FORMAT = "%02d : %02d"

fun Long.formatTime(): String {
    return String.format(
        TIME_FORMAT,
        TimeUnit.MILLISECONDS.toMinutes(this),
        TimeUnit.MILLISECONDS.toSeconds(this) % 60
    )
}
