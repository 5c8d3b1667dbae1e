/*
 * Embeds a YouTube player in Compose, either inline at 16:9 or inside a full-screen dialog.
 * YouTubeScreen creates one YouTubePlayerView per composition and initializes it with two
 * listeners: a ready listener that loads the video and reads a resume time, and a fullscreen
 * listener that swaps the shown view and rotates the activity. Playback time goes out through
 * videoCurrentTime every second and comes back through getCurrentTime when the player is ready; a
 * delayed effect then seeks to it. YouTubeScreenView hosts whichever view is current and plays or
 * pauses it with the lifecycle.
 */
package org.evlazo.academy.presentation._common.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.View
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.delay
import kotlin.text.Regex
import kotlin.text.RegexOption

@Composable
fun YouTubeScreen(
    videoId: String,
    enableFullScreen: Boolean,
    isPromoVideoInFullScreen: Boolean,
    videoCurrentTime: (Float, isFirstTimeInit: Boolean) -> Unit,
    getCurrentTime: () -> Float,
    onVisibilityChanged: (isFullScreen: Boolean) -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Not remembered, but the listener passed to initialize is built in the first composition, so
    // that listener registers and reads the tracker from that same composition.
    val ytTracker = YouTubePlayerTracker()
    val ytPlayer = remember { mutableStateOf<YouTubePlayer?>(null) }
    val ytFullscreenView = remember { mutableStateOf<View?>(null) }
    val isPlayerReady = remember { mutableStateOf(false) }
    // Resume time taken from getCurrentTime at ready; 0f means no seek is pending.
    val currentPosition = remember { mutableStateOf(0f) }

    val ytListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            ytPlayer.value = youTubePlayer
            youTubePlayer.addListener(ytTracker)
            super.onReady(youTubePlayer)
            // Always starts at 0f; a non-zero resume time is applied later by the seek effect.
            youTubePlayer.loadOrCueVideo(lifecycle, videoId, 0f)
            currentPosition.value = getCurrentTime()
            isPlayerReady.value = true
        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            super.onCurrentSecond(youTubePlayer, second)
            // isFirstTimeInit is true while the tracker still reports 0f.
            videoCurrentTime(second, ytTracker.currentSecond == 0f)
        }
    }
    // fullscreen(0) hides the player's full-screen button, so the fullscreen listener is reached
    // only through toggleFullscreen.
    val playerOptions = IFramePlayerOptions.Builder()
        .rel(0) // if you want related videos from same channel as current video
        .controls(1) // if you want controls under video
        .fullscreen(if (enableFullScreen) 1 else 0)
        .build()
    val ytFullScreenListener =
        object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                // findActivity throws if no Activity wraps this context.
                context.findActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Storing the view is what lets the dialog branch show it; it stays null until the
                // player enters full screen.
                ytFullscreenView.value = fullscreenView
                onVisibilityChanged(true)
            }

            override fun onExitFullscreen() {
                context.findActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ytFullscreenView.value = null
                onVisibilityChanged(false)
            }
        }
    // remember keeps one view and one initialize call for the life of this composition; the
    // lifecycle observer is removed again in the dispose effect below.
    val ytPlayerView = remember {
        mutableStateOf(
            YouTubePlayerView(context).apply {
                enableAutomaticInitialization = false
                addFullscreenListener(ytFullScreenListener)
                initialize(ytListener, playerOptions)
                lifecycle.addObserver(this)
            }
        )
    }

    // The key becomes true only when the player is ready and the resume time is positive. For
    // example, with getCurrentTime returning 42.5 it waits 500 ms, seeks to 42.5, then resets both
    // values so the key goes false and the seek runs once. A resume time of 0f never triggers a
    // seek.
    LaunchedEffect(isPlayerReady.value && currentPosition.value > 0f) {
        delay(500)
        if (isPlayerReady.value) {
            ytPlayer.value?.seekTo(currentPosition.value)
            currentPosition.value = 0f
            isPlayerReady.value = false
        }
    }

    // Keyed on Unit, so the view is released only when YouTubeScreen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            ytPlayerView.value.release()
            ytPlayerView.value.removeFullscreenListener(ytFullScreenListener)
            ytPlayerView.value.removeYouTubePlayerListener(ytListener)
            lifecycle.removeObserver(ytPlayerView.value)
        }
    }

    // Once ytPlayer is set, the effect requests full screen, and onEnterFullscreen then supplies
    // the view that the dialog hosts. Until then the dialog content is empty.
    if (isPromoVideoInFullScreen) {
        // Go full screen
        LaunchedEffect(ytPlayer.value) {
            ytPlayer.value?.toggleFullscreen()
        }
        // Back or dismiss toggles full screen off, and onExitFullscreen clears the view and
        // restores portrait.
        Dialog(
            onDismissRequest = {
                ytPlayer.value?.toggleFullscreen()
            },
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // autoDispose is false, so leaving the dialog does not run the cleanup callback.
            YouTubeScreenView(
                modifier = Modifier.fillMaxSize(),
                player = ytPlayer.value,
                screenView = ytFullscreenView.value,
                autoDispose = false,
                onDispose = {}
            )
        }
    } else {
        YouTubeScreenView(
            modifier = Modifier.aspectRatio(ratio = 16 / 9f),
            player = ytPlayer.value,
            screenView = ytPlayerView.value,
            onDispose = {}
        )
    }
}

/**
 * Walks baseContext links until it finds an Activity, and throws once the chain ends without one.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Activity not found. Unknown error.")
}

fun extractYouTubeVideo(url: String): String? {
    val regex = Regex(pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|v%2F|%2Fe%2F|youtu.be%2F|%2Fv%2F)[\\w\\-]+", RegexOption.IGNORE_CASE)
    val matchResult = regex.find(url)
    return matchResult?.value
}

@Composable
fun YouTubeScreenView(
    modifier: Modifier = Modifier,
    player: YouTubePlayer?,
    screenView: View? = null,
    autoDispose: Boolean = true,
    onDispose: () -> Unit
) {
    // rememberUpdatedState tracks the latest owner, but the effect below reads it only once, when
    // the effect starts.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // When screenView is null, nothing is drawn and no observer is added.
    screenView?.let {
        AndroidView(
            factory = { screenView },
            modifier = modifier
        )
        // Keyed on Unit, so the observer keeps the player value it saw when it was created.
        DisposableEffect(Unit) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            player?.play()
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            player?.pause()
                        }

                        // A destroy runs the caller's cleanup. For the inline view, the player is
                        // released when the screen leaves composition.
                        Lifecycle.Event.ON_DESTROY -> {
                            onDispose()
                        }

                        else -> {}
                    }
                }
            }
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(observer)
            onDispose {
                // The observer is always removed on leaving composition; the cleanup runs only
                // when autoDispose is true.
                if (autoDispose) {
                    onDispose()
                }
                lifecycle.removeObserver(observer)
            }
        }
    }
}
