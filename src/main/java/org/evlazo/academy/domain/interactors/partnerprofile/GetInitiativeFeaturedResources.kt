/*
 * Wraps the partner repository's lookup of featured resources for one initiative in a flow that
 * emits Loading, then Success, or Failure after logging when the lookup throws.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.partner.InitiativesFeaturedResourcesModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber
import javax.inject.Inject

class GetInitiativeFeaturedResources @Inject constructor(private val repository: PartnerProfileRepository) {

    operator fun invoke(initiativeId: Int): Flow<Result<InitiativesFeaturedResourcesModel>> {
        return flow {
            emit(Result.Loading)
            // The lookup runs on each collection, so every collector triggers its own repository
            // call.
            emit(Result.Success(repository.getLearningSpaceInitiativeResources(initiativeId)))
        }.catch { e ->
            Timber.e(e)
            // The message may be null, so the throwable is passed along too.
            emit(Result.Failure(e.message, e))
        }
    }
}
