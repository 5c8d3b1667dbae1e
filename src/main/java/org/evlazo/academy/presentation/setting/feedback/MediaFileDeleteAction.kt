/*
 * Deletes the held file, then sends SelectedMediaFile with null if the delete succeeded, or with
 * the same file if it failed.
 */
package org.evlazo.academy.presentation.setting.feedback

import java.io.File

internal class MediaFileDeleteAction(
    private val file: File,
    private val onEvent: (FeedbackContract.Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        val fileDeleted = file.delete()
        onEvent(FeedbackContract.Event.SelectedMediaFile(if (fileDeleted) null else file))
    }
}
