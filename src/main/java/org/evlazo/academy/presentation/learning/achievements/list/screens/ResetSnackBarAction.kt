/*
 * Wraps the snackbar reset as a no-argument callback that sends ResetSnackBarState through
 * onEvent.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

internal class ResetSnackBarAction(
    private val onEvent: (AchievementContract.Events) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(AchievementContract.Events.ResetSnackBarState)
    }
}
