/*
 * Holds one carousel course entry: display text, course id and image path.
 */
package org.evlazo.academy.presentation.cognity.domain.model

data class CourseCarouselModel constructor(
    val text: String,
    val courseId: String,
    val imagePath: String
)
