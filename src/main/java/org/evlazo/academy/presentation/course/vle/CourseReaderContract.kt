/*
 * Defines the course reader screen's contract in three nested types: a State snapshot of
 * everything the screen shows, the Event inputs it accepts, and the one-off SideEffect navigation
 * outputs. State is a ViewState and Event a ViewEvent, while SideEffect extends neither, so it is
 * a separate channel from the state. State is a data class whose parameters all have defaults, so
 * an update is a copy() with the changed fields named. Events and side effects are sealed, so a
 * `when` over them can be exhaustive without an else branch.
 */
package org.evlazo.academy.presentation.course.vle

import java.io.File
import java.util.HashMap

import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.achievements.CourseMilestoneModel
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTabs
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation

/**
 * The class has no members of its own and serves only as a namespace; its nested classes are not
 * inner, so they are built as CourseReaderContract.State() and so on without an outer instance.
 */
class CourseReaderContract {

    /**
     * Every parameter has a default, so State() is the full starting screen with the Overview tab
     * selected. timeLeft defaults to totalTime, so State(totalTime = 600) starts with timeLeft =
     * 600 unless timeLeft is passed too. The nullable Booleans isCurrentChapterEnabled and
     * isTimedAssessmentComplete have a third value, null, besides true and false.
     * ongoingAssessmentPendingNavigation, sectionExpandStateList, courseDetailTabs and
     * courseDetailTab are var, so they can be reassigned on an existing instance instead of
     * through copy(), and equals() and hashCode() still read their current values.
     */
    data class State(
        val progress: Float = 0.01F,
        val lastDirection: Direction = Direction.NEXT,
        val isFirstUnitOfCurrentSequence: Boolean = false,
        val isLastUnitOfCurrentSequence: Boolean = false,
        val isFirstUnitOfAll: Boolean = true,
        val isLastUnitOfAll: Boolean = false,
        val isNoAvailableSeqBefore: Boolean = true,
        val isNoAvailableSeqAfter: Boolean = false,
        val isCurrentChapterEnabled: Boolean? = null,
        val isReleaseDate: Boolean = false,
        val releaseDate: String = "",
        val preReqMetaInfoTitle: String? = null,
        val preReqMetaInfoBlockId: String? = null,
        val courseId: String = "",
        val courseDetail: CourseDetailModel? = null,
        val courseStatus: CourseStatus? = null,
        val sectionTitle: String = "",
        val userProfilePic: String = "",
        val userName: String = "",
        val isLoading: Boolean = false,
        val isVleNewUser: Boolean = false,
        val showCourseDetailDialog: Boolean = false,
        val sequencesId: List<String> = listOf(),
        val selectedSequenceId: String = "",
        val selectedUnitId: String = "",
        val isPreviousUnitClicked: Boolean = false,
        val isNextUnitClicked: Boolean = false,
        val unitsSequence: List<CourseUnitModel> = listOf(),
        val selectedUnit: CourseUnitModel? = null,
        val showTopBottomBars: Boolean = true,
        val isFullScreenEnabled: Boolean = false,
        val isTimedAssessment: Boolean = false,
        val isTimedAssessmentSubmissionLoading: Boolean = false,
        val isTimedAssessmentComplete: Boolean? = null,
        val timedAssessmentState: TimedAssessmentState = TimedAssessmentState.LOADING,
        var ongoingAssessmentPendingNavigation: OngoingAssessmentNavigation = OngoingAssessmentNavigation.NONE,
        val totalTime: Long = 0,
        val timeLeft: Long = totalTime,
        val timerState: TimerState = TimerState.CANCEL,
        val showBottomSheetDialog: Boolean = false,
        val vleBottomSheetDialogTypes: VleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
        val pVleBottomSheetDialogTypes: VleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
        val showExitDialog: Boolean = false,
        val isFabClicked: Boolean = false,
        val isAboutClicked: Boolean = false,
        val isForumClicked: Boolean = false,
        val isDownloadClicked: Boolean = false,
        val isWalkThroughClicked: Boolean = false,
        val isProgressClicked: Boolean = false,
        val isFullScreenStatusLoading: Boolean = true,
        val isTimedButtonActionPerformed: Boolean = false,
        val showTimedAssessmentDialog: Boolean = false,
        val showAchievementSnackBar: Boolean = false,
        val achievementTitle: String = "",
        val showScrollExplanationSnackBar: Boolean = false,
        val showCompletedDialog: Boolean = false,
        val credentialGenerationModel: CredentialGenerationModel? = null,
        val isPrerequisiteLoading: Boolean = false,
        val prerequisiteList: CourseMilestoneModel? = null,
        val nextUnitType: CourseUnitType = CourseUnitType.ASSESSMENT,
        val previousUnitType: CourseUnitType = CourseUnitType.ASSESSMENT,
        val selectedUnitType: CourseUnitType? = null,
        val isLandscape: Boolean = false,
        var sectionExpandStateList: List<Boolean> = emptyList(),
        var courseDetailTabs: List<CourseDetailTab> = emptyList(),
        var courseDetailTab: CourseDetailTab = CourseDetailTab(CourseDetailTabs.Overview.title,
            CourseDetailTabs.Overview.ordinal),
        val courseOverview: CourseOverviewModel? = null,
        val isCompletedCourseOverviewLoading: Boolean = false,
        val courseDetailOverviewStatusModel: CourseDetailOverviewStatusModel? = null,
        val path: String = "",
        val offlineFolder: File? = null,
        val networkConnectionStatus: NetworkConnectionStatus = NetworkConnectionStatus.UNKNOWN,
        val courseOfflineState: CourseOfflineState = CourseOfflineState.NOT_DOWNLOADED,
        val sessionId: String? = null,
        val courseProgress: Float = 0F,
        val hasTimedAssessmentErrorOccurred: Boolean = false,
        val sequenceHasBeenSubmission: Boolean = false,
        val resetCurrentSequence: Boolean = false,
        val navigatePreviousCourse: Boolean = false,
        val triggerShowFeedbackEvent: Boolean = false
    ) : ViewState

