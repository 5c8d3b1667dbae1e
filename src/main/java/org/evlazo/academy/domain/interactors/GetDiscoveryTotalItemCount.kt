package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

/**
 * An interactor to fetch the total count of discovery courses from the repository.
 *
 * @property repository The repository for course data.
 */
class GetDiscoveryTotalItemCount @Inject constructor(
    private val repository: CourseRepository,
) {

    /**
     * Executes the use case to get the total count of discovery courses.
     *
     * @param org The organization code.
     * @param language The user's language selection.
     * @return A Flow emitting the Result of the operation, containing the total count.
     */
    operator fun invoke(org: String, language: String): Flow<Result<Int>> {
        // The flow is cold, so every collection emits Loading and fetches again.
        return flow {
            emit(Result.Loading) // Emit loading state first

            // Call the repository to get the total count
            val totalCount = repository.fetchDiscoveryCoursesCount(org, language)
            // Success is emitted only when the fetch returns without throwing.
            emit(Result.Success(totalCount))

        }.catch { exception ->
            // Catch any exceptions
            Timber.e(exception) // Log the exception for debugging
            // Only upstream failures land here, so collectors see Loading and then Failure. The
            // message may be null.
            emit(Result.Failure(exception.message, exception)) // Emit failure state
        }
    }
}
