/*
 * Loads the saved search history through the repository and streams it as Result values: Loading
 * first, then Success with the list, or a logged Failure if loading throws.
 */
package org.evlazo.academy.domain.interactors.search

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.SearchHistoryItemModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetSearchHistory @Inject constructor(
  private val repo: CourseRepository
) {
  operator fun invoke(): Flow<Result<List<SearchHistoryItemModel>>> {
    return flow {
      emit(Result.Loading)
      // This body runs only when the flow is collected, so each new collection queries the
      // repository again.
      val list = repo.getSearchHistory()
      emit(Result.Success(list))
    }
      .catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
      }
  }
}
