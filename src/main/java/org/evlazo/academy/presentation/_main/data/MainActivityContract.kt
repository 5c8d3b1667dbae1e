/*
 * Defines the main screen's event types and its state. MainActivityEvents is a sealed family of
 * payload classes and singleton objects. MainActivityState is a single data class in which every
 * field has a default, so MainActivityState() is a complete starting value. Many event fields
 * share a name with a state field (the sticky banner values, the enroll and unenroll flags, the
 * snackbar settings, the walkthrough step), but some defaults differ between the two sides. Those
 * differences are noted below.
 */
package org.evlazo.academy.presentation._main.data

import android.content.pm.ActivityInfo
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.geometry.Rect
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
import org.evlazo.academy.presentation._common.ui.orangeBG
import org.evlazo.academy.presentation._common.ui.warning30
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughSkipButtonActions
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes
import org.evlazo.academy.presentation.walk_through.utils.TransparentAreaShape
import java.util.HashMap

// Event types that the main screen can emit, from the bottom-sheet award confirmation through to the orientation lock,
// and the main screen's state.
class MainActivityContract {
    /**
     * Because the hierarchy is sealed, a when over MainActivityEvents can be exhaustive without an
     * else branch. Adding a subclass here makes every such exhaustive when fail to compile until
     * it handles the new case.
     */
    sealed class MainActivityEvents {
        /**
         * A data object has exactly one instance and no payload, so every DismissMainActivity
         * compares equal to every other.
         */
        data object DismissMainActivity : MainActivityEvents()
        /**
         * The state's lockedOrientation defaults to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so
         * this Int belongs to the ActivityInfo screen-orientation constants rather than to a
         * custom range.
         */
        data class LockOrientationChange(val orientation:Int) : MainActivityEvents()
        /**
         * bottomSheetType defaults to EXPLORE_BOTTOM_SHEET_VIEW, the same default as in
         * UpdateBottomSheetState. The state's bottomSheetType instead defaults to null, so null
         * there means no event has set it yet.
         */
        data class AwardNameConfirmationWithShowBottomSheet(val userProfileModel: UserProfileModel, val shouldShowBottomSheet: Boolean, val bottomSheetType: BottomSheetType = BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW) :MainActivityEvents()
        /**
         * When courseId is omitted it is "0", while the state's enrollCourseId defaults to "". Any
         * check for an unset id must know which of the two defaults it is looking at.
         */
        data class CourseEnroll(val isEnrollCourseClicked:Boolean , val courseId: String= "0") : MainActivityEvents()
        /**
         * walkThroughSkipButtonActions is nullable, so closing a tour can carry no skip action at
         * all.
         */
        data class CloseTour(val walkThroughTypes: WalkThroughTypes, val walkThroughSkipButtonActions: WalkThroughSkipButtonActions?):MainActivityEvents()
        /**
         * Like CourseEnroll, courseId falls back to "0" here, whereas the state's unEnrollCourseId
         * defaults to "".
         */
        data class CourseUnEnroll(val isUnEnrollCourseClicked:Boolean,val courseId: String= "0")  : MainActivityEvents()
        /**
         * Both flags are required here. Their state counterparts, isWalkThroughEnabled and
         * isDownloadEnabled, both start false.
         */
        data class EnableFeatures(val isWalkThroughEnabled:Boolean,val isDownloadEnabled:Boolean) : MainActivityEvents()
        data class IsDeviceInLandScape(val isLandscape:Boolean) : MainActivityEvents()
        data object HideSnackBar : MainActivityEvents()

        /**
         * All six flags default to false, so a caller names only the ones that apply to the
         * pressed card. Note that the flag here is isDownloadCourse, while the matching state
         * field is named isCourseDownloaded.
         */
        data class OnCourseLongPress(
            val courseModel: CourseModel,
            val isMyLearningCourse: Boolean = false,
            val isShowUnEnrollView: Boolean = false,
            val isDownloadCourse: Boolean = false,
            val isAwardCourseCard: Boolean = false,
            val isShowEnrollView: Boolean = false,
            val isArchiveCourse: Boolean = false
        ) : MainActivityEvents()

        /**
         * This event carries the credential, the chosen award name and the course together. The
         * state's selectedMyCredentialModel and selectAwardName are nullable and default to null,
         * which covers the case where no award card has been pressed.
         */
        data class OnAwardCourseLongPress(
            val myCredentialModel: MyCredentialModel,
            val selectedAwardName: String,
            val courseModel: CourseModel,
            val isShowUnEnrollView: Boolean = false,
            val isAwardCourseCard: Boolean = false,
            val isShowEnrollView: Boolean = false
        ) : MainActivityEvents()

        /**
         * currentStep is a plain Int with no bound enforced here. The state tracks progress
         * through currentIndex and totalCount, both of which start at 0.
         */
        data class OnNext(
            val walkThroughTypes: WalkThroughTypes,
            val currentStep: Int
        ) : MainActivityEvents()

        /**
         * RepeatTour carries only the tour type, the same payload as StartTour. The two differ
         * only by their class.
         */
        data class RepeatTour(val walkThroughTypes: WalkThroughTypes) : MainActivityEvents()

        data object SetAppFirstLaunchMainActivity : MainActivityEvents()
        /**
         * isHomeTourEnabled is required, while the state field of the same name defaults to false.
         */
        data class OpenAppFirstLaunchMainActivity(val isHomeTourEnabled: Boolean) : MainActivityEvents()

        data object ResetIsNewUserVLETour : MainActivityEvents()

