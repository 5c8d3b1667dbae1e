/*
 * Turns a per-model key function into an index-based one; an index outside the list makes the
 * lookup throw.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

class CarouselItemsKey(
    private val key: (CourseCarouselModel) -> Any?,
    private val items: List<CourseCarouselModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
