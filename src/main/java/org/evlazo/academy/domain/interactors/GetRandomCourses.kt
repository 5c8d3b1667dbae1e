/*
 * Produces a flow of random courses for one language, reading either from the network or from a
 * local cache. It emits Loading first, then one Success with fresh courses from the course
 * repository or the cached RANDOM list, depending on forceRefresh and cache expiry. Fresh results
 * are written back to the cache under RANDOM. Any exception becomes a logged Failure emission.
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

class GetRandomCourses @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository,
) {
    operator fun invoke(
        forceRefresh: Boolean = false,
        language: String
    ): Flow<Result<List<CourseModel>>> = flow {
        // Emit the loading state
        emit(Result.Loading)

        // The network path runs when either condition holds; otherwise the cached list is emitted
        // as it is, even if empty.
        if (forceRefresh || cacheManager.isCacheExpired(CachedDataType.COURSES_RANDOM)) {
            // Return fresh data from network
            Timber.tag("Cache Manager").d("Getting random courses from network")
            val freshCourses = repository.getRandomCourses(language)
            // Success is emitted before the cache insert, so if the insert throws, collectors see
            // Success followed by Failure.
            emit(Result.Success(freshCourses))

            // Cache the fresh data
            cacheRepository.insertCourses(freshCourses, CourseCacheType.RANDOM)
        } else {
            // Return cached data if not expired
            Timber.tag("Cache Manager").d("Getting random courses from cache")
            val cachedCourses = cacheRepository.getAllCourses(CourseCacheType.RANDOM)
            emit(Result.Success(cachedCourses))
        }

    }.catch { exception ->
        // Log any exception and emit it as a failure instead of rethrowing it
        Timber.e(exception)
        emit(Result.Failure(exception.message, exception))
    }
}
