/*
 * Turns a course-filter query into a flow of paged course lists, drawn either from locally stored
 * courses or from the remote repository. The filter selects a course stage, and that stage picks
 * both the cache type the courses are stored under and the data type whose expiry the cache
 * manager checks. Unless a refresh is forced or that cache has expired, stored courses are wrapped
 * in a paging model; otherwise fetched courses are stored and then emitted. Loading is always
 * emitted first, and any exception becomes a logged failure.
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
import org.evlazo.academy.domain.model.discussion.PagingModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetFilteredCourses @Inject constructor(
    private val repository: CourseRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository:CacheRepository
) {

    /**
     * When forceRefresh is true the expiry check is skipped and the repository is always called.
     * An unknown filterTypeQueryName falls back to IN_PROGRESS for cache selection but is still
     * passed unchanged to the repository.
     */
    operator fun invoke(filterTypeQueryName: String,forceRefresh:Boolean): Flow<Result<PagingModel<CourseModel>>> {
        return flow {
            emit(Result.Loading)

            // Determine the type of courses to get based on the filter
            val courseStage = CourseStages.entries.firstOrNull { it.filterQuery == filterTypeQueryName }
                ?: CourseStages.IN_PROGRESS

            val courseCacheType = when (courseStage) {
                CourseStages.IN_PROGRESS -> CourseCacheType.IN_PROGRESS
                CourseStages.STARTING_SOON -> CourseCacheType.STARTING_SOON
                CourseStages.COMPLETED -> CourseCacheType.COMPLETED
                CourseStages.ARCHIVED -> CourseCacheType.ARCHIVED
            }

            val cachedDataType = when(courseStage){
                CourseStages.IN_PROGRESS -> CachedDataType.COURSES_IN_PROGRESS
                CourseStages.STARTING_SOON -> CachedDataType.COURSES_STARTING_SOON
                CourseStages.COMPLETED -> CachedDataType.COURSES_COMPLETED
                CourseStages.ARCHIVED -> CachedDataType.COURSES_ARCHIVED
            }

            if (!forceRefresh && !cacheManager.isCacheExpired(cachedDataType)) {
                Timber.tag("GetFilteredCourses").d("Cache not expired")
                val courseModels = cacheRepository.getAllCourses(courseCacheType)
                // count is simply the stored list size, so 12 stored courses give count 12,
                // whatever total the server reported.
                val paginatedResult = PagingModel(
                    count = courseModels.size,
                    data = courseModels
                )
                emit(Result.Success(paginatedResult))
            }else{
                Timber.tag("GetFilteredCourses").d("Cache expired")
                val result = repository.getFilterCourses(filterTypeQueryName)
                // Stores the fetched page under the same cache type that the cached branch reads,
                // so a later non-forced call can serve it.
                cacheRepository.insertCourses(result.data,courseCacheType)
                emit(Result.Success(result))
            }



        }.catch {exception ->
            // Catch any exceptions and emit them as a failure
            Timber.e(exception) // Log the exception for debugging
            // Exceptions from either branch, including cache reads and writes, end the flow here
            // after Loading has been emitted.
            emit(Result.Failure(exception.message, exception))
        }
    }
}
