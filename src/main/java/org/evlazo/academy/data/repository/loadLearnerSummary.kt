/*
 * Loads the stored learner summary for a user into a shared reference.
 */
package org.evlazo.academy.data.repository

import kotlin.jvm.internal.Ref

import org.evlazo.academy.domain.model.LearnerSummaryModel

suspend fun CourseRepositoryImpl.loadLearnerSummary(
    learnerSummaryModel: Ref.ObjectRef<LearnerSummaryModel>,
    userId: Int
) {
    // A missing row throws a plain Exception and leaves the reference unchanged.
    learnerSummaryModel.element = learnerSummaryDao.getLearnerSummary(userId)?.toModel() ?: throw Exception("No data")
}
