/*
 * Lays out every tag in state.coursesTagsList as a centred, wrapping row of PartnerTagsItemView
 * chips. The trailing lambda given to each chip sends three events in a fixed order: select the
 * tag by its id, switch to the courses tab, then request the filtered resources.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import org.evlazo.academy.presentation._common.data.PartnerDetailTabs
import org.evlazo.academy.presentation.partner.PartnerProfileContract

@Composable
fun PartnerTagsScreen(onEventSent: (PartnerProfileContract.Event) -> Unit, state: PartnerProfileContract.State) {
    FlowRow(
        modifier = Modifier.padding(5.dp),
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = 2.dp,
        crossAxisSpacing = 2.dp
    ) {
        state.coursesTagsList.forEach { model ->
            PartnerTagsItemView(tagsTxt = model.name ?: "") {
                onEventSent(
                    PartnerProfileContract.Event.TagsItemSelection(
                        model.id
                    )
                )
                onEventSent(PartnerProfileContract.Event.UpdateCurrentTab(PartnerDetailTabs.courses))
                // The filter request is sent last, after the selection and tab-change events have
                // already been dispatched.
                onEventSent(PartnerProfileContract.Event.RequestLearningSpaceTagsFilterResources)

            }
        }
    }
}
