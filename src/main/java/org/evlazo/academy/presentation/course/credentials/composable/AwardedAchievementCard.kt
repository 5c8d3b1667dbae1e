/*
 * Renders one awarded achievement as an elevated card: an award icon on the left, and beside it a
 * column with the title above a row of a calendar icon and the awarded date. The caller's modifier
 * shapes the inner row rather than the card, while the card wraps its content and takes onClick.
 * Title and date are shown exactly as passed in.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun AwardedAchievementCard(
    modifier: Modifier,
    title: String,
    awardedDate: String,
    onClick: () -> Unit = {},
) {
    // The card builds a fresh Modifier instead of using the parameter, so onClick goes to
    // customRippleEffect on the whole card surface; the 4 dp rounded white background matches the
    // card shape.
    Card(
        modifier = Modifier
            .wrapContentSize()
            .background(color = Color.White, shape = RoundedCornerShape(4.dp))
            .customRippleEffect(onClick = { onClick() }),
        shape = RoundedCornerShape(4.dp),
        elevation = 8.dp,
    ) {
        // The caller's modifier lands here; heightIn caps the row at 121 dp, and because padding
        // comes before background, the white fill sits inside the 16 dp inset.
        Row(
            modifier = modifier
                .heightIn(max = 121.dp)
                .padding(16.dp)
                .background(color = Color.White, shape = RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // 32 dp with 1 dp padding leaves 30 dp for the drawing; a null contentDescription
            // keeps screen readers from announcing it.
            Image(
                painter = painterResource(id = AcademyIcon.credentialsAwarded),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(1.dp)
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // Titles stop after two lines with an ellipsis; at font scale 1 the two 24 sp
                // lines, the 8 dp gap, the 16.5 sp date line and 32 dp of vertical padding total
                // 104.5 dp, under the 121 dp cap if the calendar icon is no taller than its text.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = black70,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.25.sp,
                        lineHeight = 24.sp
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top,
                ) {
                    // ContentScale.None draws the drawable at its own size without scaling.
                    Image(
                        painter = painterResource(id = R.drawable.ic_credentials_calendar),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                    )

                    // The date stays on one line and is cut with an ellipsis rather than wrapping.
                    Text(
                        text = awardedDate,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = gray410,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.5.sp,
                            lineHeight = 16.5.sp
                        )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun AwardedAchievementCardPreview() {
    WHOAcademyTheme {
    }
}
