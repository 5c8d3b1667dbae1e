/*
 * Lays out a post header as a full-width, vertically centered row: a profile picture loaded from
 * the image URL, then the identity block showing name, user type and publication date, whose click
 * is forwarded to onOptionUserClick.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Date

@Composable
fun DiscussionHeaderPost(
	username: String,
	userType: String,
	publicationDate: Date,
	imageUrl: String,
	modifier: Modifier = Modifier,
	onOptionUserClick: () -> Unit
) {
	Row(
		modifier = modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		//Photo profile
		DiscussionProfilePicture(imageUrl = imageUrl)
		//Profile identity
		DiscussionProfileIdentity(
			username = username,
			userType = userType,
			publicationDate = publicationDate,
			onClick = onOptionUserClick
		)
	}
}
