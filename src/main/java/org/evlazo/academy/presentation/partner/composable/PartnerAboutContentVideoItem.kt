/*
 * Draws one lazy list row holding the partner promo video player, with 16 dp padding on each side.
 * The constructor supplies the about details for the cover image, the profile state and the
 * full-screen flag. It also supplies callbacks for reporting the time, reading the time, changing
 * full screen and sending events. Two of these callbacks are wrapped in listener objects before
 * they reach PartnerVideoView. The rest are passed straight through.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.presentation.partner.PartnerProfileContract

/** Lazy list item showing the partner's promo video. */
internal class PartnerAboutContentVideoItem(
    private val learningSpaceAboutDetails: LearningSpaceAboutModel?,
    private val state: PartnerProfileContract.State,
    private val isPromoVideoInFullScreen: Boolean,
    private val videoCurrentTime: (Float, Boolean) -> Unit,
    private val getCurrentTime: () -> Float,
    private val onFullScreenModeClick: (Boolean) -> Unit,
    private val onEventSent: (PartnerProfileContract.Event) -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The cover image is null when the about details or their about part are missing, and
            // the player gets that null as it is. The full-screen callback serves as the player's
            // visibility-change hook.
            PartnerVideoView(
                coverImage = learningSpaceAboutDetails?.about?.image,
                state = state,
                contentScale = ContentScale.Crop,
                isPromoVideoInFullScreen = isPromoVideoInFullScreen,
                videoCurrentTime = remember(videoCurrentTime) {
                    // Remembered per videoCurrentTime, so the player keeps the same listener until
                    // a different callback arrives.
                    PartnerVideoTimeChangeListener(videoCurrentTime)
                },
                getCurrentTime = getCurrentTime,
                onVisibilityChanged = onFullScreenModeClick,
                playVideo = remember(onEventSent) {
                    // Play requests reach onEventSent through UpdatePlayIconStatusAction, which is
                    // built again only when onEventSent changes.
                    UpdatePlayIconStatusAction(onEventSent)
                },
            )
        }
    }
}
