/*
 * Shows the results count on the left of a row and, outside the gateway app, the partner language
 * filter on the right.
 */
package org.evlazo.academy.presentation.search.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.partner.composable.PartnerCounterAndLanguage
import org.evlazo.academy.presentation.search.SearchContract
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Number of courses found, and the language filter (marked when a language other than the
 * default is chosen). The gateway app shows no filter.
 */
@Composable
fun DiscoveryCounterAndLanguage(
    state: SearchContract.State,
    isGatewayApp: Boolean,
    onActionClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // filteredCoursesCounter fills both the plural form and its placeholder, so one course and
        // many courses each get their own wording.
        Text(
            text = stringResource(id = R.string.results_found, state.filteredCoursesCounter),
            style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = gray700)
        )
        if (!isGatewayApp) {
            // The filter badge counts 1 when the chosen language differs from the default and 0
            // when they match. It can never show more than one active filter.
            PartnerCounterAndLanguage(
                filterTotalCount = if (state.languageCode != state.defaultLanguageCode) 1 else 0,
                onClick = onActionClick
            )
        }
    }
}
