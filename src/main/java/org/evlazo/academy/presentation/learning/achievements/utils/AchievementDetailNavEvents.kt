/*
 * Sealed set of navigation events for the achievement detail screen: back, credential by id and
 * key, or course certificate.
 */
package org.evlazo.academy.presentation.learning.achievements.utils

sealed class AchievementDetailNavEvents {
    data object Back : AchievementDetailNavEvents()
    data class Credential(val id: String, val key: String) : AchievementDetailNavEvents()
    data class Certificate(val courseId: String) : AchievementDetailNavEvents()
}
