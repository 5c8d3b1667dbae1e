/*
 * Sends a course's weekly goal as a cold flow: each collection emits Loading, builds the request
 * body, posts it through the repository and emits Success with the returned model.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.body.WeeklyGoalRequestBody
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.PostWeeklyGoalModel
import timber.log.Timber

class PostWeeklyGoal @Inject constructor(
    private val repository: ProgressRepository
) {
    /**
     * Reminder subscription defaults to true when the caller leaves it out.
     */
    operator fun invoke(
        courseId: String,
        daysPerWeek: Int,
        subscribedToReminders: Boolean = true
    ): Flow<Result<PostWeeklyGoalModel>> = flow {
        emit(Result.Loading)
        val body = WeeklyGoalRequestBody(
            courseId = courseId,
            daysPerWeek = daysPerWeek,
            subscribedToReminders = subscribedToReminders
        )
        val weeklyGoal = repository.postWeeklyGoal(body)
        emit(Result.Success(weeklyGoal))
    }.catch {
        // An exception from building or posting is logged, and the flow then ends with a Failure
        // emission rather than with that exception.
        Timber.e(it)
        emit(Result.Failure(it.message, it))
    }
}
