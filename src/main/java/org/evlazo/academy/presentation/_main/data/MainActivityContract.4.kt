package org.evlazo.academy.presentation._main.data

import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel

/**
 * Holds no state; it only groups the events, and because they are sealed, a when over them can be
 * exhaustive.
 */
class MainActivityContract {

    // Course-related events the main screen can emit.
    sealed class MainActivityEvents {

        data class ShouldShowOrganizationDetailsPage(
            val shouldShowOrganizationDetailsPage: Boolean,
            val selectedCourseModel: CourseModel
        ) : MainActivityEvents()

        /**
         * Omitting shouldStartDownloading leaves it false, so only callers that pass true ask for
         * a download.
         */
        data class ShouldShowCourseDetailsPage(
            val shouldShowCourseDetailsPage: Boolean,
            val selectedCourseModel: CourseModel,
            val shouldStartDownloading: Boolean = false
        ) : MainActivityEvents()

        data class ShouldShowNetworkErrorMessage(
            val showNetworkInfoMessage: Boolean
        ) : MainActivityEvents()

        data class ShouldShareCourse(
            val shouldShareCourse: Boolean,
            val selectedCourseModel: CourseModel
        ) : MainActivityEvents()

        /**
         * Here selectedCourseModel holds a MyCredentialModel, not a CourseModel like the other
         * events.
         */
        data class ShouldShareCourseAward(
            val shouldShareCourseAward: Boolean,
            val selectedCourseModel: MyCredentialModel
        ): MainActivityEvents()

        data class ShouldReviewCourse(
            val shouldReviewCourse: Boolean,
            val selectedCourseModel: CourseModel
        ): MainActivityEvents()
    }
}
