/*
 * Returns the offline folder inside the app's filesDir, creating it and any missing parents on
 * first use.
 */
package org.evlazo.academy.domain.offline

import android.content.Context

import java.io.File

import org.evlazo.academy.util.Constants

class GetOfflineFolder(private val context: Context) {
    fun getOfflineFolder(): File {
        val folder = File(context.filesDir, Constants.OFFLINE_FOLDER_SUFFIX)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }
}
