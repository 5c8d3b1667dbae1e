/*
 * Renders one lazy-list carousel entry by looking up the model at the given index and handing it,
 * with a click action, to the carousel item composable.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

class CarouselItemContent(
    private val items: List<CourseCarouselModel>,
    private val onCarouselSelected: (CourseCarouselModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // Keyed on both the callback and the model, so the same action instance is reused across
        // recompositions until either one changes.
        val onClick = remember(onCarouselSelected, model) {
            CarouselSelectionAction(onCarouselSelected, model)
        }
        MessageCourseCarouselItem(
            carousel = model,
            onItemClick = onClick
        )
    }
}
