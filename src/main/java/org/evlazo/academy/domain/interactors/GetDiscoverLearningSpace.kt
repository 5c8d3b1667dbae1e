/*
 * Supplies discover learning-space items as a flow of Loading, then Success or Failure, choosing
 * the data source by the LEARNING_SPACES cache expiry check. A fresh repository fetch is stored in
 * the cache before it is emitted, so later calls can read it back from there.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetDiscoverLearningSpace @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    operator fun invoke(): Flow<Result<List<DiscoverLearningSpaceItemModel>>> {
        return flow {
            emit(Result.Loading)
            val data: List<DiscoverLearningSpaceItemModel>
            // Expired: fetch and store. Not expired: return the cached list as is, even if it is
            // empty.
            if (cacheManager.isCacheExpired(CachedDataType.LEARNING_SPACES)) {
                data = repository.getDiscoverLearningSpace()
                cacheRepository.insertDiscoverLearningSpace(data)
            } else {
                data = cacheRepository.getDiscoverLearningSpace()
            }
            emit(Result.Success(data))
        }
            .catch { e ->
                Timber.e(e)
                // Catches errors from the fetch, the cache write or the cache read alike.
                return@catch emit(Result.Failure(e.message, e))
            }
    }
}
