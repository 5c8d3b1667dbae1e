/*
 * Draws the informational content for a timed assessment: a decorative image followed by a
 * left-padded column holding a title string and a message string, both from resources. It keeps no
 * state and takes no parameters, so its look depends only on resources, theme and the caller's
 * layout. The private preview renders it inside the app theme.
 */
package org.evlazo.academy.presentation.course.assessment._composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun AdditionalTimeScreen() {
    // The image and the column are emitted as siblings with no wrapping layout here, so the
    // caller's layout decides how they stack. A null content description makes accessibility
    // services treat the image as decorative.
    Image(painter= painterResource(id = R.drawable.ic_timed_assessment_info), contentDescription = null)

    Column(
        Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.vle_timed_assessment_info_title),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        // The explicit fontSize of 14.sp takes precedence over the size in the body2 style; only
        // the style's other attributes apply.
        Text(
            text= stringResource(id = R.string.vle_timed_assessment_info_message),
            fontSize = 14.sp,
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview
@Composable
private fun AdditionalTimeScreenPreview() {
    // The theme wrapper lets the MaterialTheme lookups inside resolve against what that theme
    // provides in the preview.
    WHOAcademyTheme {
        AdditionalTimeScreen()
    }
}
