/*
 * Measures on-disk sizes and formats them for display. calculateFolderSize and getFileSize work on
 * any File, while getSizeOfFile and checkSpecificFileSize look at one course's offline folder.
 * Each sums the lengths of regular files through getSizeOfFolderRecursive and formats the total
 * with formatFileSize, giving 0KB for a missing or empty target.
 */
package org.evlazo.academy.util

import android.content.Context
import java.io.File

class FileUtil {

    companion object {
        fun getFileSize(folder: File): String {
            val folderSize: Long = calculateFolderSize(folder)

            // Covers a missing folder and zero bytes; sizes under 1024 bytes also print 0KB
            // through formatFileSize.
            return if (folderSize <= 0) {
                "0KB"
            } else {
                formatFileSize(folderSize)
            }
        }

        fun checkSpecificFileSize(context: Context, courseId: String): String {
            val size: Long = getSizeOfFile(context, courseId)

            return if (size <= 0) {
                "0KB"
            } else {
                formatFileSize(size)
            }
        }

        fun calculateFolderSize(folder: File): Long {
            if (!folder.exists()) return 0
            // A directory's own length says nothing about its contents, so sum them up
            return if (folder.isDirectory) getSizeOfFolderRecursive(folder) else folder.length()
        }

        fun getSizeOfFile(context: Context, courseId: String): Long {
            val downloadLocation = context.filesDir
            // Course folders live at filesDir/OFFLINE_FOLDER_SUFFIX/courseId.
            val targetDirectory = File(downloadLocation, Constants.OFFLINE_FOLDER_SUFFIX + "/" + courseId)

            if (targetDirectory.exists() && targetDirectory.isDirectory) {
                return getSizeOfFolderRecursive(targetDirectory)
            }
            return 0
        }

        private fun getSizeOfFolderRecursive(directory: File): Long {
            var size: Long = 0
            // listFiles gives null for an unreadable directory, and that subtree then counts as
            // zero.
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        getSizeOfFolderRecursive(file)
                    } else {
                        file.length()
                    }
                }
            }
            return size
        }

        /**
         * Picks the largest unit that reaches 1 and prints one decimal using the default locale.
         * For example, 1572864 bytes is 1536 KB, or 1.5 MB, which gives 1.5MB.
         */
        fun formatFileSize(size: Long): String {
            val sizeInKB = size / 1024.0
            val sizeInMB = sizeInKB / 1024.0
            val sizeInGB = sizeInMB / 1024.0

            return when {
                sizeInGB >= 1 -> "%.1fGB".format(sizeInGB)
                sizeInMB >= 1 -> "%.1fMB".format(sizeInMB)
                sizeInKB >= 1 -> "%.1fKB".format(sizeInKB)
                else -> "0KB"
            }
        }
    }

}
