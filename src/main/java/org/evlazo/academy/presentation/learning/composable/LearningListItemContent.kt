/*
 * Renders one row of a paged course list, choosing the card layout from the view model's current
 * screen type. The row reads its course from the paging items by index and marks it as downloaded
 * when its id is among the view model's offline courses. A long press on any card first sends the
 * view model a GetSelectedCourseModel event naming the tab, then passes the course to
 * onCardLongPress. A click forwards the course's id, org and isGateway flag to onCourseSelected.
 */
package org.evlazo.academy.presentation.learning.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.evlazo.academy.core.designsystem.compoment.constants.LongPressType
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation.learning.MyLearningContract
import org.evlazo.academy.presentation.learning.MyLearningViewModel

/**
 * Built with the shared paging items, view model and callbacks; invoke is then called once per
 * list index from a lazy list item.
 */
internal class LearningListItemContent(
    private val courses: LazyPagingItems<CourseModel>,
    private val viewModel: MyLearningViewModel,
    private val modifier: Modifier,
    private val onCardLongPress: (CourseModel) -> Unit,
    private val onCourseSelected: (String, String, Boolean) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // A null entry is a placeholder that has not loaded yet, so the row renders nothing.
        // Reading through the index operator also reports the access to the paging library, which
        // can start loading further pages.
        val courseItem = courses[index] ?: return
        // Recomputed on each recomposition by mapping the offline courses to ids. For example,
        // offline ids [a, b] and item id b give true. Only the in-progress and archived cards use
        // this flag.
        val isDownloaded =
            viewModel.state.offlineCourse.map { it.id }
                .contains(courseItem.id)
        // typeOfScreen is nullable; each stage maps to its own card and its own LongPressType in
        // the event sent on long press.
        when (viewModel.state.typeOfScreen) {
            // Only this branch marks the card as an enrolled course.
            CourseStages.IN_PROGRESS -> HorizontalCourseCardComponents(
                course = courseItem,
                isShowingDownload = isDownloaded,
                isEnrolledCourse = true,
                onLongPress = {
                    viewModel.onEvent(
                        MyLearningContract.Event.GetSelectedCourseModel(
                            LongPressType.MyLearningTab.InProgressCourses
                        )
                    )
                    onCardLongPress(courseItem)
                },
                onClick = { onCourseSelected(courseItem.id, courseItem.org, courseItem.isGateway) }
            )

            // The starting-soon card is not given the download flag.
            CourseStages.STARTING_SOON -> HorizontalCourseCardComponents(
                course = courseItem,
                isStartingSoon = true,
                onLongPress = {
                    viewModel.onEvent(
                        MyLearningContract.Event.GetSelectedCourseModel(
                            LongPressType.MyLearningTab.StartingSoonCourses
                        )
                    )
                    onCardLongPress(courseItem)
                },
                onClick = { onCourseSelected(courseItem.id, courseItem.org, courseItem.isGateway) }
            )

            // This is the only branch that applies the modifier passed to this class.
            CourseStages.COMPLETED -> CompletedCard(
                modifier = modifier,
                course = courseItem,
                onClick = {
                    onCourseSelected(
                        courseItem.id,
                        courseItem.org,
                        courseItem.isGateway
                    )
                },
                onLongPress = {
                    viewModel.onEvent(
                        MyLearningContract.Event.GetSelectedCourseModel(
                            LongPressType.MyLearningTab.CompletedCourses
                        )
                    )
                    onCardLongPress(courseItem)
                },
            )

            // Archived cards show the download flag and use the archive styling.
            CourseStages.ARCHIVED -> HorizontalCourseCardComponents(
                course = courseItem,
                isShowingDownload = isDownloaded,
                isArchiveCard = true,
                onLongPress = {
                    viewModel.onEvent(
                        MyLearningContract.Event.GetSelectedCourseModel(
                            LongPressType.MyLearningTab.ArchiveCourses
                        )
                    )
                    onCardLongPress(courseItem)
                },
                onClick = {
                    onCourseSelected(courseItem.id, courseItem.org, courseItem.isGateway)
                }
            )

            // No card is shown when the screen type is unknown or another stage
            null -> {}
            else -> {}
        }
    }
}
