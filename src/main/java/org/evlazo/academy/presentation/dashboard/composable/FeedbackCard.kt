/*
 * Shows a feedback card with a column of three texts on the left and an illustration on the right.
 * The whole card is the click target and calls onAction. The button-styled label is plain text
 * with no handler of its own. Shapes and typography come from MaterialTheme, which is why the
 * preview wraps the card in the app theme.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun FeedbackCard(onAction: () -> Unit) {
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onAction() },
        shape = MaterialTheme.shapes.large,
        elevation = 4.dp,
        content = {
            Row(
                modifier =
                    Modifier
                        .padding(top = 16.dp, start = 16.dp, end = 8.dp)
                        .fillMaxWidth()
            ) {
                // Weights split the row's width 3 to 1, so the column gets three quarters of the
                // space left after the row's 16 dp start and 8 dp end padding. The row has no
                // bottom padding. The 16 dp below the label and below the image forms the card's
                // bottom margin instead.
                Column(modifier = Modifier.weight(3f)) {
                    Text(
                        stringResource(id = R.string.feed_back_card_title),
                        style = MaterialTheme.typography.h5,
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                    Text(
                        stringResource(id = R.string.feed_back_card_text),
                        style = MaterialTheme.typography.body1,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                    Text(
                        stringResource(id = R.string.feed_back_card_btn_text),
                        style = MaterialTheme.typography.button,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(top = 18.dp, bottom = 16.dp),
                    painter = painterResource(id = R.drawable.feedback_card_img),
                    contentDescription = null
                )
            }
        }
    )
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun FeedbackCardPreview(){
    WHOAcademyTheme {
        FeedbackCard(onAction = {})
    }
}
