/*
 * Navigation options block that makes a popUpTo call remove its target destination too.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveFirst : (PopUpToBuilder) -> Unit{

    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }


}
