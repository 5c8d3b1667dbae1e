/*
 * Draws one lazy list row with the partner tag strip and, when conditions hold, a resources header
 * whose click leads to the courses tab. The flags, state and handler are stored when the object is
 * built, so the row shows them as they were then. Only the featured-resources visibility is a
 * Compose State. It is read during composition, so the row recomposes when that value flips. The
 * header click is a PartnerAboutContentShowCoursesAction that sends its events to the same
 * onEventSent the tags use.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.partner.PartnerProfileContract

/** Lazy list item with the partner tags and, when visible, the resources header. */
internal class PartnerAboutContentTagsItem(
    private val isAboutEnabled: Boolean,
    private val isCoursesEnabled: Boolean,
    private val onEventSent: (PartnerProfileContract.Event) -> Unit,
    private val state: PartnerProfileContract.State,
    private val featuredResourcesVisibility: State<Boolean>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty Spacer with 20 dp top padding gives vertical space above the tags.
            Spacer(
                modifier = Modifier.padding(
                    top = 20.dp
                )
            )

            // The tags sit on a blue05 band, centred horizontally with 16 dp between children.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = blue05
                    )
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 16.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PartnerTagsScreen(
                    onEventSent = onEventSent,
                    state = state
                )
            }

            // The header needs both conditions: the about section is enabled and the featured
            // resources are visible. isCoursesEnabled alone never makes it appear.
            if (isAboutEnabled) {
                // Reading the State here subscribes this item to it. A change in visibility then
                // recomposes the row without building a new instance.
                val resourcesVisibility by featuredResourcesVisibility

                if (resourcesVisibility) {
                    Spacer(
                        modifier = Modifier.padding(
                            top = 20.dp
                        )
                    )

                    // The header's own visibility flag comes from isCoursesEnabled, not from the
                    // featured-resources state checked above.
                    PartnerResourcesHeader(
                        resourcesVisibility = isCoursesEnabled,
                        isFromResources = true,
                        onClick = remember(onEventSent) {
                            // Remembered per onEventSent, so the click object stays the same
                            // across recompositions and is built again only when the handler
                            // changes.
                            PartnerAboutContentShowCoursesAction(
                                onEventSent = onEventSent
                            )
                        }
                    )

                    // 16 dp of space separates the header from whatever follows in the list.
                    Spacer(
                        modifier = Modifier.padding(
                            top = 16.dp
                        )
                    )
                }
            }
        }
    }
}
