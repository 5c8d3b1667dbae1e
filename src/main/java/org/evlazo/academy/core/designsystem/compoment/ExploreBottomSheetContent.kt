/*
 * Wraps screen content in a modal bottom sheet whose sheet body comes from one of two sources.
 * ExploreBottomSheetContent passes the caller's sheetState to ModelBottomSheetLayoutComposable, so
 * the caller controls when the sheet opens and closes. Inside the sheet it either renders
 * caller-supplied content or builds ExploreBottomSheetContentUI from the selected course's names,
 * view flags and click callbacks. A preview renders one BottomSheetListItem on its own.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.dashboard.composable.ModelBottomSheetLayoutComposable

/**
 * Every callback defaults to a no-op, so callers wire only the actions they need; content is
 * required because it is the screen the sheet sits over.
 */
@Composable
fun ExploreBottomSheetContent(
    isNetworkConnection: Boolean,
    sheetState: ModalBottomSheetState,
    bottomSheetType: BottomSheetType = BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW,
    selectedCourseName: String? = null,
    selectedCourseOrgName: String? = null,
    isShowUnEnrollView: Boolean = false,
    isShowEnrollView: Boolean = false,
    isLearningSpaceEnabled: Boolean? = false,
    onClickExploreCourseDetailsPageItem: () -> Unit = {},
    onClickExploreOrgLearningSpaceItem: () -> Unit = {},
    onClickShareCourse: () -> Unit = {},
    onClickUnEnrollItem: () -> Unit = {},
    onClickEnrollItem: () -> Unit = {},
    onClickUnEnrollButton: () -> Unit = {},
    onClickUnEnrollDismissButton: () -> Unit = {},
    isBottomSheetContent: Boolean = false,
    bottomSheetContent: @Composable() () -> Unit = { },
    content: @Composable () -> Unit,
) {
    ModelBottomSheetLayoutComposable(sheetState = sheetState,
        sheetContent = {
            if (isBottomSheetContent) {
                // When this flag is set, the course names, view flags and course callbacks are all
                // ignored.
                bottomSheetContent()
            } else {
                // If either name is null, the sheet body is empty rather than showing a partial
                // course sheet, so both must be set before the sheet opens.
                if (selectedCourseName != null && selectedCourseOrgName != null) {
                    ExploreBottomSheetContentUI(
                        isNetworkConnection = isNetworkConnection,
                        bottomSheetType = bottomSheetType,
                        onClickExploreCourseDetailsPageItem = { onClickExploreCourseDetailsPageItem() },
                        selectedCourseName = selectedCourseName,
                        selectedCourseOrgName = selectedCourseOrgName,
                        isLearningSpaceEnabled = isLearningSpaceEnabled,
                        onClickExploreOrgLearningSpaceItem = { onClickExploreOrgLearningSpaceItem() },
                        onClickShareCourse = { onClickShareCourse() },
                        onClickUnEnrollItem = { onClickUnEnrollItem() },
                        isShowUnEnrollView = isShowUnEnrollView,
                        isShowEnrollView = isShowEnrollView,
                        onClickEnrollItem = { onClickEnrollItem() },
                        onClickUnEnrollButton = { onClickUnEnrollButton() },
                        onClickUnEnrollDismissButton = { onClickUnEnrollDismissButton() }
                    )
                }
            }
        }, content = { content() }
    )

}

/**
 * Shows a single list item with a fixed icon, title and gray700 tint, with no click action.
 */
@Preview
@Composable
fun BottomSheetListItemPreview() {
    BottomSheetListItem(
        icon = R.drawable.ic_explore_course_details_page,
        title = "Explore course details page",
        onItemClick = {},
        color = gray700
    )
}
