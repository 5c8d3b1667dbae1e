/*
 * Draws a full-width enroll banner: a centered title, a subtitle and an outlined pill-shaped
 * action that forwards taps to onClick. It holds no state. All text comes from string resources
 * and all colors from the shared palette, so most changes to wording or color belong there.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue100
import org.evlazo.academy.presentation._common.ui.blue400
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700

/**
 * The empty-lambda default for onClick lets callers such as the preview place the banner without
 * handling taps.
 */
@Composable
fun EnrollTodayBanner(onClick: () -> Unit = {}) {
    // RoundedCornerShape(20) is percent-based: each corner is rounded by 20 percent of the card's
    // shorter side, so the curve grows with the banner's height.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        shape = RoundedCornerShape(20),
        backgroundColor = blue100
    ) {
        Column(modifier = Modifier.padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(R.string.home_screen_enroll_banner_title),
                color = black70,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.home_screen_enroll_banner_sub_title),
                color = gray700,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            // Modifier order shapes the button. The first top padding spaces it from the subtitle
            // outside the outline, then the border is drawn, then the next padding sits inside the
            // outline. The 100.dp radius is larger than half the pill's height, so the ends render
            // fully round.
            Text(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .border(
                            width = 1.dp,
                            color = blue400,
                            shape = RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 32.dp, vertical = 8.dp)
                        .clickable { onClick() },
                text = stringResource(R.string.home_screen_enroll_banner_button_title),
                color = blue500,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Rendered outside any app theme, so the Card's background and shape come only from the explicit
 * arguments.
 */
@Preview
@Composable
fun Prev(){
    EnrollTodayBanner()
}
