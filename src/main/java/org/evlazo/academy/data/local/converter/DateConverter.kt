/*
 * Room converters mapping a Date to its epoch-millisecond Long and back, passing null through in
 * both directions.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter

import java.util.Date

object DateConverter {

    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong)
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return if (date != null) date.time else null
    }
}
