package org.evlazo.academy.presentation._main.data

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.utils.TransparentAreaShape

class MainActivityContract {

    /**
     * Sealed, so a when over these events can be exhaustive without an else branch.
     */
    sealed class MainActivityEvents {

        data class SetStickyResumeClicked(val isResumeClicked: Boolean) : MainActivityEvents()

        data class SetExitRoute(val exitRoute: NavRoutesIdentifier) : MainActivityEvents()

        data class SetFirstCourseLaunchMainActivity(
            val courseId: String,
            val courseTitle: String,
            val sequenceId: String,
            val courseStatus: CourseStatus,
            val unitId: String
        ) : MainActivityEvents()

        /**
         * Only visibility and isCloseClicked are required; an event that omits the rest carries
         * loading false, an empty title and 0f progress.
         */
        data class SetStickyVisibility(
            val isStickyVisible: Boolean,
            val isStickyLoading: Boolean = false,
            val isCloseClicked: Boolean,
            val stickyTitle: String = "",
            val stickyProgress: Float = 0f
        ) : MainActivityEvents()

        data class ShouldDeleteOfflineCourse(
            val shouldDeleteOfflineCourse: Boolean,
            val selectedCourseModel: CourseModel
        ) : MainActivityEvents()

        /**
         * Shape defaults to RectangleShape, but rect, cornerRadius and padding have no defaults
         * and must be given every time.
         */
        data class SetMainActivityComponents(
            val componentName: WalkThroughComponents,
            val shape: TransparentAreaShape = TransparentAreaShape.RectangleShape,
            val rect: Rect,
            val cornerRadius: Dp,
            val padding: Dp
        ) : MainActivityEvents()
    }
}
