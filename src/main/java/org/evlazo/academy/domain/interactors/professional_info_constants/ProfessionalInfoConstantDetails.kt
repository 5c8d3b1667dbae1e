/*
 * Exposes the repository's constants detail as a cold flow that emits Loading, then Success with
 * that model; the repository is called only once a collector starts.
 */
package org.evlazo.academy.domain.interactors.professional_info_constants

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.professional_info.ProfessionalInfoModel
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class ProfessionalInfoConstantDetails @Inject constructor(
    private val repo: UserRepository
) {
    fun execute(): Flow<Result<ProfessionalInfoModel>> = flow {
        emit(Result.Loading)
        emit(
            Result.Success(
                value = repo.getConstantsDetail(),
            )
        )
    }.catch { e ->
        Timber.e(e)
        // If the repository throws, collectors see Loading followed by this Failure, carrying the
        // exception's message, which may be null, and the exception itself.
        emit(Result.Failure(e.message, e))
    }

}
