/*
 * Draws a 40 dp blue strip with a medal, a label from string resources and a trailing arrow, and
 * reports taps through one callback. The outer Column supplies size, background, rounded bottom
 * corners and the click area. The inner Row lays the three items out in one line.
 */
package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun AwardCourseView(modifier: Modifier = Modifier, onClickAwardCourseView: () -> Unit = {}) {
    Column(
        modifier = modifier

            .fillMaxWidth()
            .height(40.dp)
            .background(
                blue01,
                RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)
            )
            .clickable(onClick = onClickAwardCourseView),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(AcademyIcon.awardedMedalFilled),
                contentDescription = null,
                tint =  gray700
            )
            Text(
                text = stringResource(R.string.vle_success_button_text),
                style = AcademyTextStyles.textStyleBodySmall(color = black70, textAlign = TextAlign.Start),
                modifier = Modifier.weight(1f),
            )
            Icon(
                painter = painterResource(AcademyIcon.arrow),
                contentDescription = null,
                tint = gray700,
                modifier = Modifier
                    .size(24.dp)

            )
        }
    }
}

/**
 * Preview uses the default modifier and a no-op callback.
 */
@Preview
@Composable
fun AwardCourseViewPreview() {
    AwardCourseView(onClickAwardCourseView = {})
}
