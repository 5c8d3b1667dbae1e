/*
 * Renders a partner's social network links as a horizontal, lazily composed row of tappable icons.
 * The row can be framed by a top divider and vertical spacing. PartnerSocialNetworkItem owns the
 * scroll state and emits one SocialNetworkItems per list entry. Each item picks its icon, tint,
 * padding and spacing from its socialNetworks value, and the official website also gets a
 * domain-name label. Tapping an item passes its url to IntentUtil, with YOUTUBE_VIMEO routed to a
 * separate opener.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.evlazo.academy.domain.model.learningspace.LearningSpaceSocialNetworksModel
import org.evlazo.academy.presentation._common.data.SocialNetworks
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.DomainNameUtil
import org.evlazo.academy.util.IntentUtil

/**
 * The divider and both spacers appear only when isSocialNetworkUrlAvailable is true, while a null
 * or empty list still produces an empty 48dp-high row.
 */
@Composable
fun PartnerSocialNetworkItem(
    isSocialNetworkUrlAvailable: Boolean,
    socialNetworkList: List<LearningSpaceSocialNetworksModel>?
) {

    // Remembered so the row's scroll position survives recomposition.
    val state =
        rememberLazyListState()

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

            if (isSocialNetworkUrlAvailable) {

                // Draws a 1dp gray250 line across the column above the links.
                Divider(
                    color = gray250,
                    thickness = 1.dp,
                )

                // Add vertical spacing
                Spacer(modifier = Modifier.padding(top = 20.dp))
            }

            LazyRow (
                modifier = Modifier
                    .wrapContentWidth()
                    .height(48.dp),
                state = state
            ) {
                // Adding Social Network Items
                if (!socialNetworkList.isNullOrEmpty()) {
                    // No key is passed, so items are identified by their position in the list.
                    items(socialNetworkList) { it ->
                        SocialNetworkItems(it)

                    }
                }
            }

        // Mirrors the spacer above the row, giving 20dp above and below it when the flag is set.
        if (isSocialNetworkUrlAvailable) {
            // Add vertical spacing
            Spacer(modifier = Modifier.padding(top = 20.dp))
        }


    }
}

@Composable
fun SocialNetworkItems(response: LearningSpaceSocialNetworksModel) {
    val context = LocalContext.current

    // interaction source for the clickable row, used without indication
    val source = remember { MutableInteractionSource() }

    // Children are spaced 30dp apart for every type except OFFICIAL_WEBSITE, which uses 3dp to
    // keep its icon beside its domain text. For a website entry the layout is 16dp start padding,
    // the weighted spacer, a box with 24dp more padding holding the icon, a 3dp gap and then the
    // text.
    Row(horizontalArrangement = Arrangement.spacedBy(
        space = if (response.socialNetworks != SocialNetworks.OFFICIAL_WEBSITE) 30.dp else 3.dp,
        alignment = Alignment.Start
    ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .wrapContentWidth()
            .height(48.dp)
            .height(48.dp)
            .padding(start = if (response.socialNetworks == SocialNetworks.OFFICIAL_WEBSITE) 16.dp else 0.dp)
            .clickable(interactionSource = source, indication = null) {
                // A null url makes the tap do nothing.
                response.url?.let { url ->
                    if (response.socialNetworks == SocialNetworks.YOUTUBE_VIMEO)
                        IntentUtil.openYouTubeUrl(context, url)
                    else
                        IntentUtil.openUrl(context, url)
                }
            }
    ) {

        // An entry with a null or empty url draws nothing inside its row, though the row keeps its
        // 48dp height.
        if (!response.url.isNullOrEmpty()) {

            // Weighted spacer that takes up the free space before the icon
            Spacer(Modifier.weight(2f))

            Box(
                modifier = Modifier.padding(
                    start = if (response.socialNetworks == SocialNetworks.OFFICIAL_WEBSITE) 24.dp
                    else 0.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // A null socialNetworks or a type with no icon leaves the box empty. The website
                // icon is tinted gray700 to match its label, and every other icon is tinted
                // gray410.
                response.socialNetworks?.icon?.let { socialIcon ->
                    Image(
                        painter = painterResource(id = socialIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer { },
                        colorFilter = ColorFilter.tint(
                            if (response.socialNetworks == SocialNetworks.OFFICIAL_WEBSITE)
                                gray700 else gray410
                        )
                    )
                }
            }

            if (response.socialNetworks == SocialNetworks.OFFICIAL_WEBSITE) {
                // The url is non-null and non-empty here because of the guard above, so
                // getDomainName always receives a real value.
                Text(
                    text = DomainNameUtil.getDomainName(response.url),
                    style = AcademyTextStyles.textStyleSubTitleSmall(
                        color = gray700,
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier.wrapContentWidth()
                )
            }
        }
    }
}
