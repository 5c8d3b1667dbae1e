/*
 * A WorkManager worker that runs synchronously and receives a PreferencesManager through its
 * constructor. It has a private helper that creates the weekly goal channel on Android O and
 * newer, then builds a high-priority reminder notification and posts it under id 1001.
 */
package org.evlazo.academy.presentation.progress.data_progress.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.evlazo.academy.R
import org.evlazo.academy.data.local.database.PreferencesManager

/**
 * The third constructor parameter means the default WorkManager factory cannot create this worker,
 * because that factory only passes a context and the parameters; a custom WorkerFactory has to
 * supply the PreferencesManager.
 */
class WeeklyGoalCheckWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val preferencesManager: PreferencesManager
) : Worker(appContext, workerParams)  {

    override fun doWork(): Result {
        return Result.success()
    }

    private fun sendGoalReminderNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating a channel whose id is already
        // registered does not add a second one, so running this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "weekly_goal_channel",
                "Weekly Goal Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(context, "weekly_goal_channel")
            .setSmallIcon(R.drawable.ic_bell)
            .setContentTitle(context.getString(R.string.weekly_learning_goal_reminder))
            .setContentText(context.getString(R.string.weekly_learning_goal_reminder_description))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // Because the id is fixed, a new reminder replaces one that is still showing instead of
        // stacking. WeeklyGoalReminderWorker posts under the same id.
        notificationManager.notify(1001, notification)
    }
}
