/*
 * A no-argument callback that passes every call on to the view model's onDismiss.
 */
package org.evlazo.academy.presentation.setting.general_information

class GeneralInformationDismissAction(
    private val generalInformationViewModel: GeneralInformationViewModel
) : () -> Unit {
    override fun invoke() {
        generalInformationViewModel.onDismiss()
    }
}
