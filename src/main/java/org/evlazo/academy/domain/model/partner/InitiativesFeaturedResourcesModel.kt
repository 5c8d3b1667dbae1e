/*
 * Pairs a status string with a list of courses; both may be null.
 */
package org.evlazo.academy.domain.model.partner

import org.evlazo.academy.domain.model.courseStructure.CourseModel

class InitiativesFeaturedResourcesModel(
    val status: String?,
    val courses : List<CourseModel>?
)
