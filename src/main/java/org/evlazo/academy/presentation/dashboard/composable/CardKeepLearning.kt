/*
 * Shows a full-width, clickable dashboard card with an illustration on the left and a title above
 * a short body text on the right. Taps are passed to the caller through onClick. The row splits
 * its width between the two sides in a 0.2 to 0.8 ratio. A preview renders the card inside the app
 * theme with an empty click handler.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.TextBodySmallCompose
import org.evlazo.academy.presentation._common.ui.TextTitleMediumCompose
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun CardKeepLearning(
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        shape = MaterialTheme.shapes.large
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.view_padding))
        ) {
            // Weights share the width left after padding and the fixed spacer. For example, with
            // 300 px free, the image box gets 60 px and the text box gets 240 px.
            Box(modifier = Modifier.weight(0.2f)) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_lifelong),
                    contentDescription = null
                )
            }

            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.spacing_4))
            )

            // The row is as tall as its tallest child, and centering keeps the text box in the
            // middle of that height.
            Box(
                modifier = Modifier
                    .weight(0.8f)
                    .align(CenterVertically)
            ) {
                Column {
                    TextTitleMediumCompose(
                        stringResource(id = R.string.keep_your_learning_desc),
                        modifier = Modifier.fillMaxWidth()
                    )

                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.spacing_3))
                    )

                    TextBodySmallCompose(
                        stringResource(id = R.string.keep_your_learning_content),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

        }

    }
}

@Preview
@Composable
private fun CardKeepLearningPreview() {
    WHOAcademyTheme {
        // The trailing lambda is the onClick handler, which does nothing in the preview.
        CardKeepLearning {

        }
    }
}
