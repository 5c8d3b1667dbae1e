/*
 * Makes a pop-up-to inclusive, so the target destination is removed as well.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.navigation.PopUpToBuilder

internal object GoToDiscoveryPopUpToAction: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
