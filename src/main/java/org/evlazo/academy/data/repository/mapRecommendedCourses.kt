package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.domain.model.courseStructure.CourseModel

/**
 * Keeps the server's order; an empty data list yields an empty result.
 */
suspend fun mapRecommendedCourses(response: ListDataResponse<CourseResponse>): List<CourseModel> {
    return response.data.map { it.toDomainModel() }
}
