/*
 * Shares the course's credential share URL when one is present; when it is absent, a call does
 * nothing.
 */
package org.evlazo.academy.presentation.course.vle

import android.content.Context
import org.evlazo.academy.presentation.course.about.util.shareCourse

internal class CourseContainerShareAction(
    private val courseState: CourseReaderContract.State,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Sharing happens only after both the credential model and its shareUrl have been checked
        // for null.
        if (courseState.credentialGenerationModel != null && courseState.credentialGenerationModel.shareUrl != null) {
            shareCourse(context, courseState.credentialGenerationModel.shareUrl!!)
        }
    }
}
