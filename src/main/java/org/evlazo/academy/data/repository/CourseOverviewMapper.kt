/*
 * Converts a course overview response straight into its domain model with no extra handling.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseOverviewResponse
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel

internal val courseOverviewMapper: suspend (CourseOverviewResponse) -> CourseOverviewModel =
    { it.toDomainModel() }
