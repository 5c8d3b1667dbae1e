/*
 * Declares the messages for the course detail screen: Event values describe user actions and
 * requests sent in, and State is one snapshot of everything the screen shows. CourseDetailContract
 * has no members of its own and only groups the two types. Each Event subtype is either a data
 * object, for an action with no input, or a data class carrying the few values that action needs.
 * Every State field has a default, so a bare State() is a complete starting value with no course,
 * the Overview tab selected and nothing downloaded.
 */
package org.evlazo.academy.presentation.course.detail

import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTabs

class CourseDetailContract {
    /**
     * Because Event is sealed, a when over it can be exhaustive without an else branch. Adding a
     * subtype then stops each such when from compiling until it handles the new case.
     */
    sealed class Event : ViewEvent {
        /**
         * A data object has one instance, with equals and toString generated from its name, so any
         * two Enroll events compare equal.
         */
        data object Enroll : Event()
        data class SetCourseId(val id: String) : Event()
        data class SetPrerequisiteCourseId(val id: String) : Event()
        data object VleNewUserVerification : Event()
        data object SetBottomSheetOptionsState : Event()
        data object UpdateOnClickState : Event()
        data object CloseDialogs : Event()
        /**
         * A bare CloseDialogsWithRefreshState() carries isCourseRefreshRequired = false, the same
         * value State starts with.
         */
        data class CloseDialogsWithRefreshState(val isCourseRefreshRequired: Boolean = false) :
            Event()

        data object Unroll : Event()
        data object DeleteOfflineCourse : Event()
        data object DownloadCourse : Event()
        data object OpenCourseDetailsDialog : Event()
        data class UpdateRefreshStateLoadCourse(val isCourseRefreshRequired: Boolean) : Event()
        data class SetPromoVideoFullScreen(val isPromoVideoInFullScreenView: Boolean) : Event()
        data class UpdatePromoVideoVisibility(val promoVideoVisibility: Boolean) : Event()
        data class UpdateCourseDetailTabs(val courseDetailTab: CourseDetailTab) : Event()
        data class RequestCourseOverview(val courseId: String) : Event()
        data class RequestCourseDetailsOverviewStatus(val courseId: String) : Event()
        /**
         * forceUpdate defaults to false. currentTime is a Float, matching
         * State.promoVideoCurrentTime, which starts at 0f.
         */
        data class UpdatePromoVideoCurrentTime(
            val currentTime: Float,
            val forceUpdate: Boolean = false
        ) : Event()

        data object OpenUnEnrollAlertDialog : Event()
        data class ShowTermsAndConditionsSheet(val showTermsConditionsSheet: Boolean) : Event()
        /**
         * Carries only an Int position. State keeps the expand flags in sectionExpandStateList, a
         * List<Boolean> that starts empty.
         */
        data class OnSectionExpandClick(val selectedPosition: Int) : Event()
        data class MoreLearningProgrammeCourses(val languageCode: String) : Event()
        data class EnrollMoreCourseItem(val selectedCourseId: String) : Event()
    }

    /**
     * Val fields change only through copy. Var fields can also be reassigned on an existing
     * instance, which alters that object without creating a new State. Either way, equals and
     * hashCode cover every constructor field. The default tab is built from
     * CourseDetailTabs.Overview's title and ordinal. status starts as Result.Loading while
     * isLoading starts false, and onClick starts true. The offline fields start at NOT_DOWNLOADED
     * with downloadProgress 0, under an UNKNOWN network status.
     */
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val showBottomSheetOptions: Boolean = false,
        var showDialogEnroll: Boolean = false,
        var showDialogUnEnroll: Boolean = false,
        var showDialogUnEnrollAlert: Boolean = false,
        var showCourseDetailsDialog: Boolean = false,
        var showVleWelcomeAlert: Boolean = false,
        val userProfile: UserProfileModel? = null,
        val courseId: String = "",
        val isGateway: Boolean = false,
        val parentCourseId: String = "",
        val unitId: String = "",
        val course: CourseDetailModel? = null,
        val gatewayCourseDetailModel: GatewayCourseDetailModel? = null,
        val status: Result<CourseStatus> = Result.Loading,
        val moreLearningCourses: List<CourseModel> = listOf(),
        val isMoreLearningCoursesLoading: Boolean = false,
        var sectionExpandStateList: List<Boolean> = listOf(),
        var isVleNewUser: Boolean = false,
        val isVleNewUserModelLoading: Boolean = false,
        var isStartingSoon: Boolean = false,
        var isCourseRefreshRequired: Boolean = false,
        var isPromoVideoInFullScreenView: Boolean = false,
        var isPromoVideoPlayed: Boolean = false,
        var promoVideoCurrentTime: Float = 0f,
        var courseDetailTabs: List<CourseDetailTab> = listOf(),
        var courseDetailTab: CourseDetailTab = CourseDetailTab(
            CourseDetailTabs.Overview.title,
            CourseDetailTabs.Overview.ordinal,
        ),
        val learningSpaceCourseSummary: LearningSpaceCourseSummaryModel? = null,
        val isCompletedLearningCourseSummaryLoading: Boolean = false,
        val org: String = "",
        val shouldStartDownloading: Boolean = false,
        val showTermsConditionsSheet: Boolean = false,
        val courseOverview: CourseOverviewModel? = null,
        val courseDetailOverviewStatusModel: CourseDetailOverviewStatusModel? = null,
        val isCompletedCourseOverviewLoading: Boolean = false,
        val networkConnectionStatus: NetworkConnectionStatus = NetworkConnectionStatus.UNKNOWN,
        val courseOfflineState: CourseOfflineState = CourseOfflineState.NOT_DOWNLOADED,
        val downloadProgress: Int = 0,
        var isEnrollSuccessful: Boolean = false,
        var isMoreCourseEnrollSuccessful: Boolean = false,
        var isEnrollFailed: Boolean = false,
        val showUnEnrollFailureAlertDialog: Boolean = false,
        val showUpdateCourseDialog: Boolean = false,
        val onClick: Boolean = true,
    ) : ViewState
}
