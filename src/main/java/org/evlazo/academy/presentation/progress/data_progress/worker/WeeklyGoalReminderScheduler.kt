/*
 * Turns a WeeklyLearningGoal into WorkManager jobs for WeeklyGoalReminderWorker. scheduleReminder
 * first clears all jobs under the shared tag. It then maps the goal to a list of Calendar weekdays
 * and enqueues one periodic 7-day request per weekday. Each request's initial delay reaches that
 * weekday's next 08:00. Every request carries WEEKLY_GOAL_REMINDER_TAG, so cancelReminders and the
 * test helper can clear them all in one call.
 */
package org.evlazo.academy.presentation.progress.data_progress.worker

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal
import timber.log.Timber

class WeeklyGoalReminderScheduler(context: Context) {
    private val workManager = WorkManager.getInstance(context)

    companion object {
        const val WEEKLY_GOAL_REMINDER_TAG = "learning_goal_reminder"
    }

    /**
     * This cancels every job with the shared tag, weekly ones included. It then enqueues a single
     * one-shot job, which cancelReminders also removes.
     */
    fun scheduleTestReminder() {
        // For testing: Cancel any existing reminders
        workManager.cancelAllWorkByTag(WEEKLY_GOAL_REMINDER_TAG)

        // Set a delay of 3 minutes (or any time you want for testing)
        val initialDelay = TimeUnit.MINUTES.toMillis(3)

        // Create a one-time work request (not periodic)
        val testWorkRequest = OneTimeWorkRequestBuilder<WeeklyGoalReminderWorker>()
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .addTag(WEEKLY_GOAL_REMINDER_TAG)
            .build()

        workManager.enqueue(testWorkRequest)

        Timber.tag("WorkManager").d("Reminder scheduled to run in 3 minutes")
    }

    fun scheduleReminder(goal: WeeklyLearningGoal) {
        // All requests share one tag, so a goal change removes the old weekdays' jobs before the
        // new ones are added.
        cancelReminders() // Cancel existing reminders when setting a new one

        // The cancel has already run, so choosing DEACTIVATED only clears reminders.
        if (goal == WeeklyLearningGoal.DEACTIVATED) return

        val daysToSchedule = getReminderDaysForGoal(goal)

        // Each weekday gets its own periodic request, so REGULAR produces three independent weekly
        // jobs.
        for (dayOfWeek in daysToSchedule) {
            val initialDelay = calculateInitialDelayForDay(dayOfWeek)

            val reminderWork = PeriodicWorkRequestBuilder<WeeklyGoalReminderWorker>(
                7, TimeUnit.DAYS
            )
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .addTag(WEEKLY_GOAL_REMINDER_TAG)
                .build()

            workManager.enqueue(reminderWork)
        }
    }

    /**
     * The else branch returns an empty list for any goal not listed, so the loop enqueues nothing
     * for it.
     */
    private fun getReminderDaysForGoal(goal: WeeklyLearningGoal): List<Int> {
        return when (goal) {
            WeeklyLearningGoal.CASUAL -> listOf(Calendar.MONDAY)

             WeeklyLearningGoal.REGULAR -> listOf(
                Calendar.MONDAY,
                 Calendar.WEDNESDAY,
                 Calendar.FRIDAY
            )

             WeeklyLearningGoal.INTENSIVE -> listOf(
                 Calendar.MONDAY,
                 Calendar.TUESDAY,
                 Calendar.WEDNESDAY,
                 Calendar.THURSDAY,
                 Calendar.FRIDAY
            )

            else -> emptyList()
        }
    }

    private fun calculateInitialDelayForDay(dayOfWeek: Int): Long {
        val now = Calendar.getInstance()
        // DAY_OF_WEEK is set within the current week, which can give a moment that has already
        // passed. Example: now is Wednesday 10:00 and the target is MONDAY. This week's Monday
        // 08:00 is earlier, so one week is added, giving a delay of 4 days 22 hours (424,800,000
        // ms).
        val scheduledTime = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // If the time has already passed this week, schedule for next week
            if (before(now)) {
                add(Calendar.WEEK_OF_YEAR, 1)
            }
        }

        // The check above moves past times forward, so this difference is never negative.
        return scheduledTime.timeInMillis - now.timeInMillis
    }

    fun cancelReminders() {
        workManager.cancelAllWorkByTag(WEEKLY_GOAL_REMINDER_TAG)
    }
}
