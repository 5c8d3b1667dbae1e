package org.evlazo.academy.presentation.progress.data_progress.repo

import javax.inject.Inject

import org.evlazo.academy.presentation.progress.data_progress.body.WeeklyGoalRequestBody
import org.evlazo.academy.presentation.progress.domain_progress.mapper.PostWeeklyGoalMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressCourseMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressCourseUpdateMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressDatesMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressDueDateMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressHandoutMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressRankingMapper
import org.evlazo.academy.presentation.progress.domain_progress.models.PostWeeklyGoalModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseUpdateModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDatesModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDueDateModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressHandoutModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressRankingModel

/**
 * There are no constructor dependencies, so the injector can build this class directly. Every
 * method ignores its arguments and maps a fixed response, so results are identical for any course
 * id.
 */
class FakeProgressRepository @Inject constructor(
) : ProgressRepository {
    /**
     * The real mapper still runs on each call, so mapper logic is exercised against the canned
     * data.
     */
    override suspend fun getCourseProgress(courseId: String): ProgressCourseModel {
        return ProgressCourseMapper.map(
            getFakeCourseProgressResponse(),
        )
    }

    override suspend fun getCourseRanking(courseId: String): ProgressRankingModel {
        return ProgressRankingMapper.map(getFakeProgressRankingResponse())
    }

    override suspend fun getCourseProgressUpdate(
        courseId: String,
    ): ProgressCourseUpdateModel {
        return ProgressCourseUpdateMapper.map(getFakeCourseProgressUpdate())
    }

    override suspend fun getCourseHandouts(
        courseId: String,
    ): ProgressHandoutModel {
        return ProgressHandoutMapper.map(getFakeCourseProgressHandout())
    }

    /**
     * The request body is never read. The same success response comes back whatever course id, day
     * count or reminder flag is sent.
     */
    override suspend fun postWeeklyGoal(
        weeklyGoalRequestBody: WeeklyGoalRequestBody
    ): PostWeeklyGoalModel {
        return PostWeeklyGoalMapper.map(getFakePostWeeklyGoal())
    }

    override suspend fun getCourseImportantDates(
        courseId: String
    ): ProgressDatesModel {
        return ProgressDatesMapper.map(getFakeCourseDatesResponse())
    }

    override suspend fun getCourseDueDates(
        courseId: String
    ): ProgressDueDateModel {
        return ProgressDueDateMapper.map(getFakeCourseDueDateResponse())
    }
}
