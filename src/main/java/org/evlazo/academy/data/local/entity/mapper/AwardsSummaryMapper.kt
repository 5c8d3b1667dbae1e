/*
 * Converts an awards summary between its domain model and its stored row, keeping the award type
 * as its enum name.
 */
package org.evlazo.academy.data.local.entity.mapper

import org.evlazo.academy.data.local.entity.AwardsSummaryEntity
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

object AwardsSummaryMapper {
    fun toEntity(model: AwardsSummaryModel): AwardsSummaryEntity = AwardsSummaryEntity(
        type = model.type.name,
        count = model.count
    )

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no AchievementAwardType
     * constant.
     */
    fun toModel(entity: AwardsSummaryEntity): AwardsSummaryModel = AwardsSummaryModel(
        type = AchievementAwardType.valueOf(entity.type),
        count = entity.count
    )
}
