/*
 * Navigates back and returns a SettingNavigationResult. It carries the isUpdatedSuccessFull flag,
 * read from the state object supplied at construction when invoke runs.
 */
package org.evlazo.academy.presentation.setting.general_information

import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.presentation.setting.SettingNavigationResult

class NavigateBackAction(
    private val settingNavigationResult: ResultBackNavigator<SettingNavigationResult>,
    private val generalInfoState: GeneralInformationScreenContract.State
) : () -> Unit {
    override fun invoke() {
        // The caller of this screen receives the flag as its navigation result.
        settingNavigationResult.navigateBack(
            SettingNavigationResult(
                generalInfoState.isUpdatedSuccessFull
            )
        )
    }
}
