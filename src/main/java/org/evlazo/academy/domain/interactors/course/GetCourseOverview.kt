/*
 * Loads a course overview as a flow that emits Loading, then Success, or a logged Failure if any
 * step throws. Data comes from the repository when forceRefresh is set or the cache manager
 * reports the COURSE_OVERVIEW entry for this id as expired; otherwise it is read from the cache
 * repository. Freshly fetched data is written to the cache before it is emitted.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class GetCourseOverview @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    operator fun invoke(id: String, forceRefresh: Boolean = false): Flow<Result<CourseOverviewModel>> =
        flow {
            emit(Result.Loading)
            val invalidateCache = forceRefresh || cacheManager.isCacheExpired(CachedDataType.COURSE_OVERVIEW, id)
            val data = if (invalidateCache) {
                val courseOverview = repository.getCourseOverview(id)
                // If this insert throws, the catch below emits Failure even though the fetch
                // itself succeeded.
                cacheRepository.insertCourseOverview(id, courseOverview)
                courseOverview
            } else {
                cacheRepository.getCourseOverview(id)
            }
            
            emit(Result.Success(data))
        }.catch { throwable ->
            Timber.e(throwable)
            // The message may be null, so the throwable is passed along too.
            emit(Result.Failure(throwable.message, throwable))
        }
}
