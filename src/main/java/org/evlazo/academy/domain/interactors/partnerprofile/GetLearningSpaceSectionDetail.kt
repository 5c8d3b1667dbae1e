/*
 * Fetches the section details for a type from the repository as a cold flow: Loading first, then
 * Success with the list, or Failure if the call throws.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSectionDataModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearningSpaceSectionDetail @Inject constructor(
    private val repository: PartnerProfileRepository,
) {
    operator fun invoke(
        type: String,
    ): Flow<Result<List<LearningSpaceSectionDataModel>>> = flow {
        emit(Result.Loading)
        val response = repository.getLearningSpaceSectionDetails(type)
        emit(Result.Success(response))
    }.catch { e ->
        Timber.e(e)
        // Failure follows the Loading already emitted; the message can be null, so the exception
        // itself is passed along.
        emit(Result.Failure(e.message, e))
    }
}
