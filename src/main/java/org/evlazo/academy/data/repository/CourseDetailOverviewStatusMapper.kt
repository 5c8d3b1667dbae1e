/*
 * Converts a team course overview status response into the course detail overview status domain
 * model, one to one.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.team.CourseOverviewStatusResponse
import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel

internal val courseDetailOverviewStatusMapper:
        suspend (CourseOverviewStatusResponse) -> CourseDetailOverviewStatusModel =
    { it.toDomainModel() }
