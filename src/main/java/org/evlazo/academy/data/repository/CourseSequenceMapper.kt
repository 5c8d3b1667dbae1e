/*
 * Takes the data list of a unit list response and maps each unit to its domain model in order.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseUnitResponse
import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.domain.model.CourseUnitModel

internal val courseSequenceMapper: (ListDataResponse<CourseUnitResponse>) -> List<CourseUnitModel> =
    { response -> response.data.map { it.toDomainModel() } }
