package org.evlazo.academy.presentation.signup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs
import kotlin.ranges.coerceIn

/**
 * Graphics layer that shrinks and fades a carousel page the further it is from the current page
 * @param pagerState the state of the pager
 * @param pageIndex the current page's index
 */
@OptIn(ExperimentalFoundationApi::class)
internal class CarrouselPageGraphicsLayer(
    private val pagerState: PagerState,
    private val pageIndex: Int,
) :
    (GraphicsLayerScope) -> Unit {
    /**
     * Pages one or more pages away from the current position get the fully reduced scale and
     * alpha, because the distance is clamped.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Adding the offset fraction makes the distance change smoothly during a swipe; for
        // example, page 2 seen from page 1 at 0.3 gives a distance of 0.7.
        val distance = abs(
            pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction
        )
        val pageScale = linearInterpolation(
            0.85f,
            1f,
            1f - distance.coerceIn(0f, 1f)
        )
        graphicsLayer.scaleX = pageScale
        graphicsLayer.scaleY = pageScale
        graphicsLayer.alpha = linearInterpolation(
            0.4f,
            1f,
            1f - distance.coerceIn(0f, 1f)
        )
    }
}
