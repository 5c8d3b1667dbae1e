/*
 * Swaps the open bottom sheet for the un-enroll sheet. It closes the current sheet immediately
 * and, one second later in a coroutine on the given scope, opens the sheet again with
 * UN_ENROLL_BOTTOM_SHEET_VIEW.
 */
package org.evlazo.academy.presentation._app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class UnEnrollClick(
    private val mainActivityViewModel: MainActivityViewModel,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        mainActivityViewModel.onEvent(
            MainActivityEvents.UpdateBottomSheetState(
                shouldShowBottomSheet = false,
            ),
        )
        coroutineScope.launch {
            // The 1000 ms delay runs inside the coroutine, so invoke returns at once. Cancelling
            // the scope during the wait leaves the sheet closed.
            delay(1000L)
            mainActivityViewModel.onEvent(
                MainActivityEvents.UpdateBottomSheetState(
                    shouldShowBottomSheet = true,
                    bottomSheetType = BottomSheetType.UN_ENROLL_BOTTOM_SHEET_VIEW,
                ),
            )
        }
    }
}
