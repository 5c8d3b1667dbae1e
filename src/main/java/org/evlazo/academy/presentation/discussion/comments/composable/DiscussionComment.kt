/*
 * Renders one discussion comment as a full-width column: the response layout from the post screen,
 * with a divider under it.
 */
package org.evlazo.academy.presentation.discussion.comments.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionResponseInternal

@Composable
fun DiscussionComment(comment: DiscussionResponseModel, onReport: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // The report callback goes straight through, so reporting behaves as it does on the post
        // screen.
        DiscussionResponseInternal(comment, onReport)
        // The top padding keeps the divider clear of the response.
        Divider(modifier = Modifier.padding(top = 16.dp))
    }
}
