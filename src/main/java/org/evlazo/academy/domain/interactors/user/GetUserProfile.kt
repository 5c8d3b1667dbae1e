/*
 * Loads the user profile as a flow that emits Loading first, then Success, or Failure with the
 * logged error if any step throws. The repository is queried only when a refresh is forced or the
 * profile cache has expired, and its result is cached before it is emitted; otherwise the cached
 * profile is returned. A composition local for a nullable active profile, defaulting to null, is
 * declared alongside.
 */
package org.evlazo.academy.domain.interactors.user

import androidx.compose.runtime.compositionLocalOf

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class GetUserProfile @Inject constructor(private val repository: UserRepository,
                                         private val cacheManager: CacheManager,
                                         private val cacheRepository: CacheRepository) {

    operator fun invoke(forceRefresh: Boolean = false): Flow<Result<UserProfileModel>> {
        return flow<Result<UserProfileModel>> {
            emit(Result.Loading)
            // When forceRefresh is true the expiry check is never run.
            if (forceRefresh || cacheManager.isCacheExpired(CachedDataType.USER_PROFILE)) {
                val userProfileModel = repository.getUserProfile(forceRefresh)
                // Saving comes before emitting, so a failed save yields Failure instead of
                // Success.
                cacheRepository.saveUserProfile(userProfileModel)
                emit(Result.Success(userProfileModel))
            } else {
                val cachedProfile = cacheRepository.getUserProfile()
                emit(Result.Success(cachedProfile))
            }
        }.catch { error ->
            Timber.e(error)
            emit(Result.Failure(error.message, error))
        }
    }
}

// Here we make a compose local provider available across the app, so it can be accessed in any composable
val LocalActiveUser = compositionLocalOf<UserProfileModel?> { null }
