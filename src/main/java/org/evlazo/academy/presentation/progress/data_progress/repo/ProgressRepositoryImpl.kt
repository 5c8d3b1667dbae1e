/*
 * Fetches a course's progress data from the remote API and turns each response into a domain
 * model. Every method passes requestWithTokenAndCookie from BaseRepository two things: a lambda
 * that calls one WhoApiClient endpoint with the headers it is given, and a mapper's map function
 * that converts the raw response. This class holds no request state of its own. The headers come
 * from the base class, which is built from the auth manager, cookie manager and error handler
 * injected here.
 */
package org.evlazo.academy.presentation.progress.data_progress.repo

import javax.inject.Inject

import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.data.repository.BaseRepository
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
 * authService, cookieManager and errorHandler are not kept as properties. They are only forwarded
 * to BaseRepository, and from authService only its authManager is passed on. networkHandler is
 * both forwarded and kept as an internal property, so other code in the same module can reach it.
 */
class ProgressRepositoryImpl @Inject constructor(
    private val apiService: WhoApiClient,
    internal val networkHandler: NetworkHandler,
    authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler
): BaseRepository(
    networkHandler,
    authService.authManager, cookieManager, errorHandler
),ProgressRepository {

    override suspend fun getCourseProgress(courseId: String): ProgressCourseModel {
        // apiCall receives its bearer token from the base helper rather than reading it here, so
        // each call only adds the course id. The transform turns the API response into the domain
        // model returned to callers.
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.getCourseProgress(courseId,headers)
            },
            transform = ProgressCourseMapper::map
        )
    }

    /**
     * Follows the same pattern as getCourseProgress, and only the endpoint and mapper differ.
     * Adding another call means pairing one client method with the mapper for its response.
     */
    override suspend fun getCourseImportantDates(courseId: String): ProgressDatesModel {
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.getCourseImportantDates(courseId,headers)
            },
            transform = ProgressDatesMapper::map
        )
    }

    override suspend fun getCourseDueDates(courseId: String): ProgressDueDateModel {
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.getCourseDueDates(courseId,headers)
            },
            transform = ProgressDueDateMapper::map
        )
    }

    /**
     * This uses its own endpoint and mapper, separate from getCourseProgress. The two models are
     * fetched by independent requests and share no state in this class.
     */
    override suspend fun getCourseProgressUpdate(courseId: String): ProgressCourseUpdateModel {
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.getCourseProgressUpdate(courseId,headers)
            },
            transform = ProgressCourseUpdateMapper::map
        )
    }

    override suspend fun getCourseHandouts(courseId: String): ProgressHandoutModel {
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.getCourseHandouts(courseId, headers)
            },
            transform = ProgressHandoutMapper::map
        )
    }

    /**
     * The client method called here is getCourseProgressRanking, whose name differs from this
     * method's. A search for one name will not find the other.
     */
    override suspend fun getCourseRanking(courseId: String): ProgressRankingModel {
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.getCourseProgressRanking(courseId, headers)
            },
            transform = ProgressRankingMapper::map
        )
    }

    /**
     * This is the only call in this class that sends a request body. The body goes to the client
     * exactly as received, with no checks here, and the reply is mapped to PostWeeklyGoalModel.
     */
    override suspend fun postWeeklyGoal(weeklyGoalRequestBody: WeeklyGoalRequestBody): PostWeeklyGoalModel {
        return requestWithTokenAndCookie(
            apiCall = { headers ->
                apiService.postWeeklyGoal(weeklyGoalRequestBody, headers)
            },
            transform = PostWeeklyGoalMapper::map
        )
    }
}
