/*
 * Declares the hamburger menu's view contract: a State data class implementing ViewState and a
 * closed set of Event subtypes implementing ViewEvent.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class HamBurgerMenuContract {

    /**
     * By default the menu is collapsed with its items visible, the menu screen is hidden and the
     * forums disclaimer banner is not shown.
     */
    data class State(
        var courseId: String = "",
        val isMenuExpanded: Boolean = false,
        val isMenuItemsVisible: Boolean = true,
        val showHamBurgerMenuScreen: Boolean = false,
        val showForumsDisclaimerBanner: Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {

        data class SetMenuItemsVisibility(
            val isMenuExpanded: Boolean
        ) : Event()

        data class SetMenuState(
            val isMenuExpanded: Boolean
        ) : Event()

        object UpdateMenuState : Event()

        object ShowForumsDisclaimerBanner : Event()
    }

}
