package org.evlazo.academy.presentation._main.data

import android.content.pm.ActivityInfo
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.OrangeBG
import org.evlazo.academy.presentation._common.ui.Warning30
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes
import java.util.HashMap

/**
 * Namespace for the main activity's screen contract; it holds only the state type and has no
 * members of its own.
 */
class MainActivityContract {
    /**
     * Immutable updates go through copy(), which is shallow, so both walk-through HashMaps stay
     * shared between the old and new instance. Mutating a map in place changes every copy at once.
     * The var flags, such as the enroll, bottom-sheet and course-card ones, can be set on an
     * existing instance without creating a new one. equals() compares every constructor property,
     * including map contents and those var flags. Defaults start locked in portrait, assume a
     * network connection, use general_ok as the snack bar action label, and leave snackBarIcon and
     * errorMessage at 0, which is never a valid Android resource id.
     */
    data class MainActivityState(
        val isWalkThroughEnabled: Boolean = false,
        val isDownloadEnabled: Boolean = false,
        val isVisible:Boolean= false,
        val enableScroll: Boolean = false,
        val dynamicOverlayHeight:Dp = 0.dp,
        val walkThroughType: WalkThroughTypes = WalkThroughTypes.Home,
        val courseId: String = "",
        val courseTitle: String = "",
        val sequenceId: String = "",
        val courseStatus: CourseStatus = CourseStatus.NO_MODULES,
        val unitId: String = "",
        val isHomeTourEnabled: Boolean = false,
        val isNewUserVLETour: Boolean = false,
        val isNewUserVLETourCompleted: Boolean = false,
        val shouldClipTransparentArea: Boolean =false,
        val walkThroughComponentsMap:HashMap<WalkThroughComponents,WalkThroughComponentData> = hashMapOf(),
        val walkThroughScrollComponent:HashMap<WalkThroughComponents,Boolean> = hashMapOf(),
        val currentWalkThroughComponent:WalkThroughComponents? = null,
        val totalCount: Int = 0,
        val currentIndex: Int = 0,
        val lockedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        val isLandscape: Boolean = false,
        val previousRouteString: String = "",
        val isBottomBarNav: Boolean = false,
        val isShowSnackBar: Boolean = false,
        val hasNetworkConnection:Boolean = true,
        val showNetworkInfoMessage:Boolean = false,
        val snackBarIcon: Int = 0,
        val snackBarActionLabel: Int = R.string.general_ok,
        val actionLabelColor:Color = Warning30,
        val backgroundColor: Color = OrangeBG,
        val errorMessage: Int = 0,
        val isBoldStyle: Boolean = false,
        val errorTypeCode: ErrorCode? = null,
        val snackBarAction: Boolean = false,
        val isLogOut: Boolean = false,

        val isStickyVisible: Boolean = false,
        val isStickyLoading: Boolean = false,
        val isCloseClicked: Boolean = false,
        val stickyTitle: String = "",
        val stickyProgress: Float = 0.0f,
        val isResumeClicked: Boolean = false,
        val bottomSheetType:BottomSheetType? = null,
        val selectedCourseModel:CourseModel? = null,
        val selectedMyCredentialModel:MyCredentialModel? = null,
        val selectAwardName:String? = null,

        var isShowUnEnrollView:Boolean = false,
        var isShowEnrollView:Boolean = false,
        var shouldShowBottomSheet:Boolean = false,

        val isEnrollCourseClicked: Boolean = false,
        val enrollCourseId: String = "",

        val isUnEnrollCourseClicked: Boolean = false,
        val unEnrollCourseId: String = "",

        val shouldDeleteOfflineCourse:Boolean= false,
        val shouldShareCourseAward:Boolean= false,
        val shouldReviewCourse:Boolean= false,
        val shouldShowCourseDetailsPage:Boolean= false,
        val shouldStartDownloading: Boolean = false,
        val shouldShowOrganizationDetailsPage: Boolean = false,
        val shouldShareCourse: Boolean = false,
        var isAwardCourseCard: Boolean = false,
        var isCourseDownloaded:Boolean = false ,
        var isMyLearningCourse:Boolean = false ,
        var isArchiveCourse:Boolean = false ,
        val userProfile:UserProfileModel? =null ,
        val shouldUserDetail:Boolean = false  ,
        val updateFirstName:String? = null  ,
        val updateLastName:String? = null  ,
    )
}
