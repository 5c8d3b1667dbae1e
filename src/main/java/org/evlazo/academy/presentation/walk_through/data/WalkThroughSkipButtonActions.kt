/*
 * Sealed set of the two actions a walkthrough's skip button can carry: repeat, or skip and close.
 */
package org.evlazo.academy.presentation.walk_through.data

sealed class WalkThroughSkipButtonActions {
    object RepeatButton : WalkThroughSkipButtonActions()

    object SkipCloseButton : WalkThroughSkipButtonActions()
}
