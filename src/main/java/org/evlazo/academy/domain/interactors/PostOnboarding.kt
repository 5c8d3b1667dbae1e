/*
 * Sends the onboarding answers through the user repository and reports progress as a flow: Loading
 * first, then Success with the returned profile, or Failure if anything throws.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.body.OnBoardingBody
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class PostOnboarding @Inject constructor(
    private val onboardingRepository: UserRepository

) {

    fun execute(
        role: ConstantModel,
        roleUdf: String,
        experience: ConstantModel,
        country: ConstantModel,
        goal: String
    ) = flow<Result<UserProfileModel?>> {
        emit(Result.Loading)

            // Ids that are not numeric become null instead of failing, so an id of "abc" is sent
            // as null.
            val countryId = country.id.toIntOrNull()
            val roleId = role.id.toIntOrNull()
            val experienceId = experience.id.toIntOrNull()

            // Arguments are positional, so their order must match the OnBoardingBody constructor's
            // parameter order.
            val data = onboardingRepository.postOnboardingOne(
                OnBoardingBody(
                    countryId,
                    roleId,
                    roleUdf,
                    goal,
                    experienceId
                )
            )

            emit(Result.Success(data))

    }.catch {
        // By this point Loading has already been emitted, so collectors see Loading followed by
        // Failure.
        Timber.e(it)
        emit(Result.Failure(message = it.message, throwable = it))
    }
}
