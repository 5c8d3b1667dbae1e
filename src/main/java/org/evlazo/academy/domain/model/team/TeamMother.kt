package org.evlazo.academy.domain.model.team

import androidx.compose.ui.graphics.Color
import org.evlazo.academy.presentation._common.ui.ExtraAlpha95
import org.evlazo.academy.presentation._common.ui.ExtraAlpha99
import org.evlazo.academy.presentation._common.ui.ExtraBeta95
import org.evlazo.academy.presentation._common.ui.ExtraBeta99
import org.evlazo.academy.presentation._common.ui.ExtraDelta95
import org.evlazo.academy.presentation._common.ui.ExtraDelta99
import org.evlazo.academy.presentation._common.ui.ExtraEpsilon95
import org.evlazo.academy.presentation._common.ui.ExtraEpsilon99
import org.evlazo.academy.presentation._common.ui.ExtraEta95
import org.evlazo.academy.presentation._common.ui.ExtraEta99
import org.evlazo.academy.presentation._common.ui.ExtraGamma95
import org.evlazo.academy.presentation._common.ui.ExtraGamma99
import org.evlazo.academy.presentation._common.ui.ExtraZeta95
import org.evlazo.academy.presentation._common.ui.ExtraZeta99

/**
 * Base for team models; picks display colors from the length of the name
 */
open class TeamMother(open val name: String){

    fun getDarkColor() : Color {
        val colors = listOf(
            ExtraAlpha99,
            ExtraBeta99,
            ExtraGamma99,
            ExtraDelta99,
            ExtraEpsilon99,
            ExtraZeta99,
            ExtraEta99
        )

        val letterCount =  (name).length
        // Cycles through the seven colors by name length: 9 characters gives 9 % 7 = 2, which is
        // ExtraGamma99. An empty name gets the first color.
        val index = letterCount % colors.size
        return colors[index]
    }

    fun getLightColor() : Color {
        val colors = listOf(
            ExtraAlpha95,
            ExtraBeta95,
            ExtraGamma95,
            ExtraDelta95,
            ExtraEpsilon95,
            ExtraZeta95,
            ExtraEta95
        )

        val letterCount =  (name).length
        // Cycles through the seven colors by name length, matching the family used by
        // getDarkColor. An empty name gets the first color.
        val index = letterCount % colors.size
        return  colors.elementAtOrNull(index) ?: colors.first()
    }


}
