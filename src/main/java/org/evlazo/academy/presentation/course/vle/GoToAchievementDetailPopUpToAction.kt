/*
 * Sets the pop-up-to as inclusive, so the target route's own entry is also removed.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.navigation.PopUpToBuilder

internal object GoToAchievementDetailPopUpToAction : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
