/*
 * Defines how downloads are scheduled: a caller picks one of two DownloadType cases and gets back
 * LiveData of the resulting job's WorkInfo.
 */
package org.evlazo.academy.presentation.course.vle.offline.schedular

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

import java.io.File

interface DownloadScheduler {
    fun download(type: DownloadType): LiveData<WorkInfo>

    /**
     * Because the type is sealed, a when over these cases needs no else branch, and adding a case
     * forces each such when to handle it.
     */
    sealed interface DownloadType {
        class DownloadWebPage(
            val unitName: String,
            val url: String,
            val destinationFolder: File,
            val totalUnitCount: String
        ) : DownloadType

        class DownloadSCORM(
            val unitName: String,
            val zipUrl: String,
            val destinationFolder: File,
            val totalUnitCount: String
        ) : DownloadType
    }
}
