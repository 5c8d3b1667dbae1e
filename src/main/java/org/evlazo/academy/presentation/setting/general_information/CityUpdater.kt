/*
 * Adapts the view model's updateCity into a (String) -> Unit callback, forwarding each string
 * unchanged.
 */
package org.evlazo.academy.presentation.setting.general_information

class CityUpdater(private val generalInformationViewModel: GeneralInformationViewModel) :
        (String) -> Unit {
    override fun invoke(it: String) {
        generalInformationViewModel.updateCity(it)
    }
}
