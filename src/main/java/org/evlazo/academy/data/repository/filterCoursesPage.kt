package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.data.network.response.constants.PagingResponse
import org.evlazo.academy.data.network.response.toDomainModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.discussion.PagingModel

/**
 * Converts one page of course responses, with its paging data, into a domain page.
 */
suspend fun filterCoursesPage(response: PagingResponse<CourseResponse>): PagingModel<CourseModel> = response.toDomainModel()
