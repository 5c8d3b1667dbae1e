/*
 * Draws a full-width achievement banner: a card holding a row with an award image, then a title
 * and a fixed subtitle below it. The single isCertificateView flag switches between two looks.
 * With it set, the banner shows a logo, a larger image and extra top padding, and has no border.
 * Without it, a spacer replaces the logo and a border is drawn. The flag is also passed to both
 * text styles. Two previews render each variant.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun AchievementBanner(isCertificateView: Boolean, shape: RoundedCornerShape, @StringRes title: Int) {
    val modifierBuilder = Modifier.fillMaxWidth().background(blue150, shape)
    // Only the non-certificate variant gets a 1 dp blue500 border, drawn along the given shape.
    val bannerModifier = if (isCertificateView) modifierBuilder
    else modifierBuilder.border(1.dp, blue500, shape)
    // Zero elevation means the card casts no shadow, so the banner looks flat.
    Card(modifier = bannerModifier, shape = shape, elevation = 0.dp) {
        Column(
            modifier = Modifier
                .background(blue150)
                .padding(start = 16.dp, top = if (isCertificateView) 29.dp else 15.dp, end = 16.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // The left slot is always 100×18 dp, holding either the logo or an empty spacer.
                // Together with the matching right spacer, this keeps the award image centred. The
                // row is 316 dp wide in certificate view (100+24+70+24+100, where 70 is the 68 dp
                // image plus 1 dp padding on each side) and 312 dp otherwise.
                if (isCertificateView) Image(
                    painter = painterResource(R.drawable.ic_who_academy_logo_small),
                    contentDescription = null,
                    modifier = Modifier.padding(1.dp).width(100.dp).height(18.dp),
                    contentScale = ContentScale.None
                )
                else Spacer(modifier = Modifier.width(100.dp).height(18.dp))
                Image(
                    painter = painterResource(R.drawable.ic_school_awarded),
                    contentDescription = null,
                    modifier = Modifier.padding(1.dp).size(if (isCertificateView) 68.dp else 64.dp),
                    contentScale = ContentScale.None
                )
                // This spacer balances the left slot.
                Spacer(modifier = Modifier.width(100.dp).height(18.dp))
            }
            Text(text = stringResource(title), style = AcademyTextStyles.credentialDetailTitleLabelStyle(isCertificateView))
            Text(
                text = stringResource(R.string.my_achievements_detail_sub_title),
                style = AcademyTextStyles.credentialDetailSubTitleLabelStyle(isCertificateView),
            )
        }
    }
}

/**
 * Certificate variant, with only the top corners rounded.
 */
@Preview
@Composable
fun AchievementBannerPreview() {
    AchievementBanner(
        isCertificateView = true,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        title = R.string.my_achievements_detail_topbar_title,
    )
}

/**
 * Bordered variant without the logo, with all corners rounded.
 */
@Preview
@Composable
fun AchievementBannerWithoutLogoPreview() {
    AchievementBanner(
        isCertificateView = false,
        shape = RoundedCornerShape(8.dp),
        title = R.string.my_achievements_detail_certification,
    )
}
