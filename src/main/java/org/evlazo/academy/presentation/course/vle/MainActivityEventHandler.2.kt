package org.evlazo.academy.presentation.course.vle

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

/**
 * A function object that passes every main activity event to the view model unchanged.
 */
internal class MainActivityEventHandler(
    private val mainActivityViewModel: MainActivityViewModel
) : (MainActivityContract.MainActivityEvents) -> Unit {
    override fun invoke(
        mainActivityEvents: MainActivityContract.MainActivityEvents
    ) {
        mainActivityViewModel.onEvent(mainActivityEvents)
    }
}