    /**
     * Each subtype is one input to the screen; data objects carry no payload, so their handler can
     * only use the current State.
     */
    sealed class Event : ViewEvent {
        /**
         * All nine flags default to false, so a caller names only the flag for the item tapped, as
         * in SetMenuItem(isForumClicked = true). Nothing in the type stops several flags from
         * being true at once.
         */
        data class SetMenuItem(val showBottomSheet: Boolean = false, val isFabClicked: Boolean = false, val isAboutClicked: Boolean = false, val isForumClicked: Boolean = false, val isDownloadClicked: Boolean = false, val isProgressClicked: Boolean = false, val isWalkThroughClicked: Boolean = false, val isExitClicked: Boolean = false, val isTeamsClicked: Boolean = false) : Event()
        /**
         * Unenrolling is split into show and close steps for each dialog plus UnenrollCourse for
         * the action itself; none of these objects carries a course id.
         */
        data object ShowUnenrollCourseDialog : Event()
        data object CloseUnenrollCourseDialog : Event()
        data object ShowUnenrollSuccessDialog : Event()
        data object CloseUnenrollSuccessDialog : Event()
        data object UnenrollCourse : Event()
        data object PageFinishLoading : Event()
        /**
         * Carries its own courseId instead of reading State.courseId, so the id asked for can
         * differ from the one held in State.
         */
        data class RequestCourseOverview(val courseId: String) : Event()
        data class IsFullScreenEnabled(val isEnabled: Boolean) : Event()
        data class IsDeviceInLandScape(val isLandscape: Boolean) : Event()
        /**
         * selectedPosition is a bare Int, and the type enforces no range or non-negative value.
         */
        data class OnSectionExpandClick(val selectedPosition: Int) : Event()
        /**
         * Both ids are plain Strings; State's selectedSequenceId and selectedUnitId start as empty
         * strings.
         */
        data class UpdateSequenceUnitId(val sequenceId: String, val unitId: String) : Event()
        data class CompletePreRequisiteId(val sequenceId: String) : Event()
        /**
         * The block navigation objects (next, previous, previous available, next available,
         * future) carry no target, so the destination must come from State.
         */
        data object SelectNextBlock : Event()
        data object SelectPreviousBlock : Event()
        data object SelectPrevAvailableBlock : Event()
        data object ShowExitCourseDialog : Event()
        data object CloseExitCourseDialog : Event()
        /**
         * StartCountdown and StopCountdown carry no duration; the timing values held in State are
         * totalTime, timeLeft and timerState.
         */
        data object StartCountdown : Event()
        data object StopCountdown : Event()
        data class ShowToolBars(val isVisible: Boolean) : Event()
        data class UpdateCourseDetailTabs(val courseDetailTab: CourseDetailTab) : Event()
        data object SelectNextAvailableBlock : Event()
        data class ShowCourseDetailDialog(val isVisible: Boolean) : Event()
        /**
         * progressMap is a mutable java.util.HashMap, so this event's equals() and hashCode() read
         * the map's contents at the time they are called; unit may be null.
         */
        data class ScheduleSCORMEvent(val progressMap: HashMap<String, String>, val unit: CourseUnitModel?): Event()
        data object HideDialog : Event()
        /**
         * isCancelled defaults to false, so SubmitFinishTimedAssessment() means a normal finish
         * and only SubmitFinishTimedAssessment(true) marks a cancelled one.
         */
        data class SubmitFinishTimedAssessment(val isCancelled: Boolean = false) : Event()
        data object CancelQuizzForceNavigation : Event()
        data object CloseFailingAssessment : Event()
        data object ResetOngoingAssessmentNavigation : Event()
        data object ExitTimedAssessment : Event()
        data object ResumeCourse : Event()
        data object ShowTimedAssessmentStatusScreen : Event()
        data object ShowScrollBehaviourSnackBar : Event()
        data class DisplayZoomAlert(val isDisplay: Boolean): Event()
        data object ResetSnackBarEvent : Event()
        /**
         * Session start and stop are separate objects with no payload; State holds sessionId as a
         * nullable String.
         */
        data object VLESessionStart : Event()
        data object VLESessionStop : Event()
        data object SelectFutureBlock : Event()
        data object DownloadUnit: Event()
        data object ShowContentBlocked: Event()

        data object ShowHamBurgerMenuScreenDialog : Event()

        data object CloseHamBurgerMenuScreenDialog : Event()
    }

    /**
     * NavigateToProgress and NavigateToModuleIndex both hold a courseId and a unitId but are
     * distinct types, so an exhaustive `when` needs a branch for each.
     */
    sealed class SideEffect {
        // VLE
        data class NavigateToProgress(
            val courseId: String,
            val unitId: String
        ) : SideEffect()
        data class NavigateToModuleIndex(
            val courseId: String,
            val unitId: String
        ) : SideEffect()
        /**
         * The remaining destinations are data objects with no arguments, so each has a single
         * instance and compares equal only to itself.
         */
        data object NavigateForum : SideEffect()
        data object NavigateTeams : SideEffect()
        data object NavigateHome : SideEffect()
        data object NavigateToVleAbout : SideEffect()
    }
}
