/*
 * Wraps the repository's paged course lookup for an org and language in a cold flow that emits
 * Loading, then Success or Failure. The item-count callback goes to the repository unchanged.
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

class GetLearningSpaceResources @Inject constructor(
    private val repository: PartnerProfileRepository,
) {
    operator fun invoke(
        org: String,
        language: String,
        onTotalItemCount: (Int) -> Unit,
    ): Flow<Result<Flow<PagingData<CourseModel>>>> = flow {
        emit(Result.Loading)
        // The inner paging flow is only handed back here, so errors raised while collecting it
        // escape this catch.
        val response = repository.getLearningSpaceResources(org, language, onTotalItemCount)
        emit(Result.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
