/*
 * Declares the data shared between a My Learning view and the code that handles its events. Event
 * subclasses carry requests in. Navigation carries one-off side effects out. State is the snapshot
 * the view renders. The types hold data only, apart from the toString overrides on the two
 * singleton cases.
 */
package org.evlazo.academy.presentation.learning

import androidx.paging.PagingData
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evlazo.academy.core.designsystem.compoment.constants.LongPressType
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewSideEffect
import org.evlazo.academy.presentation._base.ViewState
import org.evlazo.academy.presentation._common.data.CourseStages

/**
 * The class has no members of its own and acts only as a namespace for Event, Navigation and
 * State.
 */
class MyLearningContract {

    /**
     * Event is sealed, so a Kotlin when over Event can be exhaustive without an else branch, and
     * adding a subclass makes every such exhaustive when expression fail to compile until it
     * handles the new case.
     */
    sealed class Event : ViewEvent {
        data class DeleteOfflineCourse(val deletedOfflineCourse: CourseModel) : Event()
        data class ReInit(val forceRefresh: Boolean) : Event()
        /**
         * typeOfScreen defaults to an empty string, not null, so RefreshCourses() and
         * RefreshCourses(null) are unequal under data class equality.
         */
        data class RefreshCourses(val typeOfScreen: String? = "") : Event()
        data class GetSelectedCourseModel(
            val longPressType: LongPressType.MyLearningTab,
        ) : Event()

        data class UpdateUserProfileFlag(val updateUserProfileIsFailed: Boolean) : Event()
        data class UpdateCurrentTab(val currentTab: CourseDetailTabs) : Event()
        data class UnEnroll(val myLearningScreenType: MyLearningScreenType,val selectedCourseId: String) : Event()
        data class GetCourseDetails(
            val courseID: String,
        ) : Event()
        /**
         * Either name may be null, so whatever handles this event has to cope with a missing first
         * or last name.
         */
        data class UpdateAwardNameConfirmation(val firstName: String?,val lastName: String?) : Event();

        /**
         * Carries no payload, so one shared instance serves every dispatch and all uses compare
         * equal.
         */
        data object UpdatePaginatedCourses : Event() {
            override fun toString(): String {
                return "UpdatePaginatedCourses"
            }
        }
    }

    /**
     * Navigation implements ViewSideEffect rather than ViewState, which keeps one-off effects
     * apart from the rendered State; OpenVleScreen is its only case.
     */
    sealed class Navigation : ViewSideEffect {
        data object OpenVleScreen : Navigation() {
            override fun toString(): String {
                return "OpenVleScreen"
            }
        }
    }

    /**
     * Each course group (enrolled, starting soon, completed, archived) repeats the same shape: a
     * list, a total count, a loading flag and a var Boolean. Fields declared var can be reassigned
     * on an existing instance without producing a new one, while val fields change only through
     * copy(). By default everything is empty or false, currentScreen is MyProgrammes, the network
     * status is UNKNOWN and the offline state is NOT_DOWNLOADED. paginatedList starts as flowOf(),
     * which completes without emitting, so a collector gets no PagingData until the field is
     * replaced.
     */
    data class State(
        var isLearningSectionRefreshRequired: Boolean = false,
        val listTotalCount: Int = 0,
        var paginatedList: Flow<PagingData<CourseModel>> = flowOf(),
        val enrolledCourses: List<CourseModel> = emptyList(),
        val enrolledTotalCount: Int = 0,
        val isEnrolledCoursesLoading: Boolean = false,
        var isEnrolled: Boolean = false,
        val startingSoonCourses: List<CourseModel> = emptyList(),
        val startingSoonTotalCount: Int = 0,
        val isStartingSoonLoading: Boolean = false,
        var isStartingSoon: Boolean = false,
        val completedCourse : List<CourseModel> = emptyList(),
        val completedTotalCount : Int = 0,
        val isCompletedCourseLoading: Boolean = false,
        var isCompletedCourse: Boolean = false,
        val archivedCourses: List<CourseModel> = emptyList(),
        val archivedTotalCount: Int = 0,
        val isArchivedCoursesLoading: Boolean = false,
        var isArchivedCourse: Boolean = false,
        val userProfile: UserProfileModel? = null,
        val isVleNewUser: Boolean = false,
        val course: CourseDetailModel? = null,
        val isLoading: Boolean = false,
        val updateUserProfileIsFailed: Boolean = false,
        val updateUserProfileIsSuccess: Boolean = false,
        val typeOfScreen: CourseStages? = null,
        val currentScreen: CourseDetailTabs = CourseDetailTabs.MyProgrammes,
        val longPressType: LongPressType.MyLearningTab? = null,
        val isError: Boolean = false,
        var isShowUnEnrollView: Boolean = false,
        var isUnEnrollSuccessful: Boolean = false,
        var isUnEnrollFailed: Boolean = false,
        val networkConnectionStatus: NetworkConnectionStatus = NetworkConnectionStatus.UNKNOWN,
        val offlineCourseLoading: Boolean = false,
        val offlineCourse: List<CourseModel> = emptyList(),
        val offlineCourseCount: Int = 0,
        val learnerSummaryLoading: Boolean = false,
        val onSwipeRefresh: Boolean = false,
        val timeSpentHours: String = "",
        val totalContributions: String = "",
        val completedAssessments: String = "",
        val awardsSummaryList: List<AwardsSummaryModel> = emptyList(),
        val offlineFolder: File? = null,
        val courseOfflineState: CourseOfflineState = CourseOfflineState.NOT_DOWNLOADED,
        var shouldMyTaskView: Boolean = false,
        var awardNameConfirmation: String = "",
        var shouldMyTaskEnrolled: Boolean= false,
        var shouldShowNextCourseAvailable: Boolean= false,
        var shouldAwardNameConfirmation: Boolean= false,
        var shouldMyTaskProfileUrl: Boolean= false,
        var shouldMyTaskLearnInterests: Boolean= false,
    ) : ViewState
}
