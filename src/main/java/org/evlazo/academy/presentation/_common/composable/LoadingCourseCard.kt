/*
 * Draws a skeleton of a course card to show while the real card's content is not yet available.
 * The card holds an image-sized box on the left and a column of three text blocks on the right.
 * One shimmering placeholder modifier is built per composition and shared by the box and all three
 * texts, so they are drawn with the same color and highlight. The texts are covered by the
 * placeholder, so their string resources only set each block's width and number of lines.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.placeholder.material.placeholder

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun LoadingCourseCard(
    modifier: Modifier = Modifier,
    cardHeight: Int = 120,
) {
    val highlight = PlaceholderHighlight.shimmer(highlightColor = Color(0xFFE3E9F3))
    // With visible fixed at true the placeholder is always drawn. The chain starts from a bare
    // Modifier, so the caller's modifier never reaches the inner pieces.
    val placeholderModifier =
        Modifier.placeholder(visible = true, color = Color(0xFFF4F6FA), highlight = highlight)
    // The card's height follows its content. As a worked case, the 103 dp box plus 8 dp of row
    // padding above and below makes the card 119 dp tall. If the card is wider than tall, 16
    // percent of that shorter side gives corners of about 19 dp.
    Card(
        modifier = modifier
            .wrapContentHeight(),
        // Corner size given in percent
        shape = RoundedCornerShape(16),
        elevation = 10.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The box gets the shared placeholder modifier, not the modifier passed into
            // LoadingCourseCard.
            LoadingImageCard(
                cardHeight = cardHeight,
                modifier = placeholderModifier
            )

            // The Row measures the fixed-size box first, so fillMaxWidth here takes only the width
            // left beside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // One line, cut with an ellipsis, forms the short top bar.
                Text(
                    text = stringResource(id = R.string.dev_short_shimmer_text),
                    style = robotoTypography.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = placeholderModifier,
                )

                // The padding gives this empty Spacer a height of 5 dp, which becomes the gap
                // between text blocks.
                Spacer(modifier = Modifier.padding(top = 5.dp))

                // This block and the next are identical; each can wrap to two lines.
                Text(
                    text = stringResource(id = R.string.dev_long_shimmer_text),
                    color = Color.Black,
                    fontWeight = FontWeight.W600,
                    lineHeight = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = placeholderModifier,
                )
                Spacer(modifier = Modifier.padding(top = 5.dp))
                Text(
                    text = stringResource(id = R.string.dev_long_shimmer_text),
                    color = Color.Black,
                    fontWeight = FontWeight.W600,
                    lineHeight = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = placeholderModifier,
                )
            }
        }
    }
}

@Composable
fun LoadingImageCard(
    cardHeight: Int,
    modifier: Modifier,
) {
    // The box has no content, so the placeholder is all it shows, and its size stays 94 by 103 dp
    // whatever cardHeight is.
    Box(
        modifier = modifier
            .width(94.dp)
            .height(103.dp),
    )
}

/**
 * The preview uses the default modifier and cardHeight.
 */
@Preview
@Composable
private fun LoadingCourseCardPreview() {
    LoadingCourseCard()
}
