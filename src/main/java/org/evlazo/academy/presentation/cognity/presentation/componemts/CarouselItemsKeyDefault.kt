/*
 * Default key function that returns null for every carousel model, whatever its contents.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

object CarouselItemsKeyDefault : (CourseCarouselModel) -> Any? {
    override fun invoke(it: CourseCarouselModel): Any? = null
}
