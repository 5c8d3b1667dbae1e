package org.evlazo.academy.presentation._main.data

import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation.walk_through.data.WalkThroughSkipButtonActions
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

// Event types that the main screen can emit, from the bottom-sheet award confirmation through to the orientation lock.
class MainActivityContract {
    /**
     * Sealed, so an exhaustive `when` over these events must be updated whenever a subclass is
     * added.
     */
    sealed class MainActivityEvents{
        data object DismissMainActivity : MainActivityEvents()
        data class LockOrientationChange(val orientation:Int) : MainActivityEvents()
        data class AwardNameConfirmationWithShowBottomSheet(val userProfileModel: UserProfileModel, val shouldShowBottomSheet: Boolean, val bottomSheetType: BottomSheetType = BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW) :MainActivityEvents()
        /**
         * courseId falls back to "0" when only the click flag is passed; CourseUnEnroll uses the
         * same default.
         */
        data class CourseEnroll(val isEnrollCourseClicked:Boolean , val courseId: String= "0") : MainActivityEvents()
        /**
         * The skip action is nullable, so handlers must allow a tour closing without one.
         */
        data class CloseTour(val walkThroughTypes: WalkThroughTypes, val walkThroughSkipButtonActions: WalkThroughSkipButtonActions?):MainActivityEvents()
        data class CourseUnEnroll(val isUnEnrollCourseClicked:Boolean,val courseId: String= "0")  : MainActivityEvents()
        data class EnableFeatures(val isWalkThroughEnabled:Boolean,val isDownloadEnabled:Boolean) : MainActivityEvents()
        data class IsDeviceInLandScape(val isLandscape:Boolean) : MainActivityEvents()
        data object HideSnackBar : MainActivityEvents()
    }
}
