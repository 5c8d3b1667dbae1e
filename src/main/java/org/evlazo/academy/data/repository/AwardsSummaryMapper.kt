/*
 * Maps each award summary response to its domain model, keeping list order; an empty list maps to
 * empty.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.AwardsSummaryResponse
import org.evlazo.academy.domain.model.AwardsSummaryModel

internal val awardsSummaryMapper: suspend (List<AwardsSummaryResponse>) -> List<AwardsSummaryModel> =
    { list -> list.map { it.toDomainModel() } }
