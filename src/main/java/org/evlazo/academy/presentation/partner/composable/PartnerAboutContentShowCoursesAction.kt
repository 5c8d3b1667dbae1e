/*
 * Wraps the show-courses action as a plain callback that sends three events, one after another, to
 * the profile event handler.
 */
package org.evlazo.academy.presentation.partner.composable

import org.evlazo.academy.presentation._common.data.PartnerDetailTabs
import org.evlazo.academy.presentation.partner.PartnerProfileContract.Event

/** Clears the tag selection, reloads resources and switches to the courses tab. */
internal class PartnerAboutContentShowCoursesAction(
    private val onEventSent: (Event) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The order is fixed: tag selection is cleared first, resources are requested second, and
        // the tab switches last.
        onEventSent(Event.ResetTagsItemSelection)
        onEventSent(Event.RequestDiscoveryResources)
        onEventSent(
            Event.UpdateCurrentTab(
                PartnerDetailTabs.courses
            )
        )
    }
}
