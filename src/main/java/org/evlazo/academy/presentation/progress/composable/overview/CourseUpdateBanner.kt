/*
 * Draws a dismissible notice with the given message on a blue surface with rounded corners: an
 * info icon and the text on the left, and a close icon on the right. The banner keeps no state of
 * its own, so it stays on screen until the caller stops composing it in response to onClose.
 */
package org.evlazo.academy.presentation.progress.composable.overview

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun CourseUpdateBanner(
    message: String,
    onClose: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = blue01,
    ) {
        // The outer padding is 8dp on each side, so a 300dp-wide banner leaves 284dp for its
        // content.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is the only weighted child of the outer row, so it takes all the width the
            // close icon leaves, whatever the 0.7 value is. For example, 284dp minus the 24dp icon
            // and the 8dp gap leaves 252dp.
            Row(
                modifier =
                    Modifier
                        .weight(0.7f),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(AcademyIcon.assessmentInfoIcon),
                    contentDescription = "Info",
                    modifier =
                        Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                    tint = gray700,
                )
                // The text is also the only weighted child of its row, so it fills what the 24dp
                // info icon and the 8dp gap leave. For example, 252dp leaves 220dp for the text,
                // and a long message wraps onto more lines rather than pushing the close icon out.
                Text(
                    modifier = Modifier.weight(0.5f),
                    text = message,
                    style =
                        AcademyTextStyles.textStyleBodyMedium(
                            textAlign = TextAlign.Start,
                            color = gray700,
                            lineBreak =
                                LineBreak(
                                    strategy = LineBreak.Strategy.Simple,
                                    strictness = LineBreak.Strictness.Default,
                                    wordBreak = LineBreak.WordBreak.Default,
                                ),
                        ),
                )
            }
            // The tap target is just the 24dp icon, and each tap calls onClose once.
            Icon(
                modifier =
                    Modifier
                        .size(24.dp)
                        .clickable { onClose() },
                painter = painterResource(AcademyIcon.close),
                contentDescription = "Close",
                tint = gray700,
            )
        }
    }
}

/**
 * The two annotations render the same preview twice, once in the default mode and once in night
 * mode, so both themes can be checked.
 */
@Preview(showBackground = true)
@Preview(
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
private fun CourseUpdateBannerPrev() {
    WHOAcademyTheme {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
        ) {
        }
    }
}
