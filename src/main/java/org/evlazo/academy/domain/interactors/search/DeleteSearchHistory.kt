/*
 * Wraps deletion of one search-history entry in a cold Flow that emits Loading, then Success(true)
 * once the repository call returns.
 */
package org.evlazo.academy.domain.interactors.search

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class DeleteSearchHistory @Inject constructor(
  private val repo: CourseRepository
) {
  operator fun invoke(searchId: Int): Flow<Result<Boolean>> {
    return flow {
      emit(Result.Loading)
      repo.deleteSearchHistory(searchId)
      emit(Result.Success(true))
    }
      .catch { e ->
        Timber.e(e)
        // An exception from the repository call is logged and emitted as a Failure item, so the
        // flow completes normally instead of rethrowing to the collector.
        emit(Result.Failure(e.message, e))
      }
  }
}
