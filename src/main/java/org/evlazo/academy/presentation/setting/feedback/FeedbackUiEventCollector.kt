/*
 * Maps feedback side effects onto UI actions: the keyboard effect hides the soft keyboard when a
 * controller exists, and does nothing otherwise.
 */
package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector

internal class FeedbackUiEventCollector(
    private val keyboardController: SoftwareKeyboardController?,
    private val navigator: DestinationsNavigator,
) : FlowCollector<FeedbackContract.SideEffects> {
    override suspend fun emit(value: FeedbackContract.SideEffects) {
        when (value) {
            FeedbackContract.SideEffects.CloseKeyboard -> keyboardController?.hide()
            // All three navigation effects share one popBackStack, so each of them returns to the
            // screen below feedback.
            FeedbackContract.SideEffects.NavigateToCognity,
            FeedbackContract.SideEffects.NavigateToVLE,
            FeedbackContract.SideEffects.NavigateToSettingScreen -> navigator.popBackStack()
        }
    }
}
