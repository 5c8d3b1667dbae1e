/*
 * Converts WeeklyGoalRequestBody to and from JSON with Moshi, mapping the keys course_id,
 * days_per_week and subscribed_to_reminders onto the three properties. fromJson reads keys in any
 * order into nullable locals and builds the object only after the whole JSON object is consumed.
 * toJson always writes the three keys in that fixed order. Each value is handled by a String, Int
 * or Boolean adapter taken from the Moshi instance once, at construction.
 */
package org.evlazo.academy.presentation.progress.data_progress.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeeklyGoalRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeeklyGoalRequestBody>() {
    /**
     * selectName returns an index into this list, so the when branches 0, 1 and 2 depend on this
     * order; swapping two names would send days_per_week values into the courseId branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "course_id",
            "days_per_week",
            "subscribed_to_reminders",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "courseId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "daysPerWeek")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "subscribedToReminders")
    override fun toString(): String = "GeneratedJsonAdapter(WeeklyGoalRequestBody)"
    override fun fromJson(reader: JsonReader): WeeklyGoalRequestBody {
        reader.beginObject()
        var courseId: String? = null
        var daysPerWeek: Int? = null
        var subscribedToReminders: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courseId = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here at once, as a different error from a key
                    // that is absent, which is only detected after the loop.
                    if (courseId == null) throw Util.unexpectedNull("courseId", "course_id", reader)
                }
                1 -> {
                    daysPerWeek = intAdapter.fromJson(reader)
                    if (daysPerWeek == null) throw Util.unexpectedNull("daysPerWeek", "days_per_week", reader)
                }
                2 -> {
                    subscribedToReminders = booleanAdapter.fromJson(reader)
                    if (subscribedToReminders == null) {
                        throw Util.unexpectedNull("subscribedToReminders", "subscribed_to_reminders", reader)
                    }
                }
                -1 -> {
                    // selectName gives -1 for any key not in options, and both its name and its
                    // value are skipped, so extra keys don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and makes construction throw; a repeated key
        // keeps its last value, since each branch overwrites the local.
        return WeeklyGoalRequestBody(
            courseId = courseId ?: throw Util.missingProperty("courseId", "course_id", reader),
            daysPerWeek = daysPerWeek ?: throw Util.missingProperty("daysPerWeek", "days_per_week", reader),
            subscribedToReminders =
                subscribedToReminders
                    ?: throw Util.missingProperty("subscribedToReminders", "subscribed_to_reminders", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeeklyGoalRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course_id")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("days_per_week")
        intAdapter.toJson(writer, value_.daysPerWeek)
        writer.name("subscribed_to_reminders")
        booleanAdapter.toJson(writer, value_.subscribedToReminders)
        writer.endObject()
    }
}
