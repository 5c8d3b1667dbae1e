/*
 * Immutable course summary holding identity, organization, pacing, language, optional start and
 * end dates, metrics and several flags, most of which default when a caller omits them.
 */
package org.evlazo.academy.domain.model.courseStructure

import java.util.Date

import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

/**
 * Start and end dates may be null; userAdded is nullable but defaults to false, so it is null only
 * when a caller passes null.
 */
data class CourseModel(
    val id: String,
    val title: String,
    val image: String,
    val org: String,
    val orgDisplayName: String,
    val pacing: Pacing,
    val source: SourceType? = null,
    val language: Language,
    val startDate: Date?,
    val endDate: Date?,
    val metrics: MetricsModel,
    val isGateway: Boolean = false,
    val userAdded: Boolean? = false,
    val isLearningSpaceEnabled: Boolean = false,
    val awardType: AchievementAwardType? = null,
)
