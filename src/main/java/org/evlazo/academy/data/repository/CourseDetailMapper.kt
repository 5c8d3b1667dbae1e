/*
 * Unwraps the data field of a wrapped course detail response and converts only that payload into
 * the domain model.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseDetailResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel

internal val courseDetailMapper: suspend (DataResponse<CourseDetailResponse>) -> CourseDetailModel =
    { it.data.toDomainModel() }
