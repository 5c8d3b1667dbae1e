/*
 * Exposes the repository's credential count as a cold Flow that emits Loading, then Success with
 * the Int, or a logged Failure when the call throws.
 */
package org.evlazo.academy.domain.interactors.achievements

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.repository.AchievementsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCredentialsCount @Inject constructor(
    private val repository: AchievementsRepository,
) {
    /**
     * Both filters default to null and reach the repository unchanged, so a call without arguments
     * leaves filtering to it.
     */
    operator fun invoke(
        status: String? = null,
        awardType: String? = null
    ): Flow<Result<Int>> {
        return flow {
            emit(Result.Loading)
            val count = repository.getCredentialsCount(status, awardType)
            emit(Result.Success(value = count))
        }.catch { e ->
            Timber.e(e)
            emit(Result.Failure(e.message, e))
        }
    }
}
