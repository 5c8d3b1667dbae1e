/*
 * Shows a scrollable sheet listing state.initiativesList below a pinned header, and reports the
 * tapped initiative through setInitiativesTagsType as its name and id. Each row is a
 * PartnerInitiativeOption, and the private InitiativesVerticalHeader builds the header. The list
 * is read straight from the passed state, so a new state from the caller redraws the rows.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray01
import org.evlazo.academy.presentation.partner.PartnerProfileContract

/**
 * The opt-in is needed because stickyHeader is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PartnerInitiativesTagsBottomSheet(
    setInitiativesTagsType: (String, Int) -> Unit,
    state: PartnerProfileContract.State
) {
    // fillMaxHeight(0.85f) limits the sheet to 85% of the height it is given.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight(0.85f)
            .fillMaxWidth()
            .background(gray01)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header stays pinned at the top while the options scroll beneath it.
        stickyHeader {
            InitiativesVerticalHeader(
                title = stringResource(id = R.string.initiatives),
                body = stringResource(id = R.string.select_an_initiative)
            )
        }
        // An empty list shows only the header. Each item's 20dp spacer adds to the 8dp spacedBy
        // gap, so options sit 28dp apart plus the row's own padding.
        items(state.initiativesList) { initiativesType ->
            Spacer(
                modifier = Modifier.padding(10.dp)
            )
            // A null name becomes an empty string both on screen and in the callback, so the
            // caller can receive "" together with a real id.
            PartnerInitiativeOption(
                title = initiativesType.name ?: "",
                onClick = {
                    setInitiativesTagsType(
                        initiativesType.name ?: "",
                        initiativesType.id
                    )
                }
            )
        }
    }
}

/**
 * Title and explanation above the initiative options.
 */
@Composable
private fun InitiativesVerticalHeader(title: String, body: String) {
    // The header's gray01 background matches the sheet, so when the header is pinned it hides the
    // rows scrolling under it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gray01)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            style = AcademyTextStyles.textStyleSubTitleMedium(textAlign = TextAlign.Start, color = gray700)
        )
        Text(
            text = body,
            style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = gray700)
        )
    }
}
