/*
 * Passes the home repository's helpful-tips displayed flag straight through as a Flow, adding no
 * loading or error states.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.domain.repository.HomeRepository

class GetHelpfulTipsVisibility @Inject constructor(
    private val homeRepository: HomeRepository
) {
    operator fun invoke(): Flow<Boolean> = homeRepository.getIsHelpfulTipsDisplayed()
}
