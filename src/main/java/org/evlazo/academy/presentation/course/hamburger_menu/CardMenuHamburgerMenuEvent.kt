/*
 * Adapts a HamBurgerMenuContract.Event handler into a function object that passes each event
 * through unchanged.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

internal class CardMenuHamburgerMenuEvent(
    private val onHamburgerMenuEvent: (HamBurgerMenuContract.Event) -> Unit,
) : (HamBurgerMenuContract.Event) -> Unit {
    override fun invoke(event: HamBurgerMenuContract.Event) {
        onHamburgerMenuEvent(event)
    }
}