        /**
         * isResumeClicked has the same name as a state field that defaults to false.
         */
        data class SetStickyResumeClicked(val isResumeClicked: Boolean) : MainActivityEvents()

        data class SetExitRoute(val exitRoute: NavRoutesIdentifier) : MainActivityEvents()

        /**
         * All five values are required and match state fields by name. In the state, courseStatus
         * defaults to CourseStatus.NO_MODULES and the string ids default to "".
         */
        data class SetFirstCourseLaunchMainActivity(
            val courseId: String,
            val courseTitle: String,
            val sequenceId: String,
            val courseStatus: CourseStatus,
            val unitId: String
        ) : MainActivityEvents()

        /**
         * isStickyVisible and isCloseClicked have no default and must always be passed. The title
         * "" and progress 0f defaults equal the state's own defaults, so omitting them yields an
         * empty banner.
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
         * shape defaults to RectangleShape. rect, cornerRadius and padding describe the on-screen
         * area of one component. The state's walkThroughComponentsMap is keyed by
         * WalkThroughComponents, so it holds one entry per componentName.
         */
        data class SetMainActivityComponents(
            val componentName: WalkThroughComponents,
            val shape: TransparentAreaShape = TransparentAreaShape.RectangleShape,
            val rect: Rect,
            val cornerRadius: Dp,
            val padding: Dp
        ) : MainActivityEvents()

        data class ShouldShowOrganizationDetailsPage(
            val shouldShowOrganizationDetailsPage: Boolean,
            val selectedCourseModel: CourseModel
        ) : MainActivityEvents()

        /**
         * shouldStartDownloading defaults to false, which matches the state field of the same
         * name.
         */
        data class ShouldShowCourseDetailsPage(
            val shouldShowCourseDetailsPage: Boolean,
            val selectedCourseModel: CourseModel,
            val shouldStartDownloading: Boolean = false
        ) : MainActivityEvents()

        /**
         * The payload is named showNetworkInfoMessage, the same as the state field, rather than
         * matching the class name.
         */
        data class ShouldShowNetworkErrorMessage(
            val showNetworkInfoMessage: Boolean
        ) : MainActivityEvents()

        data class ShouldShareCourse(
            val shouldShareCourse: Boolean,
            val selectedCourseModel: CourseModel
        ) : MainActivityEvents()

        /**
         * Despite its name, selectedCourseModel here is a MyCredentialModel, not a CourseModel.
         */
        data class ShouldShareCourseAward(
            val shouldShareCourseAward: Boolean,
            val selectedCourseModel: MyCredentialModel
        ): MainActivityEvents()

        data class ShouldReviewCourse(
            val shouldReviewCourse: Boolean,
            val selectedCourseModel: CourseModel
        ): MainActivityEvents()

        /**
         * isStickyVisible defaults to false here, whereas SetStickyVisibility requires it.
         */
        data class UpdateBottomNavBarState(
            val isBottomBarNav: Boolean,
            val isStickyVisible: Boolean = false
        ) : MainActivityEvents()
        /**
         * Leaving bottomSheetType out selects EXPLORE_BOTTOM_SHEET_VIEW, not null.
         */
        data class UpdateBottomSheetState(
            val shouldShowBottomSheet: Boolean,
            val bottomSheetType: BottomSheetType = BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW
        ) : MainActivityEvents()
        /**
         * firstName and lastName default to "". The state's updateFirstName and updateLastName are
         * nullable and default to null, so "" and null are distinct values on the two sides.
         */
        data class UpdateAwardNameConfirmation(
            val shouldUserDetail: Boolean,
            val firstName: String = "",
            val lastName: String = ""
        ) : MainActivityEvents()

        /**
         * Only this variant carries an ErrorCode and colours; unset colours fall back to orangeBG
         * with warning30 action text.
         */
        data class ShowErrorSnackBar(
            val isShowSnackBar: Boolean,
            val messageId: Int,
            val isBoldStyle: Boolean = false,
            val snackBarActionLabel: Int,
            val snackBarIcon: Int,
            val backgroundColor: Color = orangeBG,
            val actionLabelColor: Color = warning30,
            val errorCode: ErrorCode
        ) : MainActivityEvents()

        /**
         * Unlike ShowErrorSnackBar, this variant has no colours, bold flag or ErrorCode. Its
         * message, label and icon are Int resource ids.
         */
        data class ShowSuccessSnackBar(
            val isShowSnackBar: Boolean,
            val messageId: Int,
            val snackBarActionLabel: Int,
            val snackBarIcon: Int
        ) : MainActivityEvents()

        /**
         * StartTour carries only the WalkThroughTypes value. The state's walkThroughType defaults
         * to WalkThroughTypes.Home.
         */
        data class StartTour(val walkThroughTypes: WalkThroughTypes) : MainActivityEvents()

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
     * Seven properties are declared var and can be reassigned on an existing instance; all the
     * others change only through copy(). Each default hashMapOf() call creates a fresh map per
     * instance. copy() passes the same HashMap reference to the new state, so both the old and new
     * states share one map. The snackbar fields start as icon 0, message 0 and label
     * R.string.general_ok, with orangeBG and warning30 colours. hasNetworkConnection starts true,
     * so the screen assumes it is online until told otherwise.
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
        @DrawableRes val snackBarIcon: Int = 0,
        @StringRes val snackBarActionLabel: Int = R.string.general_ok,
        val actionLabelColor:Color = warning30,
        val backgroundColor: Color = orangeBG,
        @StringRes val errorMessage: Int = 0,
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
