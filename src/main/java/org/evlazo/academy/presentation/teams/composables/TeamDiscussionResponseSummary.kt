/*
 * Renders a read-only summary of a discussion entry: the shared header followed by its body text.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.discussion.DiscussionMain
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionPostHeader

/**
 * Author line, title (for a post) and body of a post or response, without any action.
 */
@Composable
fun TeamDiscussionResponseSummary(item: DiscussionMain) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // DiscussionPostHeader takes the whole item, so the header shows whatever that composable
        // reads from it.
        DiscussionPostHeader(item)
        // The body is shown without a line limit in caption style, with 8.dp between it and the
        // header.
        Text(
            text = item.body,
            modifier = Modifier.padding(top = 8.dp),
            style = robotoTypography.caption
        )
    }
}
