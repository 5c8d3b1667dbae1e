/*
 * Adapts the main activity view model into a plain event callback for the VLE, passing each event
 * unchanged to its onEvent.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class AchievementVleNavExitHandler(
    private val mainActivityViewModel: MainActivityViewModel
) : (MainActivityContract.MainActivityEvents) -> Unit {

    override fun invoke(navExitIdentifier: MainActivityContract.MainActivityEvents) {
        mainActivityViewModel.onEvent(navExitIdentifier)
    }
}
