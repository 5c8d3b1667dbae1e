/*
 * Shows one network MP4 from the given URL in a 270dp-high area, playing on its own with rounded
 * corners and most on-screen controls turned off. The repeat mode lives in remembered Compose
 * state and is passed to VideoPlayer. Once the player is ready, an analytics listener writes the
 * player's reported repeat mode back into that state, so the next recomposition hands the player
 * the value it reported.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.analytics.AnalyticsListener
import org.evlazo.academy.presentation.partner.exoplayer.RepeatMode
import org.evlazo.academy.presentation.partner.exoplayer.VideoPlayer
import org.evlazo.academy.presentation.partner.exoplayer.controller.VideoPlayerControllerConfig
import org.evlazo.academy.presentation.partner.exoplayer.toRepeatMode
import org.evlazo.academy.presentation.partner.exoplayer.uri.VideoPlayerMediaItem

@Composable
fun VimeoPlayerCompose(videoURL: String) {

    // The Surface and the Box each set the same 270dp height as the player, so the layout keeps
    // that height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(270.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(270.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps this state across recompositions. It starts at NONE until the player
            // reports a change.
            val repeatModeState = remember {
                mutableStateOf(RepeatMode.NONE)
            }
            // The metadata is not remembered, so a new instance is built on each recomposition.
            val mediaItemMetadata = MediaMetadata.Builder()
                .setTitle("")
                .build()
            // handleLifecycle is false and picture-in-picture is off, so this call asks
            // VideoPlayer not to react to lifecycle or back-press events for pausing or PiP.
            VideoPlayer(
                mediaItems = listOf(
                    VideoPlayerMediaItem.NetworkMediaItem(
                        url = videoURL,
                        mediaMetadata = mediaItemMetadata,
                        mimeType = MimeTypes.VIDEO_MP4
                    )
                ),
                handleLifecycle = false,
                autoPlay = true,
                usePlayerController = true,
                controllerConfig = VideoPlayerControllerConfig.default.copy(
                    showPlayPause = false,
                    showFullscreen = false,
                    showRepeat = false,
                    showMute = false,
                    showProgress = false,
                    showTimer = false,
                    autoHide = true
                ),
                repeatMode = repeatModeState.value,
                onCurrentTimeChanged = { },
                enablePip = false,
                enablePipWhenBackPressed = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(270.dp)
                    .align(Alignment.Center),
                onPlayerReady = {
                    // Keeps the local repeat mode in sync with the player
                    addAnalyticsListener(
                        object : AnalyticsListener {
                            // Volume changes reach the listener but do nothing here.
                            override fun onVolumeChanged(
                                eventTime: AnalyticsListener.EventTime,
                                volume: Float
                            ) {
                            }

                            // Runs when the player's repeat mode changes. It bridges the player's
                            // Int constant to the RepeatMode type held in repeatModeState.
                            override fun onRepeatModeChanged(
                                eventTime: AnalyticsListener.EventTime,
                                repeatMode: Int
                            ) {
                                // Writing the state triggers recomposition, which passes this same
                                // mode back through the repeatMode argument.
                                repeatModeState.value = repeatMode.toRepeatMode()
                            }

                            // Play-when-ready changes are received and ignored.
                            override fun onPlayWhenReadyChanged(
                                eventTime: AnalyticsListener.EventTime,
                                playWhenReady: Boolean,
                                reason: Int
                            ) {
                            }
                        }
                    )
                }
            )
        }
    }

}
