/*
 * Adapts the view model's updateDateOfBirth into a (String) -> Unit callback, passing each string
 * through unchanged.
 */
package org.evlazo.academy.presentation.setting.general_information

class DateOfBirthUpdater(private val generalInformationViewModel: GeneralInformationViewModel) :
        (String) -> Unit {
    override fun invoke(it: String) {
        generalInformationViewModel.updateDateOfBirth(it)
    }
}
