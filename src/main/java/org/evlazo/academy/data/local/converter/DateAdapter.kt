/*
 * Moshi adapter that stores a Date as epoch milliseconds and rebuilds it from that Long.
 */
package org.evlazo.academy.data.local.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateAdapter {
    @ToJson
    fun toJson(date: Date): Long = date.time

    @FromJson
    fun fromJson(time: Long): Date = Date(time)
}
