/*
 * Loads a course's detail from the local cache, or from the course repository when a refresh is
 * forced or the cache entry for this id has expired, and writes fresh data back to the cache.
 * Either way, the sections go to the section manager before the model is emitted as Success, and
 * any thrown error is logged and emitted as Failure.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.SectionManager
import timber.log.Timber

class GetCourseDetail @Inject constructor(
    private val repo: CourseRepository,
    private val sectionManager: SectionManager,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    fun execute(
        id: String,
        forceRefresh: Boolean = false
    ): Flow<Result<CourseDetailModel>> = flow<Result<CourseDetailModel>> {
        val model = if (!forceRefresh && !cacheManager.isCacheExpired(CachedDataType.COURSE_DETAIL, id)) {
            cacheRepository.getCourseDetail(id)
        } else {
            // Loading is emitted only on this remote path, so a cache hit yields Success alone.
            emit(Result.Loading)
            val courseDetails = repo.getCourseDetail(id)
            // The cache write runs before emitting, so a failing insert ends in Failure rather
            // than Success.
            cacheRepository.insertCourseDetail(courseDetails)
            courseDetails
        }
        sectionManager.setSections(model.sections)
        emit(Result.Success(model))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
