/*
 * Loads the tag list for an org from the repository, emitting Loading before the call, then
 * Success, or a logged Failure when it throws.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.learningspace.LearningSpaceTagsModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearningSpaceTags @Inject constructor(
    private val repository: PartnerProfileRepository,
) {
    operator fun invoke(
        org: String,
    ): Flow<Result<List<LearningSpaceTagsModel>>> = flow {
        emit(Result.Loading)
        val response = repository.getLearningSpaceTags(org)
        // Nothing runs until a collector subscribes, and each new collection calls the repository
        // again.
        emit(Result.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
