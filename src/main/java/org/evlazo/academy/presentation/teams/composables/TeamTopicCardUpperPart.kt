/*
 * Draws the upper section of a team card in Compose: a header with a tinted group icon and the
 * team name, then the description, then a fixed-height row of badges. The badge row shows a
 * shortened topic title unless the card is in a topic list, the language when a code is set and,
 * for list cards, one membership status chosen from the flags and maxTeamSize. RoundedMembersCount
 * draws the capacity pills and MemberChip draws the member badge with the active user's avatar.
 * TeamTopicCardUpperPart emits sibling children without a wrapping layout of its own, so how they
 * stack depends on the caller's scope.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Group
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import java.util.Locale
import org.evlazo.academy.R
import org.evlazo.academy.domain.interactors.user.LocalActiveUser
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.ui.primary40
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.extensions.stringArgsResource

@Composable
fun TeamTopicCardUpperPart(
    team: TeamDetailModel,
    isFromTopicList: Boolean = false,
    isFromList: Boolean = true,
    maxTeamSize: Int = 0
) {

    // Shared gap in dp, used both for spacer widths and for the vertical padding around the
    // description and the badge row.
    val space = 8

    Row(verticalAlignment = Alignment.CenterVertically) {
        // Clipping comes before the background so the team's dark color fills a rounded square,
        // and the 12dp padding inside the 40dp box leaves a 16dp glyph.
        Icon(
            imageVector = Icons.Default.Group,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(team.getDarkColor())
                .padding(12.dp)
        )
        Spacer(modifier = Modifier.width(space.dp))
        Text(
            text = team.name,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = robotoTypography.h4
        )
    }
    Text(
        modifier = Modifier.padding(vertical = space.dp),
        text = team.description
    )

    // The fixed 50dp height minus 8dp padding at the top and bottom leaves 34dp for the badges,
    // and SpaceBetween spreads up to three badge groups across the full width.
    Row(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .padding(vertical = space.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isFromTopicList) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_team_folder),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(space.dp))
                // The ellipsis is always appended, even to short titles: "Math" becomes "Math..."
                // and "Geography" becomes "Geograp...".
                Text(
                    text = team.topicTitle.take(7) + "...",
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // A blank language code hides the whole language group, icon included.
        if (team.languageCode.isNotBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_team_language),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(space.dp))
                // Outside a topic list, the localized language title is cut to its first two
                // characters plus "...", so "English" shows as "En...". substring(0..1) needs a
                // title of at least two characters, or it throws StringIndexOutOfBoundsException.
                val language = if (!isFromTopicList) stringResource(
                    id = Language.getLanguageByCode(team.languageCode).titleId
                ).substring(0..1) + "..." else stringResource(
                    id = Language.getLanguageByCode(team.languageCode).titleId
                )
                Text(
                    text = language,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        // The order of checks decides the badge: membership wins, then a full team, then free
        // spots. If maxTeamSize is zero or negative and the user is not a member, no badge is
        // shown.
        if (isFromList) {
            if (team.isUserMember) {
                MemberChip(modifier = Modifier)
            } else if (maxTeamSize > 0 && team.memberCount >= maxTeamSize) {
                // The team counts as full once memberCount reaches or passes the limit, for
                // example 5 members with a limit of 5.
                RoundedMembersCount(
                    modifier = Modifier,
                    title = stringResource(id = R.string.teams_full_team),
                    textColor = MaterialTheme.colors.primary,
                    borderColor = MaterialTheme.colors.primary
                )
            } else if (maxTeamSize > 0) {
                // Free spots are the limit minus the member count, so a limit of 5 with 3 members
                // passes 2 to the plural resource. The text is then uppercased in the default
                // locale.
                RoundedMembersCount(
                    modifier = Modifier,
                    title = stringArgsResource(
                        R.plurals.teams_spots_available,
                        maxTeamSize - team.memberCount
                    )
                        .uppercase(Locale.getDefault()),
                    textColor = Color.Unspecified,
                    borderColor = Color(0xFFACACAC)
                )
            }
        }
    }
}

/**
 * A pill-shaped label with a thin outline and 8sp text. The border is applied before the padding,
 * so the outline wraps the padded text.
 */
@Composable
private fun RoundedMembersCount(
    modifier: Modifier,
    title: String,
    textColor: Color,
    borderColor: Color
) {
    Text(
        modifier = modifier
            .border(
                border = BorderStroke(width = 0.4.dp, color = borderColor),
                shape = CircleShape
            )
            .padding(horizontal = 6.dp, vertical = 5.dp),
        text = title,
        fontSize = 8.sp,
        color = textColor
    )
}

@Composable
fun MemberChip(modifier: Modifier) {
    // Padding comes after the border, so the avatar and the label sit inside the outline.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(1.dp))
            .border(
                BorderStroke(1.dp, primary40),
                RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 6.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar comes from the active user in the composition local. A missing user or a
        // blank picture falls back to the account icon.
        val profilePic = LocalActiveUser.current?.profilePic
        when (profilePic.isNullOrBlank()) {
            true -> Icon(
                imageVector = Icons.Filled.AccountCircle,
                contentDescription = null,
                tint = primary40
            )
            false -> {
                // Coil shows the avatar drawable while loading, on failure and when the data is
                // null, and crossfades to the loaded image, which is cropped into an 18dp circle.
                Image(
                    modifier = Modifier.size(18.dp).clip(CircleShape),
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(data = profilePic)
                            .apply(block = fun ImageRequest.Builder.() {
                                crossfade(true)
                                placeholder(R.drawable.avatar)
                                error(R.drawable.avatar)
                                fallback(R.drawable.avatar)
                            }).build()
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
        }


        // Horizontal padding of 4dp on each side gives this empty spacer an 8dp width.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        // The label is uppercased with the default locale and kept to one ellipsized line.
        Text(
            text = stringResource(id = R.string.teams_team_members_title).uppercase(Locale.getDefault()),
            color = primary40,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
