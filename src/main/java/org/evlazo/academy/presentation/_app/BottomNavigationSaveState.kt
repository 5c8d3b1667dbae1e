/*
 * Sets saveState on popUpTo so the popped destinations' state is kept for later restoring.
 */
package org.evlazo.academy.presentation._app

import androidx.navigation.PopUpToBuilder

internal object BottomNavigationSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }
}
