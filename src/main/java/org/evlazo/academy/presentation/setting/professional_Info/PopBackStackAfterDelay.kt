/*
 * Waits one second and then navigates back; if the calling coroutine is cancelled during the wait,
 * the pop is skipped.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay

suspend fun popBackStackAfterDelay(navigator: DestinationsNavigator) {
    delay(1000L)
    navigator.popBackStack()
}
