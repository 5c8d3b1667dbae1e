/*
 * Renders the start page of a timed assessment as one scrollable column: a card with an icon, a
 * title, a message built from the time limit and a pill-shaped start button, then the
 * AdditionalTimeScreen composable in a padded row. The start button only forwards clicks to the
 * caller's onStart callback, so starting the assessment is left to the caller. Apart from the
 * scroll position, the screen holds no state of its own.
 */
package org.evlazo.academy.presentation.course.assessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.course.assessment._composable.AdditionalTimeScreen
import org.evlazo.academy.util.extensions.stringArgResource



// Content of the start button: upper-cased label in white, using the button typography
internal val StartTimedAssessmentButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.vle_timed_assessment_start).uppercase(Locale.ROOT),
        modifier = Modifier.padding(horizontal = 92.dp, vertical = 16.dp),
        color = Color.White,
        style = MaterialTheme.typography.button
        )
}

/**
 * Lambda form of the preview. It calls the screen with a no-op onStart and the default time limit,
 * and applies no theme, so its colors come from whatever theme surrounds it.
 */
internal val StartTimedAssessmentScreenPreview: @Composable () -> Unit = {
    StartTimedAssessmentScreen(
        onStart = {}
        )
}

/**
 * timeLimit is already text, and it is only substituted into the message; nothing here checks or
 * converts it.
 */
@Composable
fun StartTimedAssessmentScreen(
    modifier: Modifier = Modifier,
    onStart: () -> Unit,
    timeLimit: String = "30"
) {
    // verticalScroll lets the card and the extra-time row scroll when together they are taller
    // than the screen.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Card(
            modifier = Modifier.padding(16.dp), elevation = 8.dp
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(bottom = 24.dp)
            ) {
                // spacedBy adds space only between children, so this spacer gives the top gap:
                // 16dp plus the 24dp spacing before the image makes 40dp.
                Spacer(Modifier.height(16.dp))
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(painter = painterResource(R.drawable.ic_assessment_timed), contentDescription = null)
                Text(
                    text = stringResource(R.string.vle_timed_assessment_title),
                    color = MaterialTheme.colors.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                // stringArgResource fills the resource's argument with timeLimit, for example "30"
                // with the default.
                Text(
                    text = stringArgResource(R.string.vle_timed_assessment_message, timeLimit),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
                // clip comes before background so that the primary fill is drawn inside the
                // rounded shape. RoundedCornerShape(50) means 50 percent corners, which gives
                // fully round ends.
                TextButton(
                    onClick = { onStart() },
                    content = {
                        Text(
                            text = stringResource(R.string.vle_start),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                            color = MaterialTheme.colors.onPrimary
                        )
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colors.primary)
                )
            }
        }
        // The 16dp padding matches the card's padding, so the row lines up with the card's edges.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            AdditionalTimeScreen()
        }
    }
}

/**
 * Studio preview that renders the screen inside WHOAcademyTheme with a no-op start callback.
 */
@Preview
@Composable
private fun StartTimedAssessmentScreenPreview() {
    WHOAcademyTheme {
        StartTimedAssessmentScreen(onStart = {})
    }
}
