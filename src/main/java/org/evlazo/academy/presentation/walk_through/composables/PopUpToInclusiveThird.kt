/*
 * Marks a popUpTo as inclusive so its target route is popped as well.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveThird : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
