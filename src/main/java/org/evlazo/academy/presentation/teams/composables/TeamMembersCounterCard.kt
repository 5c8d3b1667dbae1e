/*
 * Draws a clickable, bordered card row. An icon and a title sit on the left. On the right are a
 * few circular member avatars, a "+N" badge for members not pictured, and then either a loading
 * spinner or a chevron. When the viewer is a member, their own avatar from LocalActiveUser is
 * drawn first and takes one of the three picture slots. A local counter tracks how many avatars
 * were drawn, so the badge shows exactly the members left over.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import org.evlazo.academy.R
import org.evlazo.academy.domain.interactors.user.LocalActiveUser

/**
 * Total number of avatar slots when the active user is not a member.
 */
const val MAX_USERS_TO_SHOW = 3

/**
 * Slots left for other members once the active user's own avatar takes one of the three.
 */
const val MIN_USERS_TO_SHOW = 2


@Composable
fun TeamMembersCounterCard(
    @DrawableRes drawable: Int,
    title: String,
    membersProfilePictures: List<String>,
    totalCountUsers: Int,
    isUserMember: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // Counts the avatars drawn. It is reset on every composition and starts at 1 when the active
    // user's picture is drawn separately below.
    var displayedMembers = 0
    if (isUserMember) displayedMembers = 1

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .fillMaxWidth()
            .border(
                1.dp,
                Color(0xFFACACAC),
                RoundedCornerShape(8.dp),
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(id = drawable), null, modifier = Modifier.size(32.dp))

            Spacer(modifier = Modifier.padding(horizontal = 8.dp))

            Text(text = title, fontWeight = FontWeight.SemiBold)
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                if (isUserMember) {
                    TeamMembersProfilePicture(
                        path = LocalActiveUser.current?.profilePic ?: "",
                        isUserMember = isUserMember
                    )
                }

                // Either way, at most three pictures appear in total.
                val maxUsersDisplayed = if (isUserMember) {
                    MIN_USERS_TO_SHOW
                } else {
                    MAX_USERS_TO_SHOW
                }

                // take() returns fewer items when the list is shorter, so the counter only counts
                // pictures actually drawn. For example, with a member user, five pictures and a
                // total of 10, two are drawn, the counter reaches 3, and the badge reads "+7".
                membersProfilePictures.take(maxUsersDisplayed).forEach { profilePicture ->
                    TeamMembersProfilePicture(
                        path = profilePicture
                    )
                    displayedMembers++
                }

                // Members not shown as a picture are summarised as "+N"
                val remaining = totalCountUsers - displayedMembers
                // If the total is equal to or less than the pictures drawn, remaining is zero or
                // negative and no badge appears.
                if (remaining > 0) {
                    Text(
                        text = "+$remaining",
                        modifier = Modifier
                            .border(
                                border = BorderStroke(0.4.dp, color = Color(0xFFACACAC)),
                                shape = CircleShape
                            )
                            .padding(horizontal = 7.dp, vertical = 7.dp),
                        fontSize = 8.sp,
                    )
                }
            }
            // The spinner takes the chevron's place while loading, so the trailing slot holds only
            // one of the two.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    null
                )
            }
        }
    }
}

@Composable
private fun TeamMembersProfilePicture(
    path: String,
    isUserMember: Boolean = false
) {
    // The same avatar drawable is used as placeholder, error and fallback image. Every picture
    // therefore shows something even before or without a successful load.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(path)
                .crossfade(true)
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .fallback(R.drawable.avatar)
                .build()
        ),
        contentDescription = null,
        modifier = Modifier
            .size(25.dp)
            .clip(CircleShape)
            .border(1.dp, if (isUserMember) MaterialTheme.colors.primary else Color.White, CircleShape),
        contentScale = ContentScale.Crop
    )
}


@Composable
@Preview
private fun TeamMembersCounterCardPreview() {
    // With the user as a member, three pictures and a total of 3, only two pictures are taken, the
    // counter reaches 3, remaining is 0, and no badge is shown.
    TeamMembersCounterCard(
        drawable = R.drawable.ic_team_members,
        title = "Members",
        membersProfilePictures = listOf(
            "kke",
            "kke",
            "kke"
        ),
        totalCountUsers = 3,
        isUserMember = true,
        isLoading = false,
        onClick = {}
    )
}
