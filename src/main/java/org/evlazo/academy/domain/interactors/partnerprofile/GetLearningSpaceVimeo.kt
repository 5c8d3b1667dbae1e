/*
 * Fetches the video model for a Vimeo URL from the repository and exposes it as a Result stream of
 * Loading followed by Success or, on any thrown error, a logged Failure.
 */
package org.evlazo.academy.domain.interactors.partnerprofile

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.learningspace.LearningSpaceVideoModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetLearningSpaceVimeo @Inject constructor(private val repository: PartnerProfileRepository) {
    operator fun invoke(vimeoURL: String): Flow<Result<LearningSpaceVideoModel?>> = flow {
        emit(Result.Loading)
        val spaceVideo: LearningSpaceVideoModel? = repository.getLearningSpaceVideoUrl(vimeoUrl = vimeoURL)
        // A null model from the repository is still reported as Success, not Failure.
        emit(Result.Success(value = spaceVideo))
    }.catch {
        Timber.e(it)
        emit(Result.Failure(message = it.message, throwable = it))
    }
}
