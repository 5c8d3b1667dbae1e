/*
 * Runs one repository fetch of credential-generation data for a course inside a cold flow that
 * reports loading, success or a logged failure.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCertificateGeneration @Inject constructor(
    private val repository: UserRepository
) {

       fun invoke(courseId: String): Flow<Result<CredentialGenerationModel>> {
        return flow {
            emit(Result.Loading)
            // Nothing is fetched until the flow is collected, and each new collection emits
            // Loading again and repeats the call.
            val model = repository.getUserCredentialsGeneration(courseId)
            emit(Result.Success(model))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }

}
