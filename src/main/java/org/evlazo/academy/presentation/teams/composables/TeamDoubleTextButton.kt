/*
 * Draws a full-width clickable row with a rounded, bordered outline. The left side shows a title
 * and an optional subtitle. The right side shows an optional "+count" badge, followed by either a
 * progress spinner or a chevron. The four previews show the plain, subtitled, counted and loading
 * states. No state is held here, so what is shown changes only when the caller recomposes with new
 * arguments.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.neutral60

/**
 * Uses all defaults: blank subtitle, zero count and not loading, so only the black title and the
 * chevron appear.
 */
@Preview
@Composable
private fun TeamIconDoubleTextPreview() {
    TeamDoubleTextButton(
        title = stringResource(R.string.teams_team_discussions_title),
        onClick = {}
    )
}

/**
 * The subtitle "Health Diagnosis" is shown as "Health diagnosis", and the title drops to the small
 * gray caption style.
 */
@Preview
@Composable
private fun TeamIconDoubleTextPreview2() {
    TeamDoubleTextButton(
        title = "Topic*", subtitle = "Health Diagnosis",
        onClick = {}
    )
}

/**
 * A count of 13 adds a "+13" badge before the chevron.
 */
@Preview
@Composable
private fun TeamIconDoubleTextPreview3() {
    TeamDoubleTextButton(
        title = stringResource(R.string.teams_team_discussions_title), count = 13,
        onClick = {}
    )
}

/**
 * Loading swaps the chevron for a spinner in the same slot.
 */
@Preview
@Composable
private fun TeamIconDoubleTextPreview4() {
    TeamDoubleTextButton(
        title = stringResource(R.string.teams_team_discussions_title), isLoading = true,
        onClick = {}
    )
}

/**
 * The defaults "" and 0 hide the subtitle and badge, and a negative count also hides the badge.
 */
@Composable
fun TeamDoubleTextButton(
    title: String,
    subtitle: String = "",
    count: Int = 0,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {

    // The clip comes before clickable so the ripple stays inside the rounded corners. The border
    // is drawn before the padding, so the 16dp of space falls inside the outline.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Color(0xFFACACAC),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = if (subtitle.isNotBlank()) {
                        MaterialTheme.typography.caption.copy(
                            color = neutral60
                        )
                    } else MaterialTheme.typography.subtitle2.copy(
                        color = Color.Black
                    )
                )
                if (subtitle.isNotBlank()) {
                    // The whole subtitle is lowercased first and then only its first letter is
                    // capitalized, so "HEALTH DIAGNOSIS" becomes "Health diagnosis".
                    Text(
                        text = subtitle.lowercase(Locale.ROOT)
                            .capitalize(androidx.compose.ui.text.intl.Locale.current)
                    )
                }
            }
        }
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge appears only for a count above zero.
            if (count > 0) {
                Text(
                    text = "+$count",
                    Modifier.border(
                        BorderStroke(
                            0.4.dp,
                            Color(0xFFACACAC)
                        ), CircleShape
                    ).padding(horizontal = 6.dp, vertical = 5.dp),
                    fontSize = 8.sp
                )
                // Horizontal padding of 4dp on each side leaves an 8dp gap between the badge and
                // the icon.
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
            if (isLoading) {
                // At 24dp the spinner matches the default Material icon size, so the row keeps its
                // layout when loading toggles.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp)
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null
                )
            }

        }
    }
}
