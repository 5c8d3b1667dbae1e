package org.evlazo.academy.core.designsystem.topbars

/**
 * Slide-out end offset: always 1 pixel, whatever the full height.
 */
internal object CollapsibleLearningTopBarSlideOut : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = 1
}
