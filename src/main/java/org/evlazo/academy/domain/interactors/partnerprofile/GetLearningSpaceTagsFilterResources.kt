/*
 * Turns a tag-filtered course lookup into a Result stream: Loading is emitted first, then Success
 * carrying the repository's paging flow, or Failure if getting that flow throws.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearningSpaceTagsFilterResources @Inject constructor(private val repository: PartnerProfileRepository) {
    /**
     * onTotalItemCount is passed straight to the repository rather than called here.
     */
    operator fun invoke(tagsIdList: String, language: String, onTotalItemCount: (Int) -> Unit): Flow<Result<Flow<PagingData<CourseModel>>>> =
        flow {
            emit(Result.Loading)
            val tagsFilterResourcesListFlow: Flow<PagingData<CourseModel>> = repository.getLearningSpaceTagsFilterResources(tagsIdList = tagsIdList, selectedLang = language, onTotalItemCount = onTotalItemCount)
            emit(Result.Success(value = tagsFilterResourcesListFlow))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(message = it.message, throwable = it))
        }
}
