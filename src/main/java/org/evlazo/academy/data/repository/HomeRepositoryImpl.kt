/*
 * Passes reads and writes of two Boolean flags, one for helpful tips and one for user status,
 * straight through to HomeDataStore.
 */
package org.evlazo.academy.data.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import org.evlazo.academy.data.local.HomeDataStore
import org.evlazo.academy.domain.repository.HomeRepository

class HomeRepositoryImpl @Inject constructor(
    private val homeDataStore: HomeDataStore
) : HomeRepository {
    override suspend fun setIsHelpfulTipsDisplayed(isTipsDisplayed: Boolean): Boolean {
        return homeDataStore.setIsHelpfulTipsDisplayed(isTipsDisplayed)
    }

    /**
     * Both getters return the store's Flow properties as they stand rather than calling a
     * function.
     */
    override fun getIsHelpfulTipsDisplayed(): Flow<Boolean> {
        return homeDataStore.getIsHelpfulTipsDisplayed
    }

    override suspend fun setUserStatus(userStatus: Boolean): Boolean {
        return homeDataStore.setUserStatus(userStatus)
    }

    override fun getUserStatus(): Flow<Boolean> {
        return homeDataStore.getUserStatus
    }
}
