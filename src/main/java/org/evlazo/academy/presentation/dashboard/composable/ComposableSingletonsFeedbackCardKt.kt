/*
 * Holds two shared composable lambdas for the dashboard feedback card, kept as properties of one
 * internal object. The first stacks a centered column: a feedback bubble icon, a black h6 title, a
 * gray message and an uppercased action label outlined in blue400. The second renders FeedbackCard
 * with an empty lambda argument.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.evlazo.academy.presentation._common.ui.blue400
import org.evlazo.academy.presentation._common.ui.robotoTypography

/**
 * ComposableSingletonsFeedbackCardKt.kt
 *
 */
@Suppress("ktlint")
internal object ComposableSingletonsFeedbackCardKt {
    //region Lambda-1
    internal var `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // title below to carry the meaning.
            Image(
                painter = painterResource(id = org.evlazo.academy.R.drawable.ic_feedback_bubble),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // fillMaxWidth gives the title the full column width, so TextAlign.Center centers it
            // across the card rather than only within its own wrapped width.
            Text(
                text = stringResource(
                    org.evlazo.academy.R.string.dashboard_feedback_title
                ),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = robotoTypography.h6
            )
            Text(
                text = stringResource(
                    org.evlazo.academy.R.string.dashboard_feedback_message
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Gray,
                textAlign = TextAlign.Center
            )
            // Modifier order shapes the button. The top padding separates it from the message, the
            // border encloses what follows, and the inner padding leaves 16dp by 8dp between the
            // outline and the text. uppercase() applies locale-invariant rules.
            Text(
                text = stringResource(
                    org.evlazo.academy.R.string.dashboard_feedback_button
                ).uppercase(),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .border(1.dp, blue400, RoundedCornerShape(4.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = blue400
            )
        }
    }
    //endregion

    //region Lambda-2
    internal var `lambda-2`: @Composable () -> Unit = {
        FeedbackCard { }
    }
    //endregion
}
