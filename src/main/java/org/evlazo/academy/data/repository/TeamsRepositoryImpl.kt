package org.evlazo.academy.data.repository

import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.body.TeamCreateTeamBody
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.data.network.response.constants.PaginatedResponse
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.domain.model.team.TeamListTopicsModel
import org.evlazo.academy.domain.model.team.TeamMembershipModel
import org.evlazo.academy.domain.repository.TeamsRepository
import retrofit2.Response

/**
 * Derived teams-focused repository that shares authentication and cookie handling
 * with the generic [BaseRepository]. It exposes operations for listing, creating,
 * editing, joining, leaving and deleting teams within a specific course.
 */
internal class TeamsRepositoryImpl(
    private val apiClient: WhoApiClient,
    networkHandler: NetworkHandler,
    authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler
) : BaseRepository(networkHandler, authService.authManager, cookieManager, errorHandler),
    TeamsRepository {

    /**
     * Retrieves the list of team-enabled topics available in a course.
     */
    override suspend fun getTopics(courseId: String): List<TeamListTopicsModel> =
        allPages({ header, page -> apiClient.getCourseTopics(header, courseId, page) }) { it.toDomainModel() }

    /**
     * Returns teams the current user belongs to within the specified course.
     */
    override suspend fun getMyTeams(courseId: String): List<TeamDetailModel> =
        allPages({ header, page -> apiClient.getCourseMyTeams(header, courseId, page) }) { it.toDomainModel() }

    /**
     * Retrieves the teams associated with a given topic in the course.
     */
    override suspend fun getTeamsByTopic(courseId: String, topicId: String): List<TeamDetailModel> =
        allPages({ header, page -> apiClient.getTeamsByTopic(header, courseId, topicId, page) }) { it.toDomainModel() }

    /**
     * Fetches detailed information for a specific team.
     */
    override suspend fun getTeam(
        courseId: String,
        topicId: String,
        teamId: String
    ): TeamDetailModel = requestWithToken(
        apiCall = { header -> apiClient.getTeam(header, courseId, topicId, teamId) },
        transform = { response -> response.data.toDomainModel() }
    )

    /**
     * Lists all members for the given team.
     */
    override suspend fun getMembersOfTeam(
        courseId: String,
        teamId: String
    ): List<TeamMembershipModel> =
        allPages({ header, page -> apiClient.getMembersOfTeam(header, courseId, teamId, page) }) { it.toDomainModel() }

    /**
     * The team lists are served 10 items a page: reads page after page until next_page is null.
     */
    private suspend fun <T, R> allPages(
        apiCall: suspend (HashMap<String, String>, Int) -> Response<DataResponse<PaginatedResponse<T>>>,
        transform: (T) -> R
    ): List<R> {
        val items = ArrayList<R>()
        var page: Int? = 1
        while (page != null) {
            val current: Int = page
            page = requestWithToken(
                apiCall = { header -> apiCall(header, current) },
                transform = { response ->
                    items.addAll(response.data.results.map(transform))
                    response.data.nextPage
                }
            )
        }
        return items
    }

    /**
     * Creates a new team within the specified topic.
     */
    override suspend fun createTeamOnTopic(
        courseId: String,
        topicId: String,
        team: TeamCreateTeamBody
    ): TeamDetailModel =
        requestWithToken(
            apiCall = { header -> apiClient.createTeam(header, courseId, topicId, team) },
            transform = { response ->
                response.data.toDomainModel()
            }
        )

    /**
     * Updates information for an existing team.
     */
    override suspend fun editTeam(
        courseId: String,
        topicId: String,
        teamId: String,
        team: TeamCreateTeamBody
    ): TeamDetailModel = requestWithToken(
        apiCall = { header -> apiClient.editTeam(header, courseId, topicId, teamId, team) },
        transform = { response -> response.data.toDomainModel() }
    )

    /**
     * Allows the current user to join a team inside a course topic.
     */
    override suspend fun joinTeam(courseId: String, topicId: String, teamId: String): Boolean =
        callWithToken(
            apiCall = { header -> apiClient.jointTeam(header, courseId, topicId, teamId) },
            transform = { true }
        )

    /**
     * Allows the current user to leave a team inside a course topic.
     */
    override suspend fun leaveTeam(courseId: String, topicId: String, teamId: String): Boolean =
        callWithToken(
            apiCall = { header -> apiClient.leaveTeam(header, courseId, topicId, teamId) },
            transform = { true }
        )

    /**
     * Deletes a team inside a course topic and returns the result reported by the server.
     */
    override suspend fun deleteTeam(courseId: String, topicId: String, teamId: String): Boolean {
        // Unlike joinTeam and leaveTeam, which go through callWithToken and return true whenever
        // the call completes, this goes through requestWithToken with an identity transform, so
        // the Boolean handed back is the value the delete call itself produces rather than a fixed
        // true. Because the transform returns its input unchanged and the method is declared to
        // return Boolean, the value requestWithToken passes to the transform here must already be
        // a Boolean; if the delete call ever returns a wrapped response, this transform has to
        // unwrap it the way the other methods read response.data.
        return requestWithToken(
            apiCall = { header -> apiClient.deleteTeam(header, courseId, topicId, teamId) },
            transform = { it }
        )
    }
}
