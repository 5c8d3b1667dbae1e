/*
 * Use case returning a cold Flow of discovery courses that first emits Loading and then either
 * network or cached data. It goes to the network when a refresh is forced, when the DISCOVERY
 * cache has expired, or when the caller asks for a language other than "all" or a sort other than
 * RELEVANT. Only the unfiltered network result is saved back to the cache. An exception while
 * fetching or reading the cache becomes a single Failure emission.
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
import org.evlazo.academy.presentation._common.data.SortByFilter
import timber.log.Timber

class FetchDiscoveryCourses @Inject constructor(
    private val courseRepository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    operator fun invoke(
        forceRefresh: Boolean = false,
        language: String,
        sortBy: String
    ): Flow<Result<List<CourseModel>>> = flow {
        emit(Result.Loading)
        // The RELEVANT sort name counts as "no sort filter"; any other sortBy value bypasses the
        // cache.
        val noneFilterItemString = SortByFilter.RELEVANT.filterItemName
        // Example: not forced, fresh cache, language "all" and sortBy equal to RELEVANT reads the
        // cache. Changing only the language to "en" goes to the network and skips the cache write.
        if (
            forceRefresh ||
            cacheManager.isCacheExpired(CachedDataType.COURSES_DISCOVERY) ||
            language != "all" || // Language filter
            noneFilterItemString != sortBy // sortBy filter
        ) {
            Timber.tag("Discovery").d("Cache expired")
            val response = courseRepository.fetchDiscoveryCourses(language, sortBy)
            // Only the default list is written to the DISCOVERY cache.
            if (language == "all" && noneFilterItemString == sortBy) {
                cacheRepository.insertCourses(response, CourseCacheType.DISCOVERY)
            }
            emit(Result.Success(response))
        } else {
            Timber.tag("Discovery").d("Cache not expired")
            // Reached only for the default filters with an unexpired cache, so the stored
            // DISCOVERY list matches the request.
            val response = cacheRepository.getAllCourses(CourseCacheType.DISCOVERY)
            emit(Result.Success(response))
        }
    }.catch { throwable ->
        Timber.e(throwable)
        // Loading has already been emitted, so collectors see Loading followed by Failure. The
        // Failure carries the message, which may be null, and the original throwable.
        emit(Result.Failure(throwable.message, throwable))
    }
}
