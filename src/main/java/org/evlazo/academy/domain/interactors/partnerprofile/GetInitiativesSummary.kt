/*
 * Fetches the initiative summaries for a given type string through the partner repository,
 * emitting Loading, then Success with the list, or Failure after logging via Timber.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDataModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber
import javax.inject.Inject

class GetInitiativesSummary @Inject constructor(private val repository: PartnerProfileRepository) {

    operator fun invoke(type: String): Flow<Result<List<LearningSpaceInitiativesSummaryDataModel>>> {
        return flow {
            emit(Result.Loading)
            // An empty list still arrives as Success, because only a thrown exception leads to
            // Failure.
            emit(Result.Success(repository.getInitiativesSummary(type)))
        }.catch { exception ->
            Timber.e(exception)
            // Only exceptions from upstream are caught here; exceptions thrown by a collector
            // propagate.
            emit(Result.Failure(exception.message, exception))
        }
    }
}
