/*
 * Checks through the offline course DAO whether a user's course unit is stored locally, and emits
 * Loading followed by Success with that answer.
 */
package org.evlazo.academy.domain.offline

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class IsCourseUnitOffline @Inject constructor(
    private val courseDao: OfflineCourseDetailDao
) {

    operator fun invoke(userId: Int, unitId: String): Flow<Result<Boolean>> = flow {
        emit(Result.Loading)

        emit(Result.Success(courseDao.doesUnitExist(userId, unitId)))
    }.catch { e ->
        Timber.e(e)
        // A DAO error is logged and ends the flow with Failure after Loading, instead of reaching
        // the collector as an exception.
        emit(Result.Failure(e.message, e))
    }
}
