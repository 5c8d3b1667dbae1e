/*
 * Suspends while the pager animates one page forward, taking 2500 ms with fast-out-slow-in easing.
 */
package org.evlazo.academy.presentation.signup

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun carrouselAutoScroll(
    pagerState: PagerState,
) {
    // The target counts from the settled current page, so from page 3 it scrolls to page 4.
    val nextPage = (pagerState.currentPage + 1) // go to the next slide
    pagerState.animateScrollToPage(
        page = nextPage, animationSpec = tween(2500, easing = FastOutSlowInEasing)
    )
}
