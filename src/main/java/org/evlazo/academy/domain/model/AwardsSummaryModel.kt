/*
 * Pairs an award type with its count, and compares by value as a data class.
 */
package org.evlazo.academy.domain.model

import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

data class AwardsSummaryModel(
    val type: AchievementAwardType,
    val count: Int,
)
