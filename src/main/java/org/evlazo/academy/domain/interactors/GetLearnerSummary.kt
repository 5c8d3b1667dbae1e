/*
 * Produces a learner summary as a Flow by picking between a network fetch through the course
 * repository and a read from the cache repository. A per-user timestamp kept by the cache manager
 * decides which path runs, and any exception becomes a Failure emission.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.LearnerSummaryModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearnerSummary @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    operator fun invoke(forceRefresh: Boolean = false, userId: Int): Flow<Result<LearnerSummaryModel>> =
        flow {
            // Each user's expiry is tracked under its own key; for example, user 42 uses key "42".
            val cacheKey = userId.toString()

            val learnerSummary: LearnerSummaryModel
            if (forceRefresh || cacheManager.isCacheExpired(CachedDataType.LEARNER_SUMMARY, cacheKey)) {
                Timber.tag("LearnerSummary").d("Cache expired")
                // Loading is emitted only on the fetch path; a cache hit goes straight to Success.
                emit(Result.Loading)
                learnerSummary = repository.getLearnerSummary(userId)
                // The timestamp is saved only after the fetch returns, so a failed fetch leaves it
                // unchanged and the next call fetches again.
                cacheManager.saveLastUpdated(CachedDataType.LEARNER_SUMMARY, cacheKey)
            } else {
                Timber.tag("LearnerSummary").d("Cache not expired")
                learnerSummary = cacheRepository.getLearnerSummary()
            }
            emit(Result.Success(learnerSummary))
        }.catch { e ->
            Timber.e(e)
            emit(Result.Failure(message = e.message, throwable = e))
        }
}
