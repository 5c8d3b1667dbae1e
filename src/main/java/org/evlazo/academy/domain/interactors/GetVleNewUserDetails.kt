/*
 * Exposes a cold flow that tells whether the user is a new VLE user. It asks the course repository
 * only when the cache repository reports the value as cached, and wraps the outcome in Result
 * states.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.VleNewUserModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetVleNewUserDetails @Inject constructor(
    private val repository: CourseRepository,
    private val cacheRepository: CacheRepository
) {

     operator fun invoke(): Flow<Result<VleNewUserModel?>> {
         return flow {
             // When the cache check returns false, collectors get a single Success with
             // VleNewUserModel(false) and never see Loading.
             if(!cacheRepository.isVleNewUserCached()){
                 emit(Result.Success(VleNewUserModel(false)))
                 return@flow
             }
            emit(Result.Loading)
            emit(Result.Success(repository.vleNewUser()))
         }.catch { ex ->
             Timber.e(ex)
            // Any exception from the cache check or the repository call is logged and turned into
            // a Failure, so collection completes instead of throwing.
            emit(Result.Failure(message = ex.message, throwable = ex))
         }
     }
}
