/*
 * Closes the bottom sheet and then asks the view model to share the selected credential, passed as
 * the event's selectedCourseModel argument.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class ShareCourseAwardClick(
    private val mainActivityViewModel: MainActivityViewModel,
    private val selectedMyCredentialModel: MyCredentialModel?,
) : () -> Unit {
    override fun invoke() {
        mainActivityViewModel.onEvent(
            MainActivityEvents.UpdateBottomSheetState(
                shouldShowBottomSheet = false,
            ),
        )
        // The close event goes out first and regardless of the credential. With a null credential
        // no share event follows, so the tap only dismisses the sheet.
        selectedMyCredentialModel?.let { courseAward ->
            mainActivityViewModel.onEvent(
                MainActivityEvents.ShouldShareCourseAward(
                    shouldShareCourseAward = true,
                    selectedCourseModel = courseAward,
                ),
            )
        }
    }
}
