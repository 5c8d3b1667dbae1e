/*
 * Wraps a single repository lookup of a course's milestone data in a cold Flow that emits Loading,
 * then Success with the model, or a logged Failure if the lookup throws; each new collection
 * repeats the lookup.
 */
package org.evlazo.academy.domain.interactors.achievements

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.achievements.CourseMilestoneModel
import org.evlazo.academy.domain.repository.AchievementsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCourseMilestones @Inject constructor(
    private val repository: AchievementsRepository,
) {
    operator fun invoke(courseId: String): Flow<Result<CourseMilestoneModel>> {
        return flow {
            emit(Result.Loading)
            val model: CourseMilestoneModel = repository.getCourseMilestone(courseId)
            emit(Result.Success(value = model))
        }.catch { e ->
            Timber.e(e)
            // Failure follows the Loading already emitted, and e.message may be null.
            emit(Result.Failure(e.message, e))
        }
    }
}
