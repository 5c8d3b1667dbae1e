package org.evlazo.academy.presentation.discussion.posts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation.discussion.categories.composable.DiscussionEmpty

/**
 * A single lambda instance shared by every caller that reads lambda1.
 */
internal object ComposableSingletonsCourseDiscussionsPostsScreenKt {

    // Content shown for the discussion posts screen when there is nothing to list; the padding is ignored.
    val lambda1: @Composable (PaddingValues) -> Unit = {
        DiscussionEmpty()
    }
}
