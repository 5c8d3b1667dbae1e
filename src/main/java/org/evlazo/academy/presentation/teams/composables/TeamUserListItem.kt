/*
 * Draws a single team member row from a membership model.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.team.TeamMembershipModel
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionProfilePicture

/**
 * One row of the members list: the member's avatar and user name.
 */
@Composable
fun TeamUserListItem(membership: TeamMembershipModel) {
    // Vertical centering lines up the name with the middle of the avatar whatever their heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar reuses the discussion profile picture, so it looks the same as in posts.
        DiscussionProfilePicture(imageUrl = membership.profileImageUrl)
        // A fixed 16.dp gap separates the avatar from the name.
        Spacer(Modifier.width(16.dp))
        Text(text = membership.username)
    }
}
