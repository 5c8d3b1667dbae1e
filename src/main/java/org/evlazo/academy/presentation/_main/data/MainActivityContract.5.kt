package org.evlazo.academy.presentation._main.data

import androidx.compose.ui.graphics.Color
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.presentation._common.ui.OrangeBG
import org.evlazo.academy.presentation._common.ui.Warning30
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

/**
 * Holds the sealed MainActivityEvents hierarchy: the one-off events sent to the main screen
 * (snack bars, the walk-through tour, the award name confirmation and the bottom bar and
 * bottom sheet states).
 */
class MainActivityContract {

    /**
     * Sealed, so a when over these events can be exhaustive with no else branch.
     */
    sealed class MainActivityEvents {
        data class UpdateBottomNavBarState(
            val isBottomBarNav: Boolean,
            val isStickyVisible: Boolean = false
        ) : MainActivityEvents()
        /**
         * With no type given, the sheet type is EXPLORE_BOTTOM_SHEET_VIEW, also when hiding.
         */
        data class UpdateBottomSheetState(
            val shouldShowBottomSheet: Boolean,
            val bottomSheetType: BottomSheetType = BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW
        ) : MainActivityEvents()
        /**
         * Names default to empty strings, so the flag can be sent alone.
         */
        data class UpdateAwardNameConfirmation(
            val shouldUserDetail: Boolean,
            val firstName: String = "",
            val lastName: String = ""
        ) : MainActivityEvents()

        /**
         * Only this variant carries an ErrorCode and colours; unset colours fall back to OrangeBG
         * with Warning30 action text.
         */
        data class ShowErrorSnackBar(
            val isShowSnackBar: Boolean,
            val messageId: Int,
            val isBoldStyle: Boolean = false,
            val snackBarActionLabel: Int,
            val snackBarIcon: Int,
            val backgroundColor: Color = OrangeBG,
            val actionLabelColor: Color = Warning30,
            val errorCode: ErrorCode
        ) : MainActivityEvents()

        data class ShowSuccessSnackBar(
            val isShowSnackBar: Boolean,
            val messageId: Int,
            val snackBarActionLabel: Int,
            val snackBarIcon: Int
        ) : MainActivityEvents()

        data class StartTour(val walkThroughTypes: WalkThroughTypes) : MainActivityEvents()
    }

}
