/*
 * Draws the sticky header of the partner profile's course list: a full-width row with the results
 * count on the left and a filter counter and language control on the right. Tapping that control
 * first sends events that close the initiatives sheet and the terms-and-conditions sheet. It then
 * launches a coroutine in the given scope to show the modal bottom sheet. Counts, context and
 * sheet state are fixed at construction, so the header only reflects new values through a new
 * instance.
 */
package org.evlazo.academy.presentation.partner.composable

import kotlinx.coroutines.launch
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray370
import org.evlazo.academy.presentation.partner.PartnerProfileContract
import org.evlazo.academy.util.AcademyTextStyles

@ExperimentalMaterialApi
internal class StickyHeaderContent(
    private val context: Context,
    private val totalCount: Int,
    private val filterTotalCount: Int,
    private val onEventSent: (PartnerProfileContract.Event) -> Unit,
    private val scope: CoroutineScope,
    private val modelSheetState: ModalBottomSheetState,
) {

    @Composable
    fun LazyItemScope.Content() {
        // The solid background keeps list items from showing through while the header is pinned
        // over them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(blue05)
                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = context.getString(R.string.results_found, totalCount),
                style = AcademyTextStyles.textStyleLabelLarge(
                    color = gray370,
                    textAlign = TextAlign.Start
                )
            )
            PartnerCounterAndLanguage(
                filterTotalCount = filterTotalCount,
                onClick = {
                    // Close the other sheets before showing the bottom sheet
                    onEventSent(PartnerProfileContract.Event.UpdateInitiativesSheetStatus(false))
                    onEventSent(PartnerProfileContract.Event.ShowTermsAndConditionsSheet(false))
                    scope.launch {
                        // show() suspends while the sheet animates open, so it must run inside a
                        // coroutine; launching it in the caller's scope ties it to that scope's
                        // lifetime.
                        modelSheetState.show()
                    }
                }
            )
        }
    }
}
