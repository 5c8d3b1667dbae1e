/*
 * Converts between the app's repeat modes and Media3's Player integer constants. Any integer other
 * than ONE or ALL, including REPEAT_MODE_OFF, becomes NONE.
 */
package org.evlazo.academy.presentation.partner.exoplayer

import androidx.media3.common.Player

enum class RepeatMode {
    NONE,
    ONE,
    ALL,
}

fun Int.toRepeatMode(): RepeatMode = when (this) {
    Player.REPEAT_MODE_ONE -> RepeatMode.ONE
    Player.REPEAT_MODE_ALL -> RepeatMode.ALL
    else -> RepeatMode.NONE
}

internal fun RepeatMode.toExoPlayerRepeatMode(): Int = when (this) {
    RepeatMode.NONE -> Player.REPEAT_MODE_OFF
    RepeatMode.ONE -> Player.REPEAT_MODE_ONE
    RepeatMode.ALL -> Player.REPEAT_MODE_ALL
}
