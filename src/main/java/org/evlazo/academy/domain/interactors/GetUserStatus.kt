/*
 * Exposes the home repository's user status flow unchanged, with no Loading state or error
 * wrapping.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.domain.repository.HomeRepository

class GetUserStatus @Inject constructor(private val homeRepository : HomeRepository) {

    operator fun invoke(): Flow<Boolean> = homeRepository.getUserStatus()
}
