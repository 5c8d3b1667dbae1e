package org.evlazo.academy.presentation.partner.composable

/**
 * Passes the time and playing flag to the wrapped callback unchanged.
 */
internal class PartnerVideoTimeChangeListener(
    private val videoCurrentTime: (Float, Boolean) -> Unit,
) : (Float, Boolean) -> Unit {
    override fun invoke(currentTime: Float, isPlaying: Boolean) {
        videoCurrentTime(currentTime, isPlaying)
    }
}
