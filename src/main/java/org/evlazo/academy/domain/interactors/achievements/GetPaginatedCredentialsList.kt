/*
 * Wraps the repository's credential pager in a cold flow of Result states. Collecting it first
 * emits Loading, then Success with the pager, or Failure if anything before the catch throws. The
 * optional status and award-type filters go straight to the repository.
 */
package org.evlazo.academy.domain.interactors.achievements

import androidx.paging.Pager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.repository.AchievementsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetPaginatedCredentialsList @Inject constructor(
    private val repository: AchievementsRepository
) {
    operator fun invoke(
        status: String? = null,
        awardType: String? = null,
        shouldShowSkeleton: Boolean = false
    ): Flow<Result<Pager<Int, MyCredentialModel>>> = flow {
        //Loading
        emit(value = Result.Loading)

        //Get credentials
        if (shouldShowSkeleton) delay(1000)
        // When shouldShowSkeleton is true, the one-second delay above runs before this call,
        // holding the Loading state for at least that long.
        val pager = repository.getCredentialsList(status, awardType)
        emit(value = Result.Success(pager))
    }.catch { error ->
        Timber.e(error)
        // The Failure carries both the error's message, which may be null, and the error itself.
        emit(value = Result.Failure(error.message, error))
    }
}
