/*
 * Reads a unit's stored blocks through UnitXBlockDao and reports them as Result values: Loading,
 * then Success with the list.
 */
package org.evlazo.academy.domain.offline

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.dao.UnitXBlockDao
import org.evlazo.academy.data.local.entity.course.UnitXBlockEntity
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetUnitBlocks @Inject constructor(
    private val unitXBlockDao: UnitXBlockDao
) {

    operator fun invoke(unitId: String): Flow<Result<List<UnitXBlockEntity>>> = flow {
        emit(Result.Loading)
        emit(Result.Success(unitXBlockDao.getUnitXBlocks(unitId)))
    }.catch { e ->
        Timber.e(e)
        // catch handles only exceptions thrown by the flow block above. It logs them and emits
        // Failure with the message and the cause.
        emit(Result.Failure(e.message, e))
    }
}
