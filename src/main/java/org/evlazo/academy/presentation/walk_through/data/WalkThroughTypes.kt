/*
 * Sealed set of the two walkthrough kinds, one for home and one for virtual learning.
 */
package org.evlazo.academy.presentation.walk_through.data

sealed class WalkThroughTypes {
    object Home : WalkThroughTypes()

    object VirtualLearning : WalkThroughTypes()
}
