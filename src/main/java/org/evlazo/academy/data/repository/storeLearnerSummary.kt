/*
 * Maps a fetched learner summary to its domain model, publishes it through the shared reference,
 * then stores it for the given user.
 */
package org.evlazo.academy.data.repository

import kotlin.jvm.internal.Ref

import org.evlazo.academy.data.network.response.LearnerSummaryResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.domain.model.LearnerSummaryModel

suspend fun CourseRepositoryImpl.storeLearnerSummary(
    response: DataResponse<LearnerSummaryResponse>,
    learnerSummaryModel: Ref.ObjectRef<LearnerSummaryModel>,
    userId: Int
) {
    // The reference is set before the insert runs, so the new model stays visible to the caller
    // even if the insert fails.
    learnerSummaryModel.element = response.data.toDomainModel()
    with(learnerSummaryModel.element
        ?: throw UninitializedPropertyAccessException("lateinit property learnerSummaryModel has not been initialized")) {
        learnerSummaryDao.insertLearnerSummary(toEntity(userId))
    }
}
