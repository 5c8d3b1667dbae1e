/*
 * Keeps one stored composable lambda that draws the filter icon; the content description is null,
 * so Compose treats the icon as decorative.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

// Filter icon shown next to the partner counter.
object `ComposableSingletons$PartnerCounterAndLanguageKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painterResource(AcademyIcon.filter),
            null,
        )
    }
}
