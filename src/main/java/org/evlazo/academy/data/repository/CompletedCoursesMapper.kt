package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.data.network.response.constants.PagingResponse
import org.evlazo.academy.data.network.response.toDomainModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.discussion.PagingModel

/**
 * Declared as a plain, non-suspend function type, so it can be called outside a coroutine, unlike
 * most mappers here.
 */
internal val completedCoursesMapper: (PagingResponse<CourseResponse>) -> PagingModel<CourseModel> =
    { it.toDomainModel() }
