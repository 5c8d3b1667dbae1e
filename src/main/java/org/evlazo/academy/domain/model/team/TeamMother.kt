package org.evlazo.academy.domain.model.team

import androidx.compose.ui.graphics.Color
import org.evlazo.academy.presentation._common.ui.extraAlpha95
import org.evlazo.academy.presentation._common.ui.extraAlpha99
import org.evlazo.academy.presentation._common.ui.extraBeta95
import org.evlazo.academy.presentation._common.ui.extraBeta99
import org.evlazo.academy.presentation._common.ui.extraDelta95
import org.evlazo.academy.presentation._common.ui.extraDelta99
import org.evlazo.academy.presentation._common.ui.extraEpsilon95
import org.evlazo.academy.presentation._common.ui.extraEpsilon99
import org.evlazo.academy.presentation._common.ui.extraEta95
import org.evlazo.academy.presentation._common.ui.extraEta99
import org.evlazo.academy.presentation._common.ui.extraGamma95
import org.evlazo.academy.presentation._common.ui.extraGamma99
import org.evlazo.academy.presentation._common.ui.extraZeta95
import org.evlazo.academy.presentation._common.ui.extraZeta99

/**
 * Base for team models; picks display colors from the length of the name
 */
open class TeamMother(open val name: String){

    fun getDarkColor() : Color {
        val colors = listOf(
            extraAlpha99,
            extraBeta99,
            extraGamma99,
            extraDelta99,
            extraEpsilon99,
            extraZeta99,
            extraEta99
        )

        val letterCount =  (name).length
        // Cycles through the seven colors by name length: 9 characters gives 9 % 7 = 2, which is
        // extraGamma99. An empty name gets the first color.
        val index = letterCount % colors.size
        return colors[index]
    }

    fun getLightColor() : Color {
        val colors = listOf(
            extraAlpha95,
            extraBeta95,
            extraGamma95,
            extraDelta95,
            extraEpsilon95,
            extraZeta95,
            extraEta95
        )

        val letterCount =  (name).length
        // This divides rather than takes the remainder, so lengths 0–6 use index 0 and 7–13 use
        // index 1. Names of 49 or more characters fall back to the first color.
        val index = letterCount / colors.size
        return  colors.elementAtOrNull(index) ?: colors.first()
    }


}
