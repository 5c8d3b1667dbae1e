/*
 * Declares two stored flags, each read as a Flow and written by a suspend setter that returns a
 * Boolean.
 */
package org.evlazo.academy.domain.repository

import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    fun getUserStatus(): Flow<Boolean>

    suspend fun setUserStatus(userStatus: Boolean): Boolean

    fun getIsHelpfulTipsDisplayed(): Flow<Boolean>

    suspend fun setIsHelpfulTipsDisplayed(isTipsDisplayed: Boolean): Boolean
}
