/*
 * The same inclusive popUpTo setting, held as a separate object for StartTourAndPopUpSecond.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveSecond : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
