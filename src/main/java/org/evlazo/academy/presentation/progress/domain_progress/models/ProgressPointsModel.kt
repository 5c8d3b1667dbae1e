/*
 * Holds two integer point counts, earned and possible, as values.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressPointsModel(
    val pointsEarned: Int,
    val pointsPossible: Int,
)
