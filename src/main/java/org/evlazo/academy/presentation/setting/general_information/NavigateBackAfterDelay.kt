/*
 * Suspends for one second, then pops the screen with a SettingNavigationResult built from true.
 */
package org.evlazo.academy.presentation.setting.general_information

import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.delay
import org.evlazo.academy.presentation.setting.SettingNavigationResult

suspend fun navigateBackAfterDelay(
    navigator: ResultBackNavigator<SettingNavigationResult>
) {
    // The wait is 1000 milliseconds. If the calling coroutine is cancelled during it, navigation
    // never happens.
    delay(1000)
    navigator.navigateBack(
        result = SettingNavigationResult(true)
    )
}
