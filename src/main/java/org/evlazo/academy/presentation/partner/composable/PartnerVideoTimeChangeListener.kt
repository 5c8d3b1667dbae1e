package org.evlazo.academy.presentation.partner.composable

/**
 * Passes the time and first-tick flag to the wrapped callback unchanged.
 */
internal class PartnerVideoTimeChangeListener(
    private val videoCurrentTime: (Float, Boolean) -> Unit,
) : (Float, Boolean) -> Unit {
    override fun invoke(currentTime: Float, isFirstTimeInit: Boolean) {
        videoCurrentTime(currentTime, isFirstTimeInit)
    }
}
