/*
 * Declares the progress data operations as suspend functions: six reads keyed by a course id, plus
 * one post of a weekly goal body. Each returns a domain model rather than a raw response, so
 * callers never handle the response types. They must be called from a coroutine.
 * FakeProgressRepository answers every one of them with fixed data, whatever the arguments.
 */
package org.evlazo.academy.presentation.progress.data_progress.repo

import org.evlazo.academy.presentation.progress.data_progress.body.WeeklyGoalRequestBody
import org.evlazo.academy.presentation.progress.domain_progress.models.PostWeeklyGoalModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseUpdateModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDatesModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDueDateModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressHandoutModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressRankingModel

interface ProgressRepository {
    suspend fun getCourseProgress(courseId: String): ProgressCourseModel
    suspend fun getCourseRanking(courseId: String): ProgressRankingModel

    suspend fun getCourseProgressUpdate(courseId: String): ProgressCourseUpdateModel

    suspend fun getCourseHandouts(courseId: String): ProgressHandoutModel

    /**
     * This is the only operation that takes the whole request body; the course id travels inside
     * it as course_id instead of as its own argument.
     */
    suspend fun postWeeklyGoal(weeklyGoalRequestBody: WeeklyGoalRequestBody): PostWeeklyGoalModel

    suspend fun getCourseImportantDates(courseId: String): ProgressDatesModel

    suspend fun getCourseDueDates(courseId: String): ProgressDueDateModel
}
