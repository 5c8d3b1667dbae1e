package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun ContentBlocked(
    modifier: Modifier = Modifier,
    isShowContent: Boolean = false,
    isReleaseDate: Boolean = false
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Draws only when content is hidden. When content is shown, only the
        // empty Box is laid out, still taking the caller's modifier.
        if (!isShowContent) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // lockedDateDependancy is drawn when isReleaseDate is set, otherwise
                // lockedCompletion.
                Image(
                    painter = painterResource(
                        if (isReleaseDate) AcademyIcon.lockedDateDependancy else AcademyIcon.lockedCompletion
                    ),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.vle_locked_title),
                    style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Center, gray700)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ContentBlockedPreview() {
    // Both flags keep their false defaults, so this preview renders the completion lock.
    ContentBlocked(
        modifier = Modifier
    )
}
