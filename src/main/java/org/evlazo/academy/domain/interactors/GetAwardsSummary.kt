/*
 * Supplies the awards summary list as a flow, reading it from the local cache when allowed and
 * from the course repository otherwise. The cache path runs only when forceRefresh is false and
 * the cache manager reports the awards summary entry as not expired, and it emits a single Success
 * with no Loading. The network path emits Loading, fetches, stores the result through the cache
 * repository and then emits Success. Exceptions from either path end the flow with a Failure
 * carrying the message and the throwable.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetAwardsSummary @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    operator fun invoke(forceRefresh: Boolean): Flow<Result<List<AwardsSummaryModel>>> = flow {
        // forceRefresh skips the expiry check entirely, so even a fresh cache is bypassed.
        if (!forceRefresh && !cacheManager.isCacheExpired(CachedDataType.AWARDS_SUMMARY)) {
            Timber.tag("GetAwardsSummary").d("Fetching from Cache")
            val data = cacheRepository.getAwardsSummary()
            emit(Result.Success(data))
            return@flow
        }

        Timber.tag("GetAwardsSummary").d("Fetching from API")
        emit(Result.Loading)
        val awardsSummary = repository.getAwardsSummary()
        // Saving happens before the Success emit, so an error while saving reaches the catch and
        // yields Failure instead of the fetched data.
        cacheRepository.saveAwardsSummary(awardsSummary)
        emit(Result.Success(awardsSummary))
    }.catch { e ->
        Timber.e(e)
        emit(
            Result.Failure(
                e.message,
                e
            )
        )
    }
}
