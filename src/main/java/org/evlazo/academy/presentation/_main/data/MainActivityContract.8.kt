package org.evlazo.academy.presentation._main.data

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

/**
 * This outer class holds only the nested MainActivityState and has no members of its own. No state
 * field has a default, so building a state means passing every field, while copy() changes only
 * the fields it names. The var flags and the two HashMap fields can be changed in place on an
 * existing instance. Every one of them sits in the primary constructor, so equals and hashCode
 * read their current values, and changing one in place changes how that instance compares with
 * other states.
 */
class MainActivityContract {

    // Screen state of the main activity: its walk-through, snack bar,
    // sticky and enrollment values, and the course and user data it shows.
    data class MainActivityState(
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

        val lockedOrientation: Int,
        val isLandscape: Boolean,


        val previousRouteString: String,
        val isBottomBarNav: Boolean,
        val isShowSnackBar: Boolean,
        val hasNetworkConnection: Boolean,
        val showNetworkInfoMessage: Boolean,
        val snackBarIcon: Int,
        val snackBarActionLabel: Int,
        val actionLabelColor: Color,
        val backgroundColor: Color,
        val errorMessage: Int,
        val isBoldStyle: Boolean,
        val errorTypeCode: ErrorCode?,
        val snackBarAction: Boolean,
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

        val userProfile: UserProfileModel?,
        val shouldUserDetail: Boolean,
        val updateFirstName: String?,
        val updateLastName: String?
    )
}
