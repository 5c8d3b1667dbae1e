/*
 * Describes a playable source that turns itself into a Media3 MediaItem, which VideoPlayer maps
 * over its list.
 */
package org.evlazo.academy.presentation.partner.exoplayer.uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

sealed interface VideoPlayerMediaItem {

    fun toMediaItem(): MediaItem

    /**
     * A null mimeType lets Media3 infer the format from the URL.
     */
    data class NetworkMediaItem(
        val url: String,
        val mediaMetadata: MediaMetadata = MediaMetadata.EMPTY,
        val mimeType: String? = null,
    ) : VideoPlayerMediaItem {
        override fun toMediaItem(): MediaItem = MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(mediaMetadata)
            .setMimeType(mimeType)
            .build()
    }
}
