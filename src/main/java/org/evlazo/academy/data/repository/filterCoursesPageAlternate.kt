package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.data.network.response.constants.PagingResponse
import org.evlazo.academy.data.network.response.toDomainModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.discussion.PagingModel

/**
 * Same mapping as filterCoursesPage: a page of course responses becomes a domain page.
 */
suspend fun filterCoursesPageAlternate(response: PagingResponse<CourseResponse>): PagingModel<CourseModel> = response.toDomainModel()
