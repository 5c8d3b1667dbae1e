/*
 * Passes a playback time and a flag to an optional listener; when no listener is given, each call
 * does nothing.
 */
package org.evlazo.academy.presentation.course.about

internal class VideoCurrentTimeListener(
    private val videoCurrentTime: ((Float, Boolean) -> Unit)?
) : (Float, Boolean) -> Unit {
    override fun invoke(currentTime: Float, flag: Boolean) {
        videoCurrentTime?.invoke(currentTime, flag)
    }
}
