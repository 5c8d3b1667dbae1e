/*
 * Wraps a team summary in a clickable, grey-bordered card that forwards any tap to onClick, and
 * hands the team plus the topic-list flags, unchanged, to TeamTopicCardUpperPart for the content.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.team.TeamDetailModel

@Composable
fun TeamCard(
    team: TeamDetailModel,
    isFromTopicList: Boolean = false,
    maxTeamSize: Int = 0,
    onClick: () -> Unit,
) {
    // Clipping before clickable keeps the ripple inside the 8 dp rounded corners; the border
    // reuses that shape so outline and clip line up.
    Card(modifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .clickable { onClick() }
        .border(BorderStroke(1.dp, Color(0xFFACACAC)), RoundedCornerShape(8.dp))
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // maxTeamSize stays 0 unless the caller passes one.
            TeamTopicCardUpperPart(
                team = team,
                isFromTopicList = isFromTopicList,
                maxTeamSize = maxTeamSize
            )
        }
    }
}
