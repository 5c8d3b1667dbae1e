package org.evlazo.academy.domain.offline

import android.content.Context

import java.io.File

class GetOfflineFolder(private val context: Context) {
    /**
     * Returns app_offline_course under internal storage and creates it when absent.
     */
    fun getOfflineFolder(): File {
        val folder = File(context.filesDir, "app_offline_course")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }
}
