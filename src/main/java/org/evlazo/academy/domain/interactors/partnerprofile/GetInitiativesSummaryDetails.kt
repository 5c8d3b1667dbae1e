/*
 * Wraps one repository fetch of initiative summary details, selected by type and id, in a cold
 * Flow that emits Loading and then Success with the fetched model.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDetailsModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetInitiativesSummaryDetails @Inject constructor(
    private val repository: PartnerProfileRepository
) {
    operator fun invoke(
        type: String,
        id: Int
    ): Flow<Result<LearningSpaceInitiativesSummaryDetailsModel>> {
        return flow {
            emit(Result.Loading)
            val data = repository.getLearningSpaceInitiativesSummaryDetails(type, id)
            emit(Result.Success(data))
        }.catch { e ->
            Timber.e(e)
            // Any exception from the repository call lands here, so collectors receive a Failure
            // with its message instead of an exception.
            emit(Result.Failure(e.message, e))
        }
    }
}
