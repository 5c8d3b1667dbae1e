/*
 * Inclusive pop-up-to setting; the target route itself is supplied by the caller's popUpTo call.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.navigation.PopUpToBuilder

internal object GoToHomePopUpToAction: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
