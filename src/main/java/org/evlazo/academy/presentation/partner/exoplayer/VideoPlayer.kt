/*
 * Wraps a Media3 ExoPlayer in a composable. It builds one player per composition and drives it
 * through effects: one loads the media list, one applies the repeat mode, and one polls the
 * position each second. A lifecycle observer pauses and resumes the player, and disposal releases
 * it. The player is shown in a PlayerView whose controller buttons follow
 * VideoPlayerControllerConfig on every update pass.
 */
package org.evlazo.academy.presentation.partner.exoplayer

import android.app.PictureInPictureParams
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.RepeatModeUtil
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.evlazo.academy.presentation.partner.exoplayer.controller.VideoPlayerControllerConfig
import org.evlazo.academy.presentation.partner.exoplayer.uri.VideoPlayerMediaItem
import org.evlazo.academy.presentation.partner.exoplayer.util.findActivity
import org.evlazo.academy.presentation.partner.exoplayer.util.setFullScreen

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    mediaItems: List<VideoPlayerMediaItem>,
    handleLifecycle: Boolean = true,
    autoPlay: Boolean = true,
    usePlayerController: Boolean = true,
    controllerConfig: VideoPlayerControllerConfig = VideoPlayerControllerConfig.default,
    repeatMode: RepeatMode = RepeatMode.NONE,
    onCurrentTimeChanged: (Long) -> Unit = {},
    enablePip: Boolean = false,
    enablePipWhenBackPressed: Boolean = false,
    onPlayerReady: ExoPlayer.() -> Unit = {},
) {
    val context = LocalContext.current
    // Built once and kept across recompositions, so onPlayerReady runs a single time on the new
    // player, before any media is set.
    val player = remember {
        ExoPlayer.Builder(context).build().apply(onPlayerReady)
    }

    // A new mediaItems list replaces the whole playlist and prepares again. autoPlay is read only
    // when this effect runs.
    LaunchedEffect(mediaItems) {
        player.setMediaItems(mediaItems.map { it.toMediaItem() })
        player.prepare()
        player.playWhenReady = autoPlay
    }

    LaunchedEffect(repeatMode) {
        player.repeatMode = repeatMode.toExoPlayerRepeatMode()
    }

    // Keyed on the remembered player, so the loop starts once. It reports the position in
    // milliseconds at once and then every 1000 ms, whether or not the player is playing.
    LaunchedEffect(player) {
        while (isActive) {
            onCurrentTimeChanged(player.currentPosition)
            delay(1000)
        }
    }

    // Back is intercepted only when both PiP flags are true; otherwise it falls through to the
    // normal back handling.
    BackHandler(enabled = enablePip && enablePipWhenBackPressed) {
        context.findActivity().enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Leaving the composition both detaches the observer and releases the player, so the
    // remembered player cannot be used after disposal.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (!handleLifecycle) return@LifecycleEventObserver
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                // Resume restarts playback only when autoPlay is set, so a video started by hand
                // stays paused after returning.
                Lifecycle.Event.ON_RESUME -> if (autoPlay) player.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player.release()
        }
    }

    // The factory runs once and attaches the player. The update block runs again when the values
    // it reads change, so the config is reapplied to the same view.
    AndroidView(
        modifier = modifier,
        factory = { PlayerView(it).apply { this.player = player } },
        update = { playerView ->
            playerView.useController = usePlayerController
            playerView.controllerShowTimeoutMs =
                if (controllerConfig.autoHide) PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS else 0
            playerView.setRepeatToggleModes(
                if (controllerConfig.showRepeat) {
                    // The flags are OR-ed together, so the toggle cycles through off, one and all.
                    RepeatModeUtil.REPEAT_TOGGLE_MODE_ONE or RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL
                } else {
                    RepeatModeUtil.REPEAT_TOGGLE_MODE_NONE
                }
            )
            playerView.setFullscreenButtonClickListener(
                if (controllerConfig.showFullscreen) {
                    // Media3's PlayerView shows the fullscreen button only while a listener is
                    // set, so passing null hides it.
                    PlayerView.FullscreenButtonClickListener { isFullScreen ->
                        playerView.context.findActivity().setFullScreen(isFullScreen)
                    }
                } else {
                    null
                }
            )
            playerView.showIf(R.id.exo_play_pause, controllerConfig.showPlayPause)
            playerView.showIf(R.id.exo_progress, controllerConfig.showProgress)
            playerView.showIf(R.id.exo_time, controllerConfig.showTimer)
        }
    )
}

/**
 * A missing id leaves findViewById null and skips the change. GONE also gives up the view's layout
 * space.
 */
private fun PlayerView.showIf(id: Int, show: Boolean) {
    findViewById<View>(id)?.visibility = if (show) View.VISIBLE else View.GONE
}
