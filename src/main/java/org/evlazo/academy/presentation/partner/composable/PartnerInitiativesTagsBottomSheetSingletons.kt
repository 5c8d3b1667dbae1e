/*
 * Keeps one stored composable lambda, run as a lazy list item, that draws the initiatives title;
 * its explicit color, size, weight and letter spacing override the matching values in
 * robotoTypography.body1.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray01
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.robotoTypography

// Sticky header title of the partner initiatives bottom sheet.
object `ComposableSingletons$PartnerInitiativesTagsBottomSheetKt` {
    /**
     * Background comes before padding, so gray01 also fills the 16dp margins and covers rows that
     * scroll beneath the header; height comes after padding, so the text box is 48dp and the whole
     * item is 64dp tall (16 top plus 48).
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .background(gray01)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(48.dp)
        Text(
            text = stringResource(R.string.partner_initiatives_title),
            modifier = modifier,
            color = gray410,
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            letterSpacing = 0.15.sp,
            textAlign = TextAlign.Center,
            style = robotoTypography.body1,
        )
    }
}
