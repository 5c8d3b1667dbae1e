/*
 * Renders a tappable row of a blue400 icon followed by caption-styled text, which calls the
 * supplied callback when tapped, plus a design-time preview showing a thumbs-up icon labelled
 * Vote.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue400
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun DiscussionActionButton(
	imageVector: ImageVector,
	text: String,
	onAction: () -> Unit
) {
	Row(
		verticalAlignment = Alignment.CenterVertically,
		modifier = Modifier
			.clickable { onAction() }
			.padding(vertical = 16.dp)
	) {
		Icon(
			imageVector = imageVector,
			contentDescription = null,
			tint = blue400
		)

		Text(
			text = text,
			modifier = Modifier.padding(start = 4.dp),
			color = blue400,
			style = robotoTypography.caption
		)

	}
}

@Preview
@Composable
private fun DiscussionActionButtonPreview() {
	// The trailing lambda passes a no-op as onAction, so tapping the preview does nothing.
	DiscussionActionButton(
		imageVector = Icons.Default.ThumbUp,
		text = "Vote"
	) { }
}
