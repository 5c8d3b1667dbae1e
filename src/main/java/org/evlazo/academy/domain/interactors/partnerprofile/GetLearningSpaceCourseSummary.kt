/*
 * Serves the learning space course summary for a type as a cold Flow of Result states. It reads
 * from the local cache while the cache manager reports that entry unexpired. Otherwise it fetches
 * from the partner profile repository and stores the result in the cache. Each collection emits
 * Loading first, then Success, or a logged Failure on any exception.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearningSpaceCourseSummary @Inject constructor(
    private val repository: PartnerProfileRepository,
    private val cacheManager: CacheManager,
    private val cacheRepository: CacheRepository
) {
    operator fun invoke(type: String): Flow<Result<LearningSpaceCourseSummaryModel>> {
        return flow {
            emit(Result.Loading)
            var courseSummaryModel: LearningSpaceCourseSummaryModel
            // Use the cached summary while it is valid; otherwise fetch it and refresh the cache
            if (!cacheManager.isCacheExpired(CachedDataType.LEARNING_SPACE_COURSE_SUMMARY, type)) {
                courseSummaryModel = cacheRepository.getLearningSpaceCourseSummary(type = type)
            } else {
                courseSummaryModel = repository.getLearningSpaceCourseSummary(type)
                // The cache write runs before Success is emitted, so a failed insert turns the
                // whole result into Failure even though the fetch succeeded.
                cacheRepository.insertLearningSpaceCourseSummary(
                    model = courseSummaryModel,
                    type = type
                )
            }
            emit(Result.Success(courseSummaryModel))
        }.catch { e ->
            Timber.e(e)
            emit(Result.Failure(e.message, e))
        }
    }
}
