/*
 * Draws a shimmering skeleton of a certificate card, shown while the real certificate loads. One
 * placeholder modifier with a shimmer highlight is built once and reused on each grey block. The
 * blocks are a tall banner, six full-width text lines, one shorter closing line and an undecorated
 * bottom gap. Widths come from the device screen width in dp, so the skeleton scales with the
 * screen.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun CertificateLoadingScreen(paddingValues: PaddingValues) {

    // screenWidthDp is an Int; it is turned into a Double so fractional widths can be derived. For
    // example, a 400dp screen gives a 368dp card and a 240dp short line.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toDouble()
    val sixtyPercentScreenWidth = (0.6 * screenWidth).dp
    val shimmerInstance =
        PlaceholderHighlight.shimmer(highlightColor = Color(0xFFE3E9F3))
    // Passing true keeps the placeholder always visible. Chaining this one modifier into each
    // block keeps its color and shimmer the same everywhere.
    val fadeEffectModifier = Modifier.placeholder(
        true, color = Color(0xFFF4F6FA),
        highlight = shimmerInstance
    )
    // Only the top padding comes from paddingValues; the start, end and bottom padding are fixed
    // at 16dp.
    Column(
        modifier = Modifier.wrapContentSize().padding(
            start = 16.dp,
            top = paddingValues.calculateTopPadding(),
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card is 92% of the screen width, measured from the full screen and not from the
        // padded space.
        Card(
            modifier = Modifier.width(screenWidth.times(.92).dp).background(color = Color.White),
            shape = RoundedCornerShape(8.dp),
            elevation = 3.dp
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = fadeEffectModifier
                        .fillMaxWidth()
                        .height(165.dp)

                )

                LazyColumn(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Six full-width 22dp bars stand in for lines of certificate text.
                    items(6) {
                        Box(
                            modifier = fadeEffectModifier
                                .fillMaxWidth()
                                .height(22.dp)
                        )
                    }
                    // This bar is 60% of the screen width, so the last text line looks shorter.
                    item {
                        Box(
                            modifier = fadeEffectModifier
                                .width(sixtyPercentScreenWidth)
                                .height(22.dp)

                        )
                    }
                    // This box uses a plain Modifier with no placeholder, so it only adds 40dp of
                    // empty space at the card's bottom.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)

                        )
                    }
                }
            }
        }

    }
}

@Preview
@Composable
fun CertificateLoadingScreenPreview() {
    // The preview passes 24dp top padding, which the screen applies as its top inset.
    CertificateLoadingScreen(PaddingValues(top = 24.dp))
}
