/*
 * Maps the data list of a list response to course models, one per response, in the same order. An
 * empty list gives an empty result.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.domain.model.courseStructure.CourseModel

suspend fun randomCourses(response: ListDataResponse<CourseResponse>): List<CourseModel> = response.data.map(CourseResponse::toDomainModel)
