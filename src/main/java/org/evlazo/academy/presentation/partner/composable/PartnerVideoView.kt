/*
 * Renders a partner's promo media area in one of three forms: a cover image with a play button, an
 * embedded video player, or the cover image alone. When a video URL exists, state.playIconStatus
 * chooses between the cover with its overlay and the player. Tapping play only calls playVideo, so
 * the switch to the player depends on the caller updating that state. state.videoType then picks
 * the YouTube path, which needs an id pulled from the URL, or else the Vimeo player, which takes
 * the raw URL.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.data.YouTubeScreen
import org.evlazo.academy.presentation._common.data.extractYouTubeVideo
import org.evlazo.academy.presentation.partner.PartnerProfileContract

/**
 * isPromoVideoInFullScreen, videoCurrentTime, getCurrentTime and onVisibilityChanged are used only
 * on the YouTube path, while coverImage and contentScale are used only where the cover image is
 * drawn.
 */
@Composable
fun PartnerVideoView(
    coverImage: String?,
    contentScale: ContentScale = ContentScale.FillBounds,
    state: PartnerProfileContract.State,
    isPromoVideoInFullScreen: Boolean,
    videoCurrentTime: (Float, Boolean) -> Unit,
    getCurrentTime: () -> Float,
    onVisibilityChanged: (Boolean) -> Unit,
    playVideo : () -> Unit
) {
    // A null or empty URL skips every player, and if coverImage is also null or empty nothing is
    // drawn at all.
    if (!state.videoURL.isNullOrEmpty()) {
        if (!state.playIconStatus) {
            Box(modifier = Modifier.fillMaxWidth()){
                // Coil loads coverImage and shows the placeholder drawable while loading, when
                // loading fails and when the data is null. The image is 250dp tall with corners
                // clipped to 8dp.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(coverImage)
                            .crossfade(true)
                            .placeholder(R.drawable.ic_media_placeholder)
                            .error(R.drawable.ic_media_placeholder)
                            .fallback(R.drawable.ic_media_placeholder)
                            .build(),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .clip(shape = RoundedCornerShape(8.dp)),
                    contentScale = contentScale
                )
                // Declared after the cover, so it draws on top of it, centred in the Box at 56dp.
                Image(
                    painter = painterResource(id = R.drawable.ic_play),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(56.dp)
                        .clickable {
                            // This does not change state itself, so the player appears only once
                            // the caller sets playIconStatus.
                            playVideo()
                        },
                    contentScale = ContentScale.FillBounds
                )
            }
        } else {
            if(state.videoType) {
                // If no id can be extracted, nothing is rendered here and the media area stays
                // empty.
                val videoId = extractYouTubeVideo(state.videoURL)
                if (videoId != null) {
                    YouTubeScreen(
                        videoId, true, isPromoVideoInFullScreen,videoCurrentTime,
                        getCurrentTime, onVisibilityChanged
                    )
                }
            } else {
                    VimeoPlayerCompose(state.videoURL)
            }
        }
    } else if(!coverImage.isNullOrEmpty()){
        // With no video, the cover is shown without a play button and cannot be tapped.
        Box(modifier = Modifier.fillMaxWidth()){
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(coverImage)
                        .crossfade(true)
                        .placeholder(R.drawable.ic_media_placeholder)
                        .error(R.drawable.ic_media_placeholder)
                        .fallback(R.drawable.ic_media_placeholder)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .clip(shape = RoundedCornerShape(8.dp)),
                contentScale = contentScale
            )
        }
    }
}
