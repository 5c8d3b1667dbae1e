/*
 * Renders a chat transcript as a bottom-anchored lazy list, turning each MessageModel variant into
 * either a loading indicator or a MessageItem. The caller passes messages oldest first and owns
 * the LazyListState, so it can drive scrolling from outside. Click callbacks are passed through,
 * except that Url quick replies go to openUrl instead of onQuickReplySelected. Variants not
 * matched below draw nothing.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

@Composable
fun MessageList(
    modifier: Modifier = Modifier,
    messages: List<MessageModel>,
    onQuickReplySelected: (QuickReplyModel) -> Unit,
    openUrl: (QuickReplyModel) -> Unit,
    onLinkClicked: (String) -> Unit = {},
    onCarouselSelected: (CourseCarouselModel) -> Unit,
    scrollState: LazyListState,
) {
    // With reverseLayout, index 0 sits at the bottom, so after the list is reversed the last entry
    // of messages shows at the bottom and scroll index 0 is the newest message. Alignment.Bottom
    // keeps a short list pinned to the bottom.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
        state = scrollState,
        reverseLayout = true,
    ) {
        // Newest message first, since the layout is reversed
        items(messages.reversed()) { item ->
            when (item) {
                // Loading is matched by equality rather than an is check, so it is a single
                // object.
                MessageModel.Loading -> {
                    MessageLoading()
                }

                is MessageModel.QuickReply.Internal -> {
                    MessageItem(
                        message = item,
                        onQuickReplySelected = { onQuickReplySelected(it) },
                        onLinkClicked = { onLinkClicked(it) },
                    )
                }

                is MessageModel.QuickReply.Url -> {
                    // Same view as Internal replies, but a tapped reply goes to openUrl.
                    MessageItem(
                        message = item,
                        onQuickReplySelected = { openUrl(it) },
                        onLinkClicked = { onLinkClicked(it) },
                    )
                }

                is MessageModel.Text -> {
                    MessageItem(
                        message = item,
                        onQuickReplySelected = { onQuickReplySelected(it) },
                        onLinkClicked = { onLinkClicked(it) },
                    )
                }

                is MessageModel.CourseCarousel -> {
                    // Carousels get a carousel handler instead of a quick-reply handler.
                    MessageItem(
                        message = item,
                        onCarouselSelected = { onCarouselSelected(it) },
                        onLinkClicked = { onLinkClicked(it) },
                    )
                }

                else -> {}
            }
        }
    }
}
