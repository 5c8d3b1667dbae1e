/*
 * Builds a full-screen empty state from resource ids: an image, a heading, a subtitle and an
 * optional button, stacked and centered in one scrollable Column. Callers choose the drawable and
 * strings, which painterResource and stringResource resolve during composition. The button appears
 * only when the caller supplies both its label and its click handler, so the same screen can serve
 * as a plain notice or as a call to action. The preview wraps it in WHOAcademyTheme with sample
 * resources.
 */
package org.evlazo.academy.presentation._common.composable.empty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoButton
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun EmptyDataScreen(
    @DrawableRes imageResourceId: Int,
    @StringRes textId: Int,
    @StringRes subtitleId: Int,
    @StringRes buttonTextId: Int? = null,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 48.dp, horizontal = 24.dp)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(imageResourceId),
            contentDescription = null
        )
        // An empty Spacer's padding applies on both sides, so the 8.dp, 4.dp and 16.dp spacers
        // here leave gaps of 16dp, 8dp and 32dp.
        Spacer(modifier = Modifier.padding(8.dp))
        Text(
            text = stringResource(textId),
            style = robotoTypography.subtitle1,
            textAlign = TextAlign.Center,
            color = Color.Black,
        )
        Spacer(modifier = Modifier.padding(4.dp))
        Text(
            text = stringResource(subtitleId),
            style = robotoTypography.body1,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.padding(16.dp))
        // Both values must be non-null; a label without a handler, or a handler without a label,
        // shows no button.
        if (onClick != null && buttonTextId != null) {
            WhoButton(modifier = Modifier.fillMaxWidth(), textId = buttonTextId, onClick = { onClick() })
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun EmptyDataScreenPreview() {
    WHOAcademyTheme {
        EmptyDataScreen(
            imageResourceId = R.drawable.ic_sad_book,
            textId = R.string.you_don_t_have_an_assigned_course_yet,
            subtitleId = R.string.you_don_t_have_an_assigned_course_yet_subtitle,
            buttonTextId = R.string.general_enroll,
            onClick = {},
        )
    }
}
