/*
 * Defines a closed set of four singleton button placements, so `when` expressions over them can be
 * exhaustive.
 */
package org.evlazo.academy.presentation.course.vle

sealed class ButtonPlacements {
    object RTLPlacement : ButtonPlacements()
    object LTRPlacement : ButtonPlacements()
    object UTBPlacement : ButtonPlacements()
    object BTUPlacement : ButtonPlacements()
}
