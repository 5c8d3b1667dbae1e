/*
 * Draws a left-aligned row holding a download action and then a share action, each built by one
 * shared icon-and-label composable that forwards taps to the caller's callback. The outer row only
 * sets layout and passes the lambdas on. The inner composable resolves the drawable and string
 * resource ids during composition and applies the app's medium body text style. Previews render
 * the pair and each single button with empty callbacks.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun DownloadShareButtons(
    onShareClick: () -> Unit,
    onDownloadClick: () -> Unit,
) {
    // Buttons sit 8dp apart from the start edge, so the download button always comes first and
    // share second.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        DownloadShareTextButton(
            icon = R.drawable.ic_achievement_detail_download_blue,
            buttonText = R.string.achievements_download,
            onClick = { onDownloadClick() }
        )

        DownloadShareTextButton(
            icon = R.drawable.ic_achievement_detail_share_blue,
            buttonText = R.string.achievements_share,
            onClick = { onShareClick() }
        )
    }
}

@Composable
fun DownloadShareTextButton(
    @DrawableRes icon: Int,
    @StringRes buttonText: Int,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 8dp and 4dp margins lie outside the tap area and only
    // the icon-and-label region reacts to touches.
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .clickable { onClick.invoke() },
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description leaves the icon silent for accessibility, so the label carries the
        // meaning. ContentScale.None draws the drawable unscaled inside the 24dp box.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None
        )
        Text(
            text = stringResource(buttonText),
            style = AcademyTextStyles.textStyleBodyMedium()
        )
    }
}

@Preview
@Composable
fun DownloadButtons() {
    // No-op callbacks let the row render in the preview without any screen logic.
    DownloadShareButtons(
        onShareClick = {},
        onDownloadClick = {}
    )
}

@Preview
@Composable
fun DownloadTextButtonPreview() {
    DownloadShareTextButton(
        icon = R.drawable.ic_achievement_detail_download_blue,
        buttonText = R.string.achievements_download,
        onClick = { }
    )
}

@Preview
@Composable
fun ShareTextButtonPreview() {
    DownloadShareTextButton(
        icon = R.drawable.ic_achievement_detail_share_blue,
        buttonText = R.string.achievements_share,
        onClick = { }
    )
}
