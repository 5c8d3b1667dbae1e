/*
 * Wraps one private SharedPreferences file and stores a weekly learning goal per user and course
 * as an enum constant's name. Writes go through saveEnum and reads through getEnum, which falls
 * back to a default when the key is absent or the stored name no longer matches any constant.
 * Renaming an enum constant therefore silently resets previously saved goals to the default.
 */
package org.evlazo.academy.data.local.database

import android.content.Context
import android.content.SharedPreferences
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal

class PreferencesManager(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so an
     * immediate getEnum already sees the new value.
     */
    fun <T : Enum<T>> saveEnum(key: String, value: T) {
        sharedPreferences.edit()
            .putString(key, value.name)
            .apply()
    }

    /**
     * Reified T is required because enumValueOf needs the concrete enum type. Being public inline,
     * the body can touch only public members, hence the getSharedPreferences() call instead of the
     * private field. A stale name makes enumValueOf throw IllegalArgumentException, which returns
     * defaultValue.
     */
    inline fun <reified T : Enum<T>> getEnum(key: String, enumClass: Class<T>, defaultValue: T): T {
        val name = getSharedPreferences().getString(key, defaultValue.name)
        return try {
            enumValueOf(name ?: defaultValue.name)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }

    fun setWeeklyGoal(
        userId: Int,
        courseId: String,
        goal: WeeklyLearningGoal
    ) {
        // The key joins both ids with a dash, so user 42 and course "abc" give "42-abc". This key
        // shares the file with any other keys stored in it.
        saveEnum("$userId-$courseId", goal)
    }

    fun getWeeklyGoal(
        userId: Int,
        courseId: String
    ): WeeklyLearningGoal {
        // A user and course with no saved goal read back as DEACTIVATED.
        return getEnum("$userId-$courseId", WeeklyLearningGoal::class.java, WeeklyLearningGoal.DEACTIVATED)
    }


    companion object {
        private const val PREFERENCES_FILE_NAME = "user_preferences"
    }
}
