/*
 * Forwards a user status flag to the home repository and returns the repository's Boolean result
 * directly.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import org.evlazo.academy.domain.repository.HomeRepository

class SetUserStatus @Inject constructor(
    private val homeRepository: HomeRepository
) {
    suspend operator fun invoke(userStatus: Boolean): Boolean {
        return homeRepository.setUserStatus(userStatus)
    }
}
