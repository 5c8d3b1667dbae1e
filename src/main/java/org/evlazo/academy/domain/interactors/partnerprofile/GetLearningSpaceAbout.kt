/*
 * Wraps one repository fetch of the learning space about model for a type in a cold Flow, so that
 * each collection emits Loading and then Success with the model.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearningSpaceAbout @Inject constructor(
    private val repository: PartnerProfileRepository
) {
    operator fun invoke(type: String): Flow<Result<LearningSpaceAboutModel>> {
        return flow {
            emit(Result.Loading)
            val data = repository.getLearningSpaceAbout(type)
            emit(Result.Success(data))
        }.catch { e ->
            Timber.e(e)
            // A failed fetch is logged and emitted as a Failure after the earlier Loading, so the
            // flow still completes normally.
            emit(Result.Failure(e.message, e))
        }
    }
}
