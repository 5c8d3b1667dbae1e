/*
 * Adapts the view model's updateGenderOtherText into a (String) -> Unit callback, forwarding each
 * string unchanged.
 */
package org.evlazo.academy.presentation.setting.general_information

class GenderOtherTextUpdater(private val generalInformationViewModel: GeneralInformationViewModel) :
        (String) -> Unit {
    override fun invoke(it: String) {
        generalInformationViewModel.updateGenderOtherText(it)
    }
}
