/*
 * Saves a search text to history through the repository, in a flow that emits Loading, then
 * Success(true), or a logged Failure if the call throws.
 */
package org.evlazo.academy.domain.interactors.search

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.body.SearchHistoryBody
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class PostSearchText @Inject constructor(private val repo: CourseRepository) {
  operator fun invoke(searchText: String? = null): Flow<Result<Boolean>> {
    return flow {
      emit(Result.Loading)
      // A null text skips the repository call but still reaches Success(true), so callers see
      // success even though nothing was saved.
      searchText?.let {
        repo.postSearchHistory(SearchHistoryBody(it))
      }
      emit(Result.Success(true))
    }
      .catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
      }
  }
}
