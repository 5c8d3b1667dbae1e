package org.evlazo.academy.core.designsystem.topbars

/**
 * Slide-in start offset: always 1 pixel, whatever the full height.
 */
internal object CollapsibleLearningTopBarSlideIn : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = 1
}
