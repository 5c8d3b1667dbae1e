/*
 * Maps each discover learning space response to an item model, keeping order and count.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.DiscoverLearningSpaceResponse
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel

suspend fun toDiscoverLearningSpaceItems(responses: List<DiscoverLearningSpaceResponse>): List<DiscoverLearningSpaceItemModel> =
    responses.map { it.toDomainModel() }
