/*
 * Click handler that sets the shared alert flag to true, dismissing whichever alert TeamAlertItem
 * shows.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.runtime.MutableState

internal class HideOtherTeamAlert(private val userHasRemovedAlert: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        userHasRemovedAlert.value = true
    }
}
