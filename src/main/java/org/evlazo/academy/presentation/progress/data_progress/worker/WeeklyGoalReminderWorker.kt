/*
 * A coroutine worker that posts the weekly goal reminder each time WorkManager runs it. It creates
 * the channel on Android O and newer, then builds a PendingIntent that opens MainActivity, and
 * attaches it to an auto-cancelling, high-priority notification.
 */
package org.evlazo.academy.presentation.progress.data_progress.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.evlazo.academy.R
import org.evlazo.academy.presentation._main.MainActivity

class WeeklyGoalReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * This is the same channel id that WeeklyGoalCheckWorker uses, so both post into one channel.
     */
    private val weeklyGoalChannel = "weekly_goal_channel"

    /**
     * The method always reports success, so a periodic request keeps repeating and a one-shot
     * request finishes.
     */
    override suspend fun doWork(): Result {
        sendGoalReminderNotification(applicationContext)

        return Result.success()
    }

    private fun sendGoalReminderNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                weeklyGoalChannel,
                context.getString(R.string.weekly_goal_notifications),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Intent that opens the main activity in a fresh task
        val intent = Intent(context, MainActivity::class.java).apply {
            // These flags make a tap start MainActivity in a new task and clear whatever the app's
            // task held before.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Create PendingIntent using TaskStackBuilder to build a proper back stack
        val pendingIntent = TaskStackBuilder.create(context).run {
            // Any parent activities declared for MainActivity are placed beneath it, so Back leads
            // to them.
            addNextIntentWithParentStack(intent)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent slot on every
            // run. FLAG_IMMUTABLE declares the mutability that Android 12 and newer require.
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Auto-cancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, weeklyGoalChannel)
            .setSmallIcon(R.drawable.ic_bell)
            .setContentTitle(context.getString(R.string.weekly_learning_goal_reminder))
            .setContentText(context.getString(R.string.weekly_learning_goal_reminder_description))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 1001 replaces an earlier reminder that is still showing.
        notificationManager.notify(1001, notification)
    }
}
