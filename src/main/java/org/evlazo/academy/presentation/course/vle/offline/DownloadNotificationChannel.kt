/*
 * Sets up a low-importance download notification channel and builds the notification and
 * ForegroundInfo that a background download worker shows while it runs. The channel and the
 * builder use the same channel id string, so changing one without the other breaks the link.
 */
package org.evlazo.academy.presentation.course.vle.offline

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo

import org.evlazo.academy.R

fun createDownloadNotificationChannel(context: Context) {
    // Notification channels exist only from API 26, so on older versions no channel is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            "download_channel",
            "Download Notifications",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Channel for download notifications"
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}

fun createForegroundInfo(progress: String, context: Context): ForegroundInfo {
    val notification = createNotification(context, "Download", progress)
    // The notification id is always 1, so each ForegroundInfo built here replaces the same
    // notification rather than adding one.
    return ForegroundInfo(1, notification)
}

fun createNotification(context: Context, title: String, text: String): Notification {
    return NotificationCompat.Builder(context, "download_channel")
        .setSmallIcon(R.drawable.ic_who_logo)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .build()
}
