/*
 * Builds the partner About section: a box that layers the logo card over an optional cover image,
 * followed by a column with the headline and info text. When a cover exists, the card is offset
 * 20dp from the start and 105dp from the top, so it overlaps the lower part of the 170dp image.
 * Without a cover, the card sits alone at the top-left. Missing text fields render as empty
 * strings.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.presentation.course.overview.CourseOverviewDescriptionText

/**
 * Item content for the partner About section.
 */
@Composable
internal fun LearningSpaceAboutContent(
    learningSpaceAboutDetails: LearningSpaceAboutModel?,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // This is false for a null model or a null cover, because the safe call yields null rather
        // than true, and null == false is false. In those cases the image is skipped.
        if (learningSpaceAboutDetails?.coverImage?.isNullOrEmpty() == false) {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(learningSpaceAboutDetails?.coverImage)
                        .crossfade(true)
                        .placeholder(R.drawable.ic_iarc_res_placeholder)
                        .error(R.drawable.ic_iarc_res_placeholder)
                        .fallback(R.drawable.ic_iarc_res_placeholder)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // The same cover check drives both padding values. With a cover, the 71dp card placed
        // 105dp down ends at 176dp, 6dp past the bottom of the 170dp image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = if (learningSpaceAboutDetails?.coverImage?.isNullOrEmpty() == false) 20.dp else 0.dp,
                    top = if (learningSpaceAboutDetails?.coverImage?.isNullOrEmpty() == false) 105.dp else 0.dp
                )
                .align(Alignment.BottomStart),
        ) {
            // The background is main100 when there is no logo, behind the white name text, and
            // white behind a logo. The 110dp minimum width stops short names from shrinking the
            // card.
            Card(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier
                    .widthIn(min = 110.dp)
                    .height(71.dp),
                backgroundColor = if (learningSpaceAboutDetails?.logo.isNullOrEmpty()) AcademyColor.main100 else Color.White,
                elevation = 8.dp
            ) {
                PartnerAboutCardContent(learningSpaceAboutDetails)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
    ) {
        // These spacers use top padding rather than height to add 20, 10 and 24dp gaps around the
        // texts.
        Spacer(modifier = Modifier.padding(top = 20.dp))
        // A null model, about or field yields an empty string, so both text slots are always
        // composed.
        CourseOverviewDescriptionText(learningSpaceAboutDetails?.about?.shortHeadLine ?: "")
        Spacer(modifier = Modifier.padding(top = 10.dp))
        CourseOverviewDescriptionText(learningSpaceAboutDetails?.about?.info ?: "")
        Spacer(modifier = Modifier.padding(top = 24.dp))
    }
}
