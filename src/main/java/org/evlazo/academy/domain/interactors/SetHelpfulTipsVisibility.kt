/*
 * Passes the chosen tips visibility flag to the home repository and returns its Boolean result
 * unchanged.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import org.evlazo.academy.domain.repository.HomeRepository

class SetHelpfulTipsVisibility @Inject constructor(
    private val homeRepository: HomeRepository
) {
    suspend operator fun invoke(showTips: Boolean): Boolean {
        return homeRepository.setIsHelpfulTipsDisplayed(showTips)
    }
}
