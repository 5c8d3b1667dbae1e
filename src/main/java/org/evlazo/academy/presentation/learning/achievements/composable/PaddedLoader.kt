/*
 * Draws a loading placeholder for a course section: an optional shimmering title bar above a
 * horizontally scrolling row of four course-card skeletons. The outer Column stacks the label row
 * and the card row. The label row is always part of the layout, even when it has no children, so
 * the gap between the two rows is applied either way. The hideImage flag is passed unchanged to
 * every card skeleton.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.course_card.VerticalCourseCardSkeletonLoaderComponent
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Fixed height for the title placeholder, so the shimmer bar keeps the same size whatever the text
 * style's line height is.
 */
private val TextHeight = 16.dp

@Composable
fun PaddedLoader(
    showTitleTextSkeletonLoader: Boolean = false,
    hideImage: Boolean = false
){
    // The gap between the title row and the cards is 6dp + 10dp, which is 16dp.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(
            6.dp + 10.dp,
            Alignment.Top,
        ),
        horizontalAlignment = Alignment.Start,

    ) {
        // Label Skeleton
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.Start,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the flag is false, the Row stays empty, but the Column still applies the 16dp
            // gap after it.
            if(showTitleTextSkeletonLoader){
                // The text is never visible, because the placeholder is always on. The resource
                // string only sets how wide the rounded shimmer bar is.
                Text(
                    text = stringResource(R.string.dev_long_shimmer_text),
                    modifier = Modifier
                        .placeholder(
                            visible = true,
                            color = blue01,
                            shape = CircleShape,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color(0XFFE3E9F3)
                            )
                        )
                        .height(TextHeight),
                    style = AcademyTextStyles.textStyleLabelMedium(gray430)

                )
            }

        }

        // Cards Skeleton
        LazyRow(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(
                16.dp,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading spacer scrolls with the cards. Together with the 16dp item spacing, it
            // puts the first card 32dp (16dp + 16dp) from the row's start edge.
            item {
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )
            }
            // The number of skeleton cards is fixed at four, whatever the real list will hold.
            items(4) {
                VerticalCourseCardSkeletonLoaderComponent(hideImage)
            }
            // The trailing spacer mirrors the leading one, so the last card ends 32dp before the
            // end of the scrolled content.
            item {
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                )
            }
        }
    }
}
