package org.evlazo.academy.presentation._main.data

import java.util.HashMap
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

/**
 * Holds the event and state types for the main activity. The nested classes are not inner, so they
 * need no instance of this class. MainActivityState is a plain class, not a data class: it has no
 * copy, and two states with equal fields are not equal under equals. So every new state must pass
 * all of its arguments, and none of them has a default. Some of its fields are var and can change
 * after the state is built, so two readers of one instance may see different values.
 */
class MainActivityContract {

    /**
     * Sealed, so the only events are the three subclasses declared here. A when over
     * MainActivityEvents can cover them without an else branch. Adding an event makes every such
     * when fail to compile until it handles the new case.
     */
    sealed class MainActivityEvents {

        /**
         * show snack bar info message from view model
         * @param[hasNetworkConnection] received from view model , true if network is available else false
         */
        data class UpdateNetworkConnection(
            val hasNetworkConnection: Boolean
        ) : MainActivityEvents()

        /**
         * @param[withSession] received from ViewModel (default[false])
         * @param[isLogout] received from ViewModel, true if the user is logging out else false
         */
        data class UpdateLogoutStatus(
            val withSession: Boolean = false,
            val isLogout: Boolean
        ) : MainActivityEvents()

        /**
         * @param[snackBarAction] received from ViewModel, the snack bar action state
         */
        data class UpdateSnackBarAction(
            val snackBarAction: Boolean
        ) : MainActivityEvents()
    }

    /**
     * All common states of [MainActivity]
     * [stickyTitle] received from ViewModel, Show Sticky Status
     * [isStickyLoading] received from ViewModel, Show Sticky Status
     *
     * @see [MainActivity]
     */
    class MainActivityState(
        val isWalkThroughEnabled: Boolean,
        val isDownloadEnabled: Boolean,
        val isVisible: Boolean,
        val enableScroll: Boolean,
        val dynamicOverlayHeight: Float,
        val walkThroughType: WalkThroughTypes,
        val courseId: String,
        val courseTitle: String,
        val sequenceId: String,
        val courseStatus: CourseStatus,
        val unitId: String,
        val isHomeTourEnabled: Boolean,
        val isNewUserVLETour: Boolean,
        val isNewUserVLETourCompleted: Boolean,
        val shouldClipTransparentArea: Boolean,
        val walkThroughComponentsMap: HashMap<WalkThroughComponents, WalkThroughComponentData>,
        val walkThroughScrollComponent: HashMap<WalkThroughComponents, Boolean>,
        val currentWalkThroughComponent: WalkThroughComponents?,
        val totalCount: Int,
        val currentIndex: Int,
        val lockedOrientation: Int,
        val isLandscape: Boolean,
        val previousRouteString: String,
        val isBottomBarNav: Boolean,
        //snackBar State
        val isShowSnackBar: Boolean,
        val hasNetworkConnection: Boolean,
        val showNetworkInfoMessage: Boolean,
        val snackBarIcon: Int,
        val snackBarActionLabel: Int,
        val actionLabelColor: Long,
        val backgroundColor: Long,
        val errorMessage: Int,
        val isBoldStyle: Boolean,
        //Error Validation
        val errorTypeCode: ErrorCode?,
        //Snack Bar Action
        val snackBarAction: Boolean,
        //Log out
        val isLogOut: Boolean,
        val isStickyVisible: Boolean,
        val isStickyLoading: Boolean,
        val isCloseClicked: Boolean,
        val stickyTitle: String,
        val stickyProgress: Float,
        val isResumeClicked: Boolean,
        val bottomSheetType: BottomSheetType?,
        val selectedCourseModel: CourseModel?,
        val selectedMyCredentialModel: MyCredentialModel?,
        val selectAwardName: String?,
        var isShowUnEnrollView: Boolean,
        var isShowEnrollView: Boolean,
        var shouldShowBottomSheet: Boolean,
        val isEnrollCourseClicked: Boolean,
        val enrollCourseId: String,
        val isUnEnrollCourseClicked: Boolean,
        val unEnrollCourseId: String,
        val shouldDeleteOfflineCourse: Boolean,
        val shouldShareCourseAward: Boolean,
        val shouldReviewCourse: Boolean,
        val shouldShowCourseDetailsPage: Boolean,
        val shouldStartDownloading: Boolean,
        val shouldShowOrganizationDetailsPage: Boolean,
        val shouldShareCourse: Boolean,
        var isAwardCourseCard: Boolean,
        var isCourseDownloaded: Boolean,
        var isMyLearningCourse: Boolean,
        var isArchiveCourse: Boolean,
        //User Profile data
        val userProfile: UserProfileModel?,
        val shouldUserDetail: Boolean,
        val updateFirstName: String?,
        val updateLastName: String?
    )
}
