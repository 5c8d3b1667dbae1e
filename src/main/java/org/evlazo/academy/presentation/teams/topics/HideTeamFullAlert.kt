/*
 * Click handler that sets the shared alert flag; TeamAlertItem checks this flag before showing
 * either alert.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.runtime.MutableState

internal class HideTeamFullAlert(private val userHasRemovedAlert: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        userHasRemovedAlert.value = true
    }
}
