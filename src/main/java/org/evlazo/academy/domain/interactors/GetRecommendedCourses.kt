/*
 * Produces a cold flow of recommended courses for one language. It emits Loading, then either
 * fetches from the course repository and stores the result in the recommended cache, or reads that
 * cache while it has not expired. Any exception is logged and turned into a Failure.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.data.repository.CourseCacheType
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetRecommendedCourses @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {

    /**
     * forceRefresh skips the expiry check, so the network path runs even when the cache is still
     * fresh.
     */
    operator fun invoke(forceRefresh: Boolean = false, language: String): Flow<Result<List<CourseModel>>> {
        return flow {
            emit(Result.Loading)

            // Check if cache is expired or force refresh is requested
            if (forceRefresh || cacheManager.isCacheExpired(CachedDataType.COURSES_RECOMMENDED)) {
                Timber.tag("Cache Manager").d("Getting recommended courses from network")

                val response = repository.getRecommendedCourses(language)
                // Success is emitted before the cache write, so if insertCourses throws,
                // collectors receive Success and then Failure.
                emit(Result.Success(response))
                cacheRepository.insertCourses(response, CourseCacheType.RECOMMENDED)
            }
            else {
                Timber.tag("Cache Manager").d("Getting recommended courses from cache")
                val cachedResponse = cacheRepository.getAllCourses(CourseCacheType.RECOMMENDED)
                emit(Result.Success(cachedResponse))
            }
        }
            .catch { e ->
                Timber.e(e)
                // Failure carries the exception message, which may be null, together with the
                // exception itself.
                emit(Result.Failure(e.message, e))
            }
    }
}
