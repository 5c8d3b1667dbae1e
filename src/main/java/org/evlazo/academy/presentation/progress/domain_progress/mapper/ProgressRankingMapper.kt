/*
 * Copies the country, continent and worldwide rankings, plus the country and continent, from the
 * response into ProgressRankingModel one-to-one, with no defaulting, conversion or validation of
 * any field.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import org.evlazo.academy.presentation.progress.data_progress.ProgressRankingResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressRankingModel

object ProgressRankingMapper {
    fun map(response: ProgressRankingResponse): ProgressRankingModel {
        return ProgressRankingModel(
            countryWiseRanking = response.countryWiseRanking,
            continentWiseRanking = response.continentWiseRanking,
            worldwideRanking = response.worldwideRanking,
            country = response.country,
            continent = response.continent
        )
    }
}
