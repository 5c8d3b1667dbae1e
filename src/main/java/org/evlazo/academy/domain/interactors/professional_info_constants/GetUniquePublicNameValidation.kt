/*
 * Turns the repository's uniqueness check for a public name into a cold flow that emits Loading,
 * then Success holding the returned model; each collection calls the repository again.
 */
package org.evlazo.academy.domain.interactors.professional_info_constants

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.professional_info.UniquePublicNameModel
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetUniquePublicNameValidation @Inject constructor(
    private val repo: UserRepository
) {
    fun execute(publicName:String): Flow<Result<UniquePublicNameModel>> = flow {
        emit(Result.Loading)
        emit(
            Result.Success(
                value = repo.getUniquePublicNameValidation(publicName),
            )
        )
    }.catch { e ->
        Timber.e(e)
        // Because catch follows the builder, a throwing repository call reaches collectors as
        // Loading then this Failure, instead of ending collection with an error.
        emit(Result.Failure(e.message, e))
    }

}
