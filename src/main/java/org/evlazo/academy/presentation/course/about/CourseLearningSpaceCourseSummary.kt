/*
 * Renders a clickable summary card for a learning space, stacking a fixed-size logo, the space
 * name, its short headline and a "view more" row from top to bottom. The logo painter comes from
 * loadLearningSpaceLogo, which has Coil load the logo address and show the given placeholder
 * drawable while loading, on failure, or when there is no address. A null model still draws the
 * card, with empty texts and the placeholder logo.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.robotoTypography

/**
 * The model is nullable so the card can be drawn before data arrives; each field read uses a safe
 * call with an empty-string or placeholder fallback.
 */
@Composable
fun CourseLearningSpaceCourseSummary(
    model: LearningSpaceCourseSummaryModel?,
    onClick: () -> Unit,
) {
    // customRippleEffect makes the whole card tappable, and the same onClick is also wired to the
    // view-more row below.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = { onClick() }),
        shape = RoundedCornerShape(10),
        elevation = 5.dp,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // ContentScale.Fit scales the logo to fit inside the 120 by 58 dp box while keeping
            // its aspect ratio, so a wide logo leaves empty space above and below instead of being
            // cropped.
            Image(
                painter = loadLearningSpaceLogo(model?.logo, AcademyIcon.placeHolderPartnerLogo),
                contentDescription = null,
                modifier = Modifier
                    .width(120.dp) // Sabit genişlik
                    .height(58.dp) // Sabit yükseklik
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Fit // Görseli sığdır
            )

            // title (Başlık)
            Text(
                text = model?.name ?: "",
                modifier = Modifier
                    .padding(vertical = 10.dp),
                color = black70,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                style = robotoTypography.body1
            )

            // description (Açıklama)
            Text(
                text = model?.shortHeadline ?: "",
                modifier = Modifier
                    .padding(vertical = 10.dp),
                color = gray410,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp,
                style = robotoTypography.body1
            )

            // Daha Fazlasını Gör Satırı
            Row(
                modifier = Modifier
                    .customRippleEffect(onClick = {
                        onClick()
                    })
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.course_learning_space_view_more),
                    color = blue700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = 0.25.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                    style = robotoTypography.body1
                )
                // Padding on an empty Spacer gives it a 5 dp width, which separates the label from
                // the arrow icon.
                Spacer(Modifier.padding(start = 5.dp))
                Icon(
                    painter = painterResource(AcademyIcon.vleNextButton),
                    contentDescription = null,
                    tint = blue700
                )
            }
        }
    }
}

/**
 * placeholder is a drawable resource id that is used for the loading, error and fallback states
 * alike.
 */
@Composable
fun loadLearningSpaceLogo(logo: String?, placeholder: Int): AsyncImagePainter {
    val context = LocalContext.current

    // Size.ORIGINAL decodes the image at its own pixel size rather than the layout size, and
    // crossfade fades the loaded image in over the placeholder. In Coil, placeholder covers
    // loading, error covers a failed request and fallback covers null data, so a null logo goes
    // straight to the placeholder without a request.
    val imageLoader = ImageRequest.Builder(context)
        .data(logo)
        .size(Size.ORIGINAL)
        .crossfade(true)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .build()

    // This must run inside composition because it reads LocalContext and remembers the painter
    // across recompositions.
    return rememberAsyncImagePainter(imageLoader)
}
