/*
 * Maps each entry of a discovery response's results list to a course domain model, keeping order;
 * the count field is not used here.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseDiscoveryResponse
import org.evlazo.academy.data.network.response.constants.ListResultsResponse
import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal val discoveryCoursesMapper: suspend (ListResultsResponse<CourseDiscoveryResponse>) -> List<CourseModel> =
    { response -> response.results.map { it.toDomainModel() } }
