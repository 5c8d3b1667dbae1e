/*
 * Turns one repository fetch of a credential's details, keyed by credentialId, into a cold Flow of
 * Result states: Loading first, then Success, or a logged Failure on any thrown exception.
 */
package org.evlazo.academy.domain.interactors.achievements

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.repository.AchievementsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCredentialDetails @Inject constructor(
    private val repository: AchievementsRepository
) {
    operator fun invoke(credentialId: String): Flow<Result<CredentialDetailModel>> {
        return flow {
            // Loading goes out before the suspending fetch, so collectors can show progress while
            // it runs.
            emit(Result.Loading)
            val model: CredentialDetailModel = repository.getCredentialDetails(credentialId)
            emit(Result.Success(value = model))
        }.catch { e ->
            Timber.e(e)
            emit(Result.Failure(e.message, e))
        }
    }
}
