/*
 * Renders one pending credential as a tappable, elevated card. The card shows a pending icon
 * beside a column holding the credential's display name and a smaller row with a calendar icon and
 * a one-line label. The caller's modifier goes on the inner row, not the card, so outside size and
 * placement rules shape the content area while the card only wraps its content. A tap anywhere on
 * the card calls onClick, which does nothing by default.
 */
package org.evlazo.academy.presentation.course.credentials.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.credential.CredentialsListModel
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray410

@Composable
fun PendingAchievementCard(
    modifier: Modifier,
    achievement: CredentialsListModel,
    onClick: () -> Unit = {}
) {
    // The card builds its own modifier chain. The background uses the same 4dp rounded shape as
    // the card so the corners match, and clickable comes after it so the whole rounded area takes
    // taps.
    Card(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.White, shape = RoundedCornerShape(4.dp))
            .clickable(
                onClick = { onClick() },
            ),
        shape = RoundedCornerShape(4.dp),
        elevation = 8.dp,
    ) {
        // heightIn caps the row at 101dp. The 16dp padding on top and bottom leaves 69dp for the
        // icon and text column, and two 24sp title lines plus the 8dp gap already use 56dp at the
        // default font scale.
        Row(
            modifier = modifier
                .heightIn(max = 101.dp)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .background(Color.White, shape = RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is fixed at 32dp, and its 1dp padding leaves 30dp for the drawing. A null
            // contentDescription makes accessibility services treat it as decorative.
            Image(
                painter = painterResource(id = AcademyIcon.credentialsPending),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(1.dp),
            )
            // fillMaxWidth takes only the width left after the icon and the 16dp gap, so long text
            // ellipsizes inside the card instead of widening it.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Long names are cut after two lines and end with an ellipsis.
                Text(
                    text = achievement.displayName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = gray410,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        letterSpacing = 0.25.sp,
                        lineHeight = 24.sp,
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.Start
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // ContentScale.None draws the calendar icon at its own size, without scaling
                    // it to fit.
                    Image(
                        painter = painterResource(id = AcademyIcon.achievementPendingCalendar),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                    )
                    Text(
                        text = achievement.displayName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = gray410,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.W500,
                            letterSpacing = 0.5.sp,
                            lineHeight = 16.5.sp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The card reads only displayName, so the course key in this sample is a placeholder.
 */
@Composable
@Preview(showBackground = true)
private fun PendingAchievementCardPreview() {
    // The sample renders inside WHOAcademyTheme. An empty Modifier is passed because the modifier
    // parameter has no default value.
    WHOAcademyTheme {
        PendingAchievementCard(
            modifier = Modifier,
            achievement = CredentialsListModel(
                courseKeyString = "",
                displayName = "Not Now Mask"
            )
        )
    }
}
