/*
 * Builds the action items for a course's bottom sheet, chosen by the course's loaded status. Every
 * item first toggles the sheet through the supplied callback. Reader actions flatten all sections'
 * sequences in section order, pick a target sequence and navigate to the course reader with it.
 * Enroll and unenroll actions instead pass an event to the caller's handler. A failed, loading,
 * null or unlisted status yields an empty list.
 */
package org.evlazo.academy.presentation.course.detail

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSequenceModel
import org.evlazo.academy.presentation._common.composable.SheetContentItem
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.detail.CourseDetailContract.Event
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * status is nullable, and null falls to the outer else, giving no actions. The lambdas capture
 * course and navigator, so they act on the course passed when the list was built, not on any later
 * state.
 */
fun getCheatsheetContentItems(
    course: CourseDetailModel,
    status: Result<CourseStatus>?,
    onEventSent: (Event) -> Unit,
    navigator: DestinationsNavigator,
    switchBottomSheetState: () -> Unit,
): List<SheetContentItem> {
    // Opens the reader at the last sequence of the flattened list, which is the final sequence of
    // the last section that has any.
    val reviewModulesCta =
        SheetContentItem(
            R.string.course_review_modules,
            onAction = {
                switchBottomSheetState()
                // navigate user to last module
                val sequences: MutableList<CourseDetailSequenceModel> = mutableListOf()
                course.sections.forEach { section ->
                    sequences.addAll(section.sequences)
                }
                navigator.navigate(
                    CourseReaderScreenDestination(
                        course.courseId,
                        sequences.last().id,
                        course.status,
                        ""
                    )
                )
            }
        )

    // Targets the first sequence in flattened order whose complete flag is false; for example,
    // with sequences A (done), B (not done) and C (not done), it opens B.
    val continueLearningCta =
        SheetContentItem(
            R.string.course_continue_learning,
            onAction = {
                switchBottomSheetState()
                // navigate to next unfinished module
                val sequences: MutableList<CourseDetailSequenceModel> = mutableListOf()
                course.sections.forEach { section ->
                    sequences.addAll(section.sequences)
                }
                val nextModuleId = sequences.firstOrNull { !it.complete }?.id
                    ?: sequences.first().id // if all modules are completed
                navigator.navigate(
                    CourseReaderScreenDestination(
                        course.courseId,
                        nextModuleId,
                        course.status,
                        ""
                    )
                )
            }
        )

    // Falls back to the first sequence when every sequence is graded; does nothing when the course
    // has no sequences.
    val startLearningCta =
        SheetContentItem(
            R.string.course_start_learning,
            onAction = {
                switchBottomSheetState()
                // navigate user to the first non-gradable module
                val sequences: MutableList<CourseDetailSequenceModel> = mutableListOf()
                course.sections.forEach { section ->
                    sequences.addAll(section.sequences)
                }
                val nextModuleId = sequences.firstOrNull { !it.isGraded }?.id
                    ?: sequences.firstOrNull()?.id ?: return@SheetContentItem
                navigator.navigate(
                    CourseReaderScreenDestination(
                        course.courseId,
                        nextModuleId,
                        course.status,
                        ""
                    )
                )
            }
        )

    // Enroll and unenroll do not navigate; they hand the work to onEventSent after toggling the
    // sheet, as every item here does.
    val enrollCta =
        SheetContentItem(
            R.string.course_enroll_now,
            onAction = {
                switchBottomSheetState()
                onEventSent(Event.Enroll)
            }
        )

    val unenrollCta =
        SheetContentItem(
            R.string.course_unenroll_title,
            onAction = {
                switchBottomSheetState()
                onEventSent(Event.Unroll)
            }
        )

    // Each status maps to a fixed list in display order, and START_LEARNING is the only status
    // that offers two actions.
    return when (status) {
        is Result.Failure -> emptyList()
        // Loading is compared by equality, while Failure and Success are matched by type.
        Result.Loading -> emptyList()
        is Result.Success -> {
            // The inner else covers any CourseStatus value not listed here, and that value gets no
            // actions.
            when (status.value) {
                CourseStatus.ENROLLED -> listOf(unenrollCta)
                CourseStatus.START_LEARNING -> listOf(startLearningCta, unenrollCta)
                CourseStatus.CONTINUE_LEARNING -> listOf(continueLearningCta)
                CourseStatus.FINISHED -> listOf(unenrollCta)
                CourseStatus.REGISTRABLE -> listOf(enrollCta)
                CourseStatus.COMPLETED -> listOf(reviewModulesCta)
                else -> emptyList()
            }
        }
        else -> emptyList()
    }
}
