/*
 * Binds a selection callback to one model, so a click handler with no arguments can still report
 * which carousel item was chosen.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

class CarouselSelectionAction(
    private val onCarouselSelected: (CourseCarouselModel) -> Unit,
    private val model: CourseCarouselModel
) : () -> Unit {
    override fun invoke() = onCarouselSelected(model)
}
