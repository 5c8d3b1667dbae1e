/*
 * Renders a white rounded card listing up to three leaderboard ranks (world, continent, country).
 * TopLearnersCard decides from its nullable inputs which rows appear and hands each row's layout
 * to LearnerRow, which draws an icon, a bold rank number and a description. The preview feeds
 * sample values so every row shows.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun TopLearnersCard(
    modifier: Modifier = Modifier,
    worldwideRank: Int?,
    continentRank: Int?,
    countryRank: Int?,
    continent: String?,
    country: String?
) {
    // The shadow and the Surface use the same 16dp rounded shape, so the shadow outline follows
    // the clipped white background.
    Surface(
        modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = blue350,
                spotColor = blue350
            ),
        shape = RoundedCornerShape(16.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The world row needs only the rank, since its description is a fixed string with no
            // arguments.
            if (worldwideRank != null) {
                LearnerRow(
                    icon = AcademyIcon.world,
                    rank = worldwideRank,
                    description = stringResource(R.string.progress_leader_board_world)
                )
            }

            // The spacers are unconditional, so a missing row still leaves its 8dp gap; with every
            // input null the card is 16 + 8 + 8 + 16 = 48dp of empty space.
            Spacer(modifier = Modifier.height(8.dp))

            // Shown only when both the rank and the name are present, because the name is
            // formatted into the progress_leader_board_top string.
            if (continentRank != null && continent != null) {
                LearnerRow(
                    icon = AcademyIcon.flag,
                    rank = continentRank,
                    description = stringResource(R.string.progress_leader_board_top, continent)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Follows the same rule as the continent row and reuses its format string, here with
            // the country name.
            if (countryRank != null && country != null) {
                LearnerRow(
                    icon = AcademyIcon.pin,
                    rank = countryRank,
                    description = stringResource(R.string.progress_leader_board_top, country)
                )
            }
        }
    }
}

@Composable
fun LearnerRow(icon: Int, rank: Int, description: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, leaving the rank and description
        // text to carry the meaning.
        Icon(painter = painterResource(id = icon),
            contentDescription = null, modifier = Modifier.size(24.dp), tint = gray700)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = rank.toString(),
            style = AcademyTextStyles.textStyleBodyMedium(
                textAlign = TextAlign.Start,
                color = gray700,
                weight = FontWeight.W700
            )
        )
        // The 4dp gap separates the bold rank from the description, which uses the default weight.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = description,
            style = AcademyTextStyles.textStyleBodyMedium(
                textAlign = TextAlign.Start,
                color = gray700
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TopLearnersCardPrev() {
    // The same rank, 94, is passed to all three rows and both names are set, so the preview shows
    // every row.
    TopLearnersCard(
        worldwideRank = 94,
        continentRank = 94,
        countryRank = 94, continent = "Europe", country = "Germany"
    )
}
