/*
 * Copies a learning space item's name, org short name and logo between the domain model and its
 * stored row, field for field, with no conversion.
 */
package org.evlazo.academy.data.local.entity.mapper

import org.evlazo.academy.data.local.entity.DiscoverLearningSpaceItemEntity
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel

object DiscoverLearningSpaceItemMapper {
    fun toEntity(model: DiscoverLearningSpaceItemModel) = DiscoverLearningSpaceItemEntity(
        name = model.name,
        orgShortName = model.orgShortName,
        logo = model.logo
    )

    fun toModel(entity: DiscoverLearningSpaceItemEntity) = DiscoverLearningSpaceItemModel(
        name = entity.name,
        orgShortName = entity.orgShortName,
        logo = entity.logo
    )
}
