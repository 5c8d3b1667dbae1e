/*
 * Carousel click handler whose body is empty, so invoking it has no effect on the given model.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

object MessageItemCarouselClick :
    (CourseCarouselModel) -> Unit {
    override fun invoke(courseCarousel: CourseCarouselModel) {

    }
}
