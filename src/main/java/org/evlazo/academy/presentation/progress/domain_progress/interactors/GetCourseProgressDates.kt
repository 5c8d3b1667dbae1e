/*
 * A use case that turns the repository's important-dates call for a course into a cold flow of
 * Loading followed by either Success or Failure. Every new collector triggers a fresh repository
 * call.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDatesModel
import timber.log.Timber

class GetCourseProgressDates @Inject constructor(
    private val repository: ProgressRepository
) {
    operator fun invoke(
            courseId: String
    ): Flow<Result<ProgressDatesModel>> = flow<Result<ProgressDatesModel>> {

        emit(Result.Loading)
        val datesData = repository.getCourseImportantDates(
            courseId
        )
        emit(Result.Success(datesData))
    }.catch { e ->
        Timber.e(e)
        // Only failures from the repository call land here, after Loading; the throwable is logged
        // first, then emitted along with its message, which may be null.
        emit(Result.Failure(e.message, e))
    }
}
