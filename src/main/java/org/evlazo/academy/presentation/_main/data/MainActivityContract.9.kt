package org.evlazo.academy.presentation._main.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

// Holds the state model for the main screen, a nested data class
// that keeps the walk-through, snackbar, enrollment, download and profile values together.
class MainActivityContract {

    // State of the main screen
    data class MainActivityState(

        //For walkthrough properties
        val isWalkThroughEnabled: Boolean,
        val isDownloadEnabled: Boolean,
        val isVisible: Boolean,
        val enableScroll: Boolean,
        val dynamicOverlayHeight: Dp,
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
        //For orientation
        val lockedOrientation: Int,
        val isLandscape: Boolean,


        //For bottom navbar
        val previousRouteString: String,
        val isBottomBarNav: Boolean,
        //For snackbar
        val isShowSnackBar: Boolean,
        val hasNetworkConnection: Boolean,
        val showNetworkInfoMessage: Boolean,
        @DrawableRes val snackBarIcon: Int,
        @StringRes val snackBarActionLabel: Int,
        val actionLabelColor: Color,
        val backgroundColor: Color,
        @StringRes val errorMessage: Int,
        val isBoldStyle: Boolean,
        val errorTypeCode: ErrorCode?,
        val snackBarAction: Boolean,

        // For main screen view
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


        //For user details update in bottomSheet
        val userProfile: UserProfileModel?,
        val shouldUserDetail: Boolean,
        val updateFirstName: String?,
        val updateLastName: String?

    )

}
