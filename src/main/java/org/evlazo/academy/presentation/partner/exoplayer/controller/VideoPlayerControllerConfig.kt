/*
 * Lists the controller elements VideoPlayer may show. VideoPlayer reads each field in its update
 * block, and default is the set it uses when no config is given: repeat and mute off, autoHide on.
 */
package org.evlazo.academy.presentation.partner.exoplayer.controller

data class VideoPlayerControllerConfig(
    val showPlayPause: Boolean,
    val showFullscreen: Boolean,
    val showRepeat: Boolean,
    val showMute: Boolean,
    val showProgress: Boolean,
    val showTimer: Boolean,
    val autoHide: Boolean,
) {
    companion object {
        val default = VideoPlayerControllerConfig(
            showPlayPause = true,
            showFullscreen = true,
            showRepeat = false,
            showMute = false,
            showProgress = true,
            showTimer = true,
            autoHide = true,
        )
    }
}
