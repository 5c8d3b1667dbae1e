/*
 * Handles the course's main button according to its status. A registrable course sends Enroll. A
 * learning course opens the reader at its first unfinished sequence, unless the profile needs
 * new-user verification. A completed or archived course opens the reader at its first sequence.
 * Nothing happens when canEnroll is false or for any other status.
 */
package org.evlazo.academy.presentation.course.detail

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

internal class EnrollOrContinueAction(
    private val course: CourseDetailModel,
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
    private val state: CourseDetailContract.State,
    private val navigator: DestinationsNavigator,
) : () -> Unit {

    override fun invoke() {
        val courseId = course.courseId
        when (course.status) {
            CourseStatus.REGISTRABLE -> if (course.canEnroll) onEventSent(CourseDetailContract.Event.Enroll)
            CourseStatus.START_LEARNING,
            CourseStatus.CONTINUE_LEARNING -> {
                if (course.canEnroll) {
                    val userProfile = state.userProfile
                    // A null profile counts as not new, so navigation goes ahead.
                    if (userProfile != null && userProfile.isVleNewUser) {
                        onEventSent(CourseDetailContract.Event.VleNewUserVerification)
                    } else {
                        // Falls back to the very first sequence when all are complete; if the
                        // course has no sequences at all, first() throws NoSuchElementException.
                        val firstSequence = course.sections.flatMap { it.sequences }.find { !it.complete }
                            ?: course.sections.flatMap { it.sequences }.first()
                        navigator.navigate(
                            CourseReaderScreenDestination(
                                courseId = courseId,
                                sequenceId = firstSequence.id,
                                courseStatus = course.status,
                                unitId = ""
                            )
                        )
                    }
                }
            }
            CourseStatus.COMPLETED,
            CourseStatus.ARCHIVED_REVIEW -> {
                if (course.canEnroll) {
                    // Review always restarts from the first sequence, whatever is complete, and
                    // needs the same non-empty list of sequences.
                    val firstSequence = course.sections.flatMap { it.sequences }.first()
                    navigator.navigate(
                        CourseReaderScreenDestination(
                            courseId = courseId,
                            sequenceId = firstSequence.id,
                            courseStatus = course.status,
                            unitId = ""
                        )
                    )
                }
            }
            else -> Unit
        }
    }

}
