/*
 * Renders a tappable card that shows a fixed certificate title and the caller's awarded-date text
 * next to a certificate icon. CertificateCard builds a Card whose own modifier chain handles
 * clicks. Inside it, a Row holds the icon and a Column with the title and the date. Sizes come
 * from the private constants at the end of the file, and a preview renders the card inside the app
 * theme.
 */
package org.evlazo.academy.presentation.course.credentials.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.gray410

@Composable
fun CertificateCard(
    modifier: Modifier = Modifier,
    awardedDate: String,
    onClick: () -> Unit = {}
) {
    // The Card gets a fresh Modifier rather than the caller's, so tap handling and the white
    // background sit on the card itself. The same cornerRadius shapes both the background and the
    // card, so the white fill matches the card outline.
    Card(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(cornerRadius.dp)
            )
            .customRippleEffect(onClick = { onClick() }),
        shape = RoundedCornerShape(cornerRadius.dp),
        elevation = cardElevation.dp
    ) {
        // The caller's modifier is applied to this inner Row, so its sizing or padding affects the
        // content area rather than the card frame. The height cap includes the padding: 101dp
        // minus 16dp top and 16dp bottom leaves 69dp for content.
        Row(
            modifier = modifier
                .heightIn(max = cardMaxHeight.dp)
                .padding(
                    start = cardPadding.dp,
                    top = cardPadding.dp,
                    end = cardPadding.dp,
                    bottom = cardPadding.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The 1dp padding comes out of the 32dp size, so the icon draws in a 30dp square. The
            // null contentDescription marks it as decorative for accessibility services.
            Image(
                painter = painterResource(id = AcademyIcon.myLearningAchievementCertificate),
                contentDescription = null,
                modifier = Modifier
                    .size(imageSize.dp)
                    .padding(1.dp),
            )

            // fillMaxWidth takes the width left after the 32dp icon and the 16dp gap, so both
            // texts ellipsize at the card's edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // The title is a fixed string resource, so only the date line varies between
                // cards. At default font scale, the 24sp title line, the 8dp spacing and the
                // 16.5sp date line add up to about 48.5dp, which fits within the 69dp left under
                // the height cap.
                Text(
                    text = stringResource(id = R.string.my_achievements_detail_topbar_title),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight.Normal,
                        color = black70,
                        letterSpacing = 0.25.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top
                ) {
                    // ContentScale.None draws the calendar drawable at its intrinsic size without
                    // scaling it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_credentials_calendar),
                        contentDescription = null,
                        contentScale = ContentScale.None
                    )

                    Text(
                        text = awardedDate,
                        style = TextStyle(
                            fontSize = 11.sp,
                            lineHeight = 16.5.sp,
                            fontWeight = FontWeight.Medium,
                            color = gray410,
                            letterSpacing = 0.5.sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * These are plain Ints converted with .dp at each use, so they are all dp values.
 */
private const val cornerRadius = 4
private const val imageSize = 32
private const val cardPadding = 16
private const val cardMaxHeight = 101
private const val cardElevation = 8

/**
 * This is preview only: it passes a sample date string and keeps the defaults for modifier and
 * onClick.
 */
@Composable
@Preview
private fun CertificateCardPreview() {
    WHOAcademyTheme {
        CertificateCard(
            awardedDate = "Awarded on 01 Feb 2023"
        )
    }
}
