/*
 * Maps a paged CourseResponse result to the domain PagingModel, converting each course and
 * carrying the paging fields across unchanged.
 */
package org.evlazo.academy.data.network.response

import org.evlazo.academy.data.network.response.constants.PagingResponse
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.discussion.PagingModel

fun PagingResponse<CourseResponse>.toDomainModel(): PagingModel<CourseModel> {
    val list = results.map { it.toDomainModel() }
    return PagingModel(count, next, previous, totalPages, list)
}
