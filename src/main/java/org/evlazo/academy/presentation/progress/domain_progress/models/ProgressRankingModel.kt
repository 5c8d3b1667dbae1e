/*
 * Three nullable rankings plus nullable country and continent names; any field may be null.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressRankingModel(
    val countryWiseRanking: Int?,
    val continentWiseRanking: Int?,
    val worldwideRanking: Int?,
    val country: String?,
    val continent: String?,
)
