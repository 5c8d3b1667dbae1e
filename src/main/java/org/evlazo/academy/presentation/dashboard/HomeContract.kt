/*
 * Declares the home dashboard's contract: the events the screen can send, its navigation targets
 * and errors, and the state it renders. Event implements ViewEvent and State implements ViewState,
 * which ties them to the shared presentation base types.
 */
package org.evlazo.academy.presentation.dashboard

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState
import org.evlazo.academy.util.UiText

/**
 * HomeContract has no members of its own and serves only to group the nested types.
 */
class HomeContract {
    sealed class Event : ViewEvent {
        /**
         * Carries both a language code and a sort key, whereas RequestDiscoveryCourses below
         * carries only the language code.
         */
        data class RequestDiscoverLearningCourses(val languageCode: String,val sortBy: String): Event()

        data class Enroll(val selectedCourseId: String) : Event()

        data class UnEnroll(val selectedCourseId: String) : Event()

        data class UpdateStickyState(val shouldShowSticky: Boolean) : Event()

        data class SetHelpfulTipsVisibility(val shouldShowHelpfulTips: Boolean) : Event()

        data class UpdateEnrolledCourses(val enrolledCourses: List<CourseModel>): Event()

        data object RequestEnrolledCourses: Event()

        data class RequestDiscoveryCourses(val languageCode: String): Event()

        data object SendMfaVerification : Event()

        data class GetCourseDetails(val courseID: String) : Event()
        /**
         * With the default, ReInit() means a reload that was not started by a swipe; State has a
         * matching onSwipeRefresh flag.
         */
        data class ReInit(val onSwipeRefresh: Boolean = false) : Event()
        data class OnChangeScrollPosition(val index: Int) : Event()

        data object UpdateOnClickState: Event()
    }

    sealed class Navigation{
        data object OpenVleScreen: Navigation()
    }


    sealed class Error{
        /**
         * Being a data object, UnknownIssue is a single instance, so its message is created once
         * and shared.
         */
        data object UnknownIssue: Error(){
            /**
             * Holds a string resource id wrapped in UiText rather than a resolved string, so the
             * text is produced later where a context is available.
             */
            val message: UiText = UiText.StringResource(R.string.general_unknown_issue)
        }
    }

    /**
     * Defaults describe an empty screen with nothing loading and UNKNOWN connection status. Fields
     * declared var can be reassigned on an existing instance, while val fields change only through
     * copy().
     */
    data class State(
        val enrolledCourses: List<CourseModel> = listOf(),
        val stickyCourse: CourseModel? = null,
        var shouldShowSticky: Boolean = false,
        var isEnrolledCoursesLoading: Boolean = false,

        val recommendedCourses: List<CourseModel> = listOf(),
        val isRecommendedCoursesLoading: Boolean = false,

        val discoverCourses: List<CourseModel> = listOf(),
        val isDiscoverCoursesLoading: Boolean = false,

        val userProfile: UserProfileModel? = null,
        val shouldDisplayGreetings: Boolean = false,
        val showMfaEmailDialog: Boolean = false, // this is used to show or hide the MultiFactor Authentication dialog
        val isMfaEnabled: Boolean = false,
        val course: CourseDetailModel? = null,
        val isLoading: Boolean = false,
        val onSwipeRefresh: Boolean = false,
        val isError: Boolean = false,
        var isEnrollSuccessful: Boolean = false,
        var isEnrollFailed: Boolean = false,
        var isUnEnrollSuccessful: Boolean = false,
        var isUnEnrollFailed: Boolean = false,
        var isUnknownIssue: Boolean = false,
        val isDiscoveryError: Boolean = false,
        val unEnrollAlertDialog: Boolean = false,
        var shouldShowHelpfulTips: Boolean = false,
        var timeInMinutesSinceLastUpdate: Long = 0L,
        val networkConnectionStatus: NetworkConnectionStatus = NetworkConnectionStatus.UNKNOWN


        ): ViewState
}
