/*
 * Declares a Retrofit service that maps the app's backend REST endpoints to suspend functions. The
 * endpoints cover learner sessions, onboarding, profile, course discovery and enrollment,
 * progress, teams, credentials, discussions, learning spaces, offline content and feedback.
 * Retrofit generates the implementation at runtime: each call resolves its relative path against
 * the base URL of the Retrofit instance, fills Path and Query values from the arguments, adds the
 * caller's header map, and serializes any Body with the configured converter. Every method returns
 * a Response wrapper, so HTTP error statuses come back as values that callers must check with
 * isSuccessful, while network failures still throw. The interface holds no state, and any ordering
 * between calls, such as supplying a session id to the session PATCH, is left to callers.
 */
package org.evlazo.academy.data.network.client

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.evlazo.academy.data.network.body.CourseCommentBody
import org.evlazo.academy.data.network.body.CoursePostBody
import org.evlazo.academy.data.network.body.CourseResponseBody
import org.evlazo.academy.data.network.body.FeedbackBody
import org.evlazo.academy.data.network.body.GoalsBody
import org.evlazo.academy.data.network.body.OnBoardingBody
import org.evlazo.academy.data.network.body.ProfileBody
import org.evlazo.academy.data.network.body.SearchHistoryBody
import org.evlazo.academy.data.network.body.TeamCreateTeamBody
import org.evlazo.academy.data.network.body.TimedAssessmentBody
import org.evlazo.academy.data.network.response.AuthProfileResponse
import org.evlazo.academy.data.network.response.AwardsSummaryResponse
import org.evlazo.academy.data.network.response.CompleteResponse
import org.evlazo.academy.data.network.response.CourseDetailResponse
import org.evlazo.academy.data.network.response.CourseDiscoveryResponse
import org.evlazo.academy.data.network.response.CourseOverviewResponse
import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.data.network.response.CourseUnitResponse
import org.evlazo.academy.data.network.response.DiscoverLearningSpaceResponse
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse
import org.evlazo.academy.data.network.response.GatewayCourseDetailResponse
import org.evlazo.academy.data.network.response.GetUniquePublicNameResponse
import org.evlazo.academy.data.network.response.LearnerSummaryResponse
import org.evlazo.academy.data.network.response.OnboardedStatusResponse
import org.evlazo.academy.data.network.response.ProfessionalInfoConstantsResponse
import org.evlazo.academy.data.network.response.ProfilePictureResponse
import org.evlazo.academy.data.network.response.SearchHistoryItemResponse
import org.evlazo.academy.data.network.response.SearchHistoryResponse
import org.evlazo.academy.data.network.response.SuccessResponse
import org.evlazo.academy.data.network.response.TimedAssessmentDetailResponse
import org.evlazo.academy.data.network.response.UserProfileResponse
import org.evlazo.academy.data.network.response.VLESessionStartResponse
import org.evlazo.academy.data.network.response.VLESessionStopResponse
import org.evlazo.academy.data.network.response.VleNewUserResponse
import org.evlazo.academy.data.network.response.achievements.CourseMilestoneResponse
import org.evlazo.academy.data.network.response.achievements.CredentialDetailResponse
import org.evlazo.academy.data.network.response.achievements.CredentialGenerationResponse
import org.evlazo.academy.data.network.response.achievements.MyCredentialsResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.data.network.response.constants.DeleteUserProfileResponse
import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.data.network.response.constants.ListResultsResponse
import org.evlazo.academy.data.network.response.constants.PaginatedResponse
import org.evlazo.academy.data.network.response.constants.PagingResponse
import org.evlazo.academy.data.network.response.discussions.DiscussionAddPostDto
import org.evlazo.academy.data.network.response.discussions.DiscussionPostDto
import org.evlazo.academy.data.network.response.discussions.DiscussionResponseDto
import org.evlazo.academy.data.network.response.discussions.DiscussionTopicDto
import org.evlazo.academy.data.network.response.discussions.DiscussionTopicsDto
import org.evlazo.academy.data.network.response.discussions.DiscussionVoteDto
import org.evlazo.academy.data.network.response.feedback.FeedbackResponse
import org.evlazo.academy.data.network.response.offline.ScormPackageLinksResponse
import org.evlazo.academy.data.network.response.offline.UnitXBlockDataResponse
import org.evlazo.academy.data.network.response.partnerprofile.InitiativesFeaturedResourcesResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceAboutResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceCourseSummaryResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceInitiativesSummaryDetailsResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceInitiativesSummaryResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceSectionDetailsResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceTagsResponse
import org.evlazo.academy.data.network.response.partnerprofile.LearningSpaceVideoResponse
import org.evlazo.academy.data.network.response.team.CourseOverviewStatusResponse
import org.evlazo.academy.data.network.response.team.TeamCreationResponse
import org.evlazo.academy.data.network.response.team.TeamDetailResponse
import org.evlazo.academy.data.network.response.team.TeamListTopicsResponse
import org.evlazo.academy.data.network.response.team.TeamMembershipResponse
import org.evlazo.academy.presentation.progress.data_progress.PostWeeklyGoalResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseUpdateResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressDatesResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressDueDateResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressHandoutResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressRankingResponse
import org.evlazo.academy.presentation.progress.data_progress.body.WeeklyGoalRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Silences the magic-number check for the literal defaults used below (page 1, page sizes 10 and
 * 20, and a course count of 3); it has no runtime effect.
 */
@Suppress("MAGIC_NUMBER")
interface WhoApiClient {

    /**
     * Unlike most methods here, the header map is non-nullable. redirect_uri goes in the query
     * string rather than a body, and the Unit type makes Retrofit discard any response body, so
     * callers learn only the status.
     */
    @PUT("auth/configure-mfa")
    suspend fun putMfaVerification(
        @HeaderMap headers: Map<String, String>,
        @Query("redirect_uri") redirectUri: String
    ): Response<Unit>

    /**
     * The summary arrives inside the DataResponse envelope, so callers unwrap that envelope before
     * reading the LearnerSummaryResponse.
     */
    @GET("learner/summary")
    suspend fun getLearnerSummary(
        @HeaderMap headers: Map<String, String>?
    ): Response<DataResponse<LearnerSummaryResponse>>

    /**
     * No header map is taken, so only headers added when the client is built reach this request.
     * The /live/ suffix separates it from the /status/ endpoint further down, which takes the same
     * id.
     */
    @GET("courses/overview/{courseId}/live/")
    suspend fun getCourseOverview(
        @Path("courseId") courseId: String,
    ): Response<CourseOverviewResponse>

    @Multipart
    @POST
    suspend fun submitTechnicalFeedback(
        @Url url: String,
        @Part("title") title: RequestBody,
        @Part("from_email") fromEmail: RequestBody,
        @Part("description") description: RequestBody,
        @Part("language") language: RequestBody,
        @Part("is_urgent") isUrgent: RequestBody,
        @Part attachment: MultipartBody.Part? = null,
    ): Response<FeedbackResponse>

    /**
     * The server answers with the updated profile in the same envelope that getUserProfile uses,
     * so callers can refresh local profile state from this reply.
     */
    @POST("onboarding")
    suspend fun postOnboarding(
        @HeaderMap headers: Map<String, String>?,
        @Body body: OnBoardingBody
    ): Response<DataResponse<UserProfileResponse>>

    /**
     * This issues a POST despite the get prefix, and it takes no body; the created session comes
     * back in a DataResponse envelope.
     */
    @POST("learner/session")
    suspend fun getVLESessionStart(
        @HeaderMap headers: Map<String, String>?
    ): Response<DataResponse<VLESessionStartResponse>>

    /**
     * This issues a PATCH against a specific session id taken from the path. Retrofit
     * percent-encodes the id, so a slash inside it cannot add an extra path segment.
     */
    @PATCH("learner/session/{session_id}")
    suspend fun getVLESessionStop(
        @HeaderMap headers: Map<String, String>?,
        @Path("session_id") sessionId: String
    ): Response<DataResponse<VLESessionStopResponse>>

    /**
     * The list argument is sent as the list query value, and "all" is sent when callers omit it.
     */
    @GET("constants")
    suspend fun getConstantsDetail(
        @Query("list") list: String = "all"
    ): Response<DataResponse<ProfessionalInfoConstantsResponse>>

    /**
     * The publicName argument is sent as public_name.
     */
    @GET("check-public-name")
    suspend fun getUniquePublicNameValidation(
        @HeaderMap headers: Map<String, String>?,
        @Query("public_name") publicName: String
    ): Response<DataResponse<GetUniquePublicNameResponse>>

    /**
     * The body is parsed as a bare JSON array rather than an envelope, so the converter expects
     * the top level to be a list.
     */
    @GET("spaces/live/")
    suspend fun getDiscoverLearningSpace(
        @HeaderMap headers: Map<String, String>?
    ): Response<List<DiscoverLearningSpaceResponse>>

    /**
     * The type argument fills the middle path segment. For example, type "abc" requests
     * spaces/abc/live/ relative to the base URL.
     */
    @GET("spaces/{type}/live/")
    suspend fun getLearningSpace(
        @HeaderMap headers: Map<String, String>?,
        @Path("type") type: String,
    ): Response<LearningSpaceAboutResponse>

    /**
     * No header map is taken, unlike its sibling space endpoints, so per-call headers cannot be
     * attached to this request.
     */
    @GET("spaces/{type}/summary/")
    suspend fun getLearningSpaceCourseSummary(
        @Path("type") type: String,
    ): Response<LearningSpaceCourseSummaryResponse>

    /**
     * The org value goes in the query string, and the results arrive in a ListResultsResponse
     * wrapper.
     */
    @GET("tags/live/")
    suspend fun getLearningSpaceTags(
        @HeaderMap headers: Map<String, String>?,
        @Query("org") org: String,
    ): Response<ListResultsResponse<LearningSpaceTagsResponse>>

    /**
     * tagsIdList is sent verbatim as the tags query value, after Retrofit's usual query encoding.
     * With only headers and "12" passed, the query becomes
     * tags=12&page=1&page_size=20&language=en.
     */
    @GET("courses/tags/filter-paginated/")
    suspend fun getLearningSpaceTagsFilterResources(
        @HeaderMap headers: Map<String, String>?,
        @Query("tags") tagsIdList: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
        @Query("language") language: String = "en",
    ): Response<ListDataResponse<CourseResponse>>

    /**
     * The space type fills the path, and the reply is a bare list of initiative summaries.
     */
    @GET("spaces/{type}/initiatives/summary/live/")
    suspend fun getLearningSpaceInitiativesSummary(
        @HeaderMap headers: Map<String, String>?,
        @Path("type") type: String,
    ): Response<List<LearningSpaceInitiativesSummaryResponse>>

    /**
     * The Int id is written in decimal into the second placeholder. For example, type "abc" and id
     * 7 give spaces/abc/initiatives/7/live/.
     */
    @GET("spaces/{type}/initiatives/{id}/live/")
    suspend fun getLearningSpaceInitiativesSummaryDetails(
        @HeaderMap headers: Map<String, String>?,
        @Path("type") type: String,
        @Path("id") id: Int,
    ): Response<LearningSpaceInitiativesSummaryDetailsResponse>

    /**
     * Uses the v2 path keyed only by initiative id, with no space type segment.
     */
    @GET("spaces/v2/initiatives/{initiativeId}/featured-resources/")
    suspend fun getLearningSpaceInitiativeResources(
        @HeaderMap headers: Map<String, String>?,
        @Path("initiativeId") initiativeId: Int,
    ): Response<InitiativesFeaturedResourcesResponse>

    /**
     * The org value is sent twice through two separate arguments, once as a path segment and once
     * as the org query value. Callers must pass both; they are not linked, and nothing here checks
     * that they match.
     */
    @GET("spaces/{org}/courses/featured/live/")
    suspend fun getLearningSpaceFeaturedResources(
        @HeaderMap headers: Map<String, String>?,
        @Path("org") org: String,
        @Query("org") organization: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
        @Query("language") language: String = "en"
    ): Response<List<CourseResponse>>

    /**
     * Returns a bare list of sections for the given space type.
     */
    @GET("spaces/{type}/sections/live/")
    suspend fun getLearningSpaceSectionDetails(
        @HeaderMap headers: Map<String, String>?,
        @Path("type") type: String,
    ): Response<List<LearningSpaceSectionDetailsResponse>>

    /**
     * The whole target comes from the url argument. There is no fixed path, so an absolute URL can
     * point at a host other than the base URL.
     */
    @GET
    suspend fun getLearningSpaceVideoUrl(
       @Url url: String
    ): Response<LearningSpaceVideoResponse>

    /**
     * The Kotlin parameter pageSize maps to the num_courses query, which defaults to 10 here.
     * Language defaults to "en" when omitted.
     */
    @GET("recommendations")
    suspend fun getRecommendedCourses(
        @HeaderMap headers: Map<String, String>?,
        @Query("language") language: String = "en",
        @Query("num_courses") pageSize: Int = 10,
    ): Response<ListDataResponse<CourseResponse>>

    /**
     * Shares the query shape of getRecommendedCourses, but num_courses defaults to 3, so a call
     * with only headers asks for three courses.
     */
    @GET("courses/random")
    suspend fun getRandomCourses(
        @HeaderMap headers: Map<String, String>?,
        @Query("language") language: String = "en",
        @Query("num_courses") pageSize: Int = 3,
    ): Response<ListDataResponse<CourseResponse>>

    /**
     * A plain GET whose onboarding status arrives in a DataResponse envelope.
     */
    @GET("my-status")
    suspend fun getUserOnboardedStatus(
        @HeaderMap headers: Map<String, String>?
    ): Response<DataResponse<OnboardedStatusResponse>>

    /**
     * The DELETE carries no body, and the reply is parsed as a DeleteUserProfileResponse.
     */
    @DELETE("profile/picture")
    suspend fun deleteUserProfilePicture(
        @HeaderMap headers: Map<String, String>?
    ): Response<DeleteUserProfileResponse>

    /**
     * The Int id is written in decimal into the path. Because the result type is Unit, the
     * response body is discarded.
     */
    @DELETE("search-history/{id}")
    suspend fun deleteSearchHistory(
        @HeaderMap headers: Map<String, String>?,
        @Path("id") id: Int
    ): Response<Unit>

    /**
     * The parameter named limit maps to page_size, and pages start at 1 by default. For example,
     * page = 2 requests page=2&page_size=10.
     */
    @GET("enrollments/v2/active/")
    suspend fun getActiveCourses(
        @HeaderMap headers: Map<String, String>?,
        @Query("page") page: Int = 1,
        @Query("page_size") limit: Int = 10
    ): Response<PagingResponse<CourseResponse>>

    /**
     * Takes the same paging arguments as getActiveCourses but calls the archived path.
     * getArchivedCourses(headers, page = 3) sends page=3&page_size=10.
     */
    @GET("enrollments/v2/archived/")
    suspend fun getArchivedCourses(
        @HeaderMap headers: Map<String, String>?,
        @Query("page") page: Int = 1,
        @Query("page_size") limit: Int = 10
    ): Response<PagingResponse<CourseResponse>>

    /**
     * This path sits outside enrollments/v2 and has no trailing slash. Retrofit sends paths
     * exactly as written, so the slash style must match the server.
     */
    @GET("courses/completed")
    suspend fun getCompletedCourses(
        @HeaderMap headers: Map<String, String>?,
        @Query("page") page: Int = 1,
        @Query("page_size") limit: Int = 10
    ): Response<PagingResponse<CourseResponse>>

    /**
     * Here the path argument comes before the header map. Retrofit binds by annotation, not by
     * position, but callers that pass arguments positionally must follow this order.
     */
    @GET("course_home/v1/dates/{course_id}")
    suspend fun getCourseImportantDates(
        @Path("course_id") courseId: String,
        @HeaderMap headers: Map<String, String>?
    ): Response<ProgressDatesResponse>

    /**
     * Same argument order as the dates call, with course id first and headers second; only the
     * duedate segment differs.
     */
    @GET("course_home/v1/duedate/{course_id}")
    suspend fun getCourseDueDates(
        @Path("course_id") courseId: String,
        @HeaderMap headers: Map<String, String>?
    ): Response<ProgressDueDateResponse>

    /**
     * The progress data is parsed directly into ProgressCourseResponse, with no DataResponse
     * envelope.
     */
    @GET("course_home/v1/progress/{course_id}")
    suspend fun getCourseProgress(
        @Path("course_id") courseId: String,
        @HeaderMap headers: Map<String, String>?
    ): Response<ProgressCourseResponse>

    /**
     * This calls the handout path itself, while getCourseHandouts below adds a material segment to
     * the same path; the two replies parse into different types.
     */
    @GET("course_home/v1/handout/{course_id}")
    suspend fun getCourseProgressUpdate(
        @Path("course_id") courseId: String,
        @HeaderMap headers: Map<String, String>?
    ): Response<ProgressCourseUpdateResponse>

    /**
     * The /material suffix selects the handout content, as distinct from the handout update
     * returned by getCourseProgressUpdate.
     */
    @GET("course_home/v1/handout/{course_id}/material")
    suspend fun getCourseHandouts(
        @Path("course_id") courseId: String,
        @HeaderMap headers: Map<String, String>?
    ): Response<ProgressHandoutResponse>

    /**
     * Ranking is fetched from a sub-path of the progress endpoint for the same course id.
     */
    @GET("course_home/v1/progress/{course_id}/ranking")
    suspend fun getCourseProgressRanking(
        @Path("course_id") courseId: String,
        @HeaderMap headers: Map<String, String>?
    ): Response<ProgressRankingResponse>

    /**
     * The body comes first and the headers second. The WeeklyGoalRequestBody is serialized by the
     * configured converter and sent as a POST.
     */
    @POST("course_home/v1/save_course_goal")
    suspend fun postWeeklyGoal(
        @Body body: WeeklyGoalRequestBody,
        @HeaderMap headers: Map<String, String>?
    ): Response<PostWeeklyGoalResponse>

    /**
     * The course id is the only input and no body is sent. Success is reported through a
     * SuccessResponse.
     */
    @POST("courses/{course_id}/enroll")
    suspend fun postCourseEnrollment(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") id: String,
    ): Response<SuccessResponse>

    /**
     * Uses a different path family from enroll, the v2 enrollments path with a trailing slash. The
     * Unit result means callers can rely only on the status code.
     */
    @POST("enrollments/v2/courses/{course_id}/unenroll/")
    suspend fun postCourseUnenrollment(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") id: String,
    ): Response<Unit>

    /**
     * Returns the course detail wrapped in DataResponse, taken from the v2 courses path.
     */
    @GET("courses/v2/{course_id}")
    suspend fun getCourseDetail(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") id: String,
    ): Response<DataResponse<CourseDetailResponse>>

    /**
     * The profile arrives in the same envelope type that the onboarding and PATCH calls return.
     */
    @GET("profile")
    suspend fun getUserProfile(
        @HeaderMap headers: Map<String, String>?
    ): Response<DataResponse<UserProfileResponse>>

    /**
     * Sends a PATCH to the profile path with a ProfileBody. updateGoals below uses the same path
     * and verb, so the server tells the two calls apart only by the JSON the bodies produce.
     */
    @PATCH("profile")
    suspend fun patchUserProfile(
        @HeaderMap headers: Map<String, String>?,
        @Body body: ProfileBody,
    ): Response<DataResponse<UserProfileResponse>>

    /**
     * Same PATCH path as patchUserProfile, but carries a GoalsBody, so only the fields that body
     * type serializes are sent.
     */
    @PATCH("profile")
    suspend fun updateGoals(
        @HeaderMap headers: Map<String, String>?,
        @Body body: GoalsBody,
    ): Response<DataResponse<UserProfileResponse>>

    /**
     * The part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form-data name and filename. The Kotlin parameter name is not used on the wire.
     */
    @Multipart
    @PUT("profile/picture")
    suspend fun updateUserProfilePicture(
        @HeaderMap headers: Map<String, String>?,
        @Part profile_image: MultipartBody.Part
    ): Response<ProfilePictureResponse>

    /**
     * The query value is a comma-separated list of five field names. Passing query = "name"
     * instead sends query=name, which narrows the fields requested.
     */
    @GET("auth/profile")
    suspend fun getAuthProfile(
        @HeaderMap headers: Map<String, String>?,
        @Query("query") query: String = "interests,name,is_enrolled,profile_image_url,is_award_name_verified"
    ): Response<DataResponse<AuthProfileResponse>>

    /**
     * Any null query argument is left out of the URL. Calling with only headers and search = "ai"
     * sends q=ai&language=all&filter_count=true&remove_enrolled_courses=true&page=1&page_size=20,
     * where the Booleans are written as true or false.
     */
    @GET("courses/discovery-paginated")
    suspend fun getDiscoverLearningCourses(
        @HeaderMap headers: Map<String, String>?,
        @Query("q") search: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("pacing") pacing: String? = null,
        @Query("org") org: String? = null,
        @Query("language") language: String = "all",
        @Query("availability") availability: String? = null,
        @Query("filter_count") filterCount: Boolean = true,
        @Query("remove_enrolled_courses") removeEnrolledCourses: Boolean = true,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): Response<ListResultsResponse<CourseDiscoveryResponse>>

    /**
     * POSTs the SearchHistoryBody to the same path that getSearchHistory reads with a GET.
     */
    @POST("search-history")
    suspend fun postSearchHistory(
        @HeaderMap headers: Map<String, String>?,
        @Body body: SearchHistoryBody
    ): Response<SearchHistoryResponse>

    /**
     * Returns the stored history as a ListDataResponse of items. Single entries are removed
     * through the search-history/{id} DELETE.
     */
    @GET("search-history")
    suspend fun getSearchHistory(
        @HeaderMap headers: Map<String, String>?
    ): Response<ListDataResponse<SearchHistoryItemResponse>>

    /**
     * status and awardType are dropped from the query when null, and awardType is sent under the
     * name content_type. getCredentials(headers, page = 3) sends only page=3&page_size=20.
     */
    @GET("credentials/v1/user-credentials/")
    suspend fun getCredentials(
        @HeaderMap headers: Map<String, String>?,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
        @Query("status") status: String? = null,
        @Query("content_type") awardType: String? = null
    ): Response<PagingResponse<MyCredentialsResponse>>

    /**
     * Returns a bare list of award count entries from the count sub-path.
     */
    @GET("credentials/v1/user-credentials/count/")
    suspend fun getAwardsSummary(
        @HeaderMap headers: Map<String, String>?
    ): Response<List<AwardsSummaryResponse>>

    /**
     * The credentialId argument fills the credentialUUID placeholder, and the path keeps its
     * trailing slash.
     */
    @GET("credentials/v1/user-credentials/{credentialUUID}/")
    suspend fun getCredentialDetails(
        @HeaderMap headers: Map<String, String>?,
        @Path("credentialUUID") credentialId: String,
    ): Response<CredentialDetailResponse>

    /**
     * The courseId argument fills the course_id path segment.
     */
    @POST("credentials/v1/courses/{course_id}/generate/")
    suspend fun getUserCredentialsGeneration(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") courseId: String,
    ): Response<CredentialGenerationResponse>

    /**
     * Uses the same POST path and body type as createTeam, but also sends page and page_size,
     * which default to 1 and 10, and parses the reply as a paginated team list instead of a
     * TeamCreationResponse.
     */
    @POST("courses/{course_id}/topics/{topic_id}/teams")
    suspend fun postTeamsByTopic(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Body body: TeamCreateTeamBody,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): Response<DataResponse<PaginatedResponse<TeamDetailResponse>>>

    /**
     * Lists teams for the course without a topic segment, paged from page 1 with 10 items per
     * page.
     */
    @GET("courses/{course_id}/teams")
    suspend fun getCourseMyTeams(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): Response<DataResponse<PaginatedResponse<TeamDetailResponse>>>

    /**
     * A POST with a TeamCreateTeamBody. The reply is parsed as a TeamCreationResponse inside a
     * DataResponse envelope.
     */
    @POST("courses/{course_id}/topics/{topic_id}/teams")
    suspend fun createTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Body body: TeamCreateTeamBody
    ): Response<DataResponse<TeamCreationResponse>>

    /**
     * A GET on the same path that createTeam POSTs to. The HTTP verb alone chooses between listing
     * teams and creating one.
     */
    @GET("courses/{course_id}/topics/{topic_id}/teams")
    suspend fun getTeamsByTopic(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): Response<DataResponse<PaginatedResponse<TeamDetailResponse>>>

    /**
     * Sends a PATCH with the same body type used for creation to the path of a single team; the
     * full path needs course, topic and team ids.
     */
    @PATCH("courses/{course_id}/topics/{topic_id}/teams/{team_id}")
    suspend fun editTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Path("team_id") team_id: String,
        @Body body: TeamCreateTeamBody
    ): Response<DataResponse<TeamCreationResponse>>

    /**
     * Three ids fill consecutive path segments in the order course, sequence, unit. Swapping two
     * string arguments still compiles but builds a different URL.
     */
    @GET("courses/{course_id}/{sequence_id}/{unit_id}/completion")
    suspend fun getCourseCompletionState(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") courseId: String,
        @Path("sequence_id") sequenceId: String,
        @Path("unit_id") unitId: String
    ): Response<CompleteResponse>

    /**
     * Lists a course's team topics, paged from page 1 with 10 per page.
     */
    @GET("courses/{course_id}/topics")
    suspend fun getCourseTopics(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): Response<DataResponse<PaginatedResponse<TeamListTopicsResponse>>>

    /**
     * The membership path has no topic segment, unlike the join and leave calls, which include
     * one.
     */
    @GET("courses/{course_id}/teams/{team_id}/membership")
    suspend fun getMembersOfTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("team_id") team_id: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): Response<DataResponse<PaginatedResponse<TeamMembershipResponse>>>

    /**
     * GETs the same team path that editTeam PATCHes and deleteTeam DELETEs.
     */
    @GET("courses/{course_id}/topics/{topic_id}/teams/{team_id}")
    suspend fun getTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Path("team_id") team_id: String
    ): Response<DataResponse<TeamDetailResponse>>

    /**
     * The reply body is parsed as a Boolean by the configured converter, not as an envelope.
     */
    @DELETE("courses/{course_id}/topics/{topic_id}/teams/{team_id}")
    suspend fun deleteTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Path("team_id") team_id: String,
    ): Response<Boolean>

    /**
     * A POST with no body to the membership path of one team. leaveTeam sends a DELETE to the same
     * path, and both discard the response body.
     */
    @POST("courses/{course_id}/topics/{topic_id}/teams/{team_id}/membership")
    suspend fun jointTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Path("team_id") team_id: String,
    ): Response<Unit>

    /**
     * The counterpart of jointTeam, with the same three ids and path but the DELETE verb.
     */
    @DELETE("courses/{course_id}/topics/{topic_id}/teams/{team_id}/membership")
    suspend fun leaveTeam(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("topic_id") topic_id: String,
        @Path("team_id") team_id: String,
    ): Response<Unit>

    /**
     * This issues a POST despite the get prefix. The course key and section id fill two path
     * segments in that order.
     */
    @POST("digital-credentials/generate-badge/{course_key}/{section_id}")
    suspend fun getDigitalCredentials(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_key") courseKey: String,
        @Path("section_id") sectionId: String
    ): Response<SuccessResponse>

    /**
     * Creates a discussion response from the body. The created item comes back as a
     * DiscussionResponseDto in an envelope.
     */
    @POST("discussions/responses")
    suspend fun postResponse(
        @HeaderMap headers: Map<String, String>?,
        @Body body: CourseResponseBody
    ): Response<DataResponse<DiscussionResponseDto>>

    /**
     * The placeholder is spelled courseID, with a capital D. Retrofit checks placeholder names
     * against the path, so the annotation and the path must be spelled alike or the call fails
     * when it is set up.
     */
    @GET("credentials/v1/courses/{courseID}/course-milestones")
    suspend fun getCourseMilestone(
        @HeaderMap headers: Map<String, String>?,
        @Path("courseID") courseId: String
    ):Response<CourseMilestoneResponse>

    /**
     * Returns the units of one sequence as a ListDataResponse.
     */
    @GET("courses/sequence/{sequence_id}")
    suspend fun getCourseSequence(
        @HeaderMap headers: Map<String, String>?,
        @Path("sequence_id") id: String,
    ): Response<ListDataResponse<CourseUnitResponse>>


    /**
     * The unitId argument fills the blockId path segment.
     */
    @GET("offline-learning/verticals/{blockId}/blocks")
    suspend fun getUnitXBlockIds(
        @HeaderMap headers: Map<String, String>?,
        @Path("blockId") unitId: String
    ): Response<ListDataResponse<UnitXBlockDataResponse>>


    /**
     * Fetches course detail from the gateway partner path, which uses a different response type
     * from getCourseDetail.
     */
    @GET("gateway/partner-courses/{course_id}/open/")
    suspend fun getGatewayCourseDetail(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") id: String,
    ): Response<GatewayCourseDetailResponse>

    /**
     * A GET on the timed assessment of one sequence; updateTimedAssessmentDetails PATCHes the same
     * path.
     */
    @GET("courses/{course_id}/sequences/{sequence_id}/timed_assessment")
    suspend fun getTimedAssessmentDetails(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("sequence_id") sequenceId: String
    ): Response<DataResponse<TimedAssessmentDetailResponse>>

    /**
     * Sends the TimedAssessmentBody as a PATCH and receives the updated detail in the same
     * envelope type that the GET returns.
     */
    @PATCH("courses/{course_id}/sequences/{sequence_id}/timed_assessment")
    suspend fun updateTimedAssessmentDetails(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") course_id: String,
        @Path("sequence_id") sequenceId: String,
        @Body body: TimedAssessmentBody
    ): Response<DataResponse<TimedAssessmentDetailResponse>>

    /**
     * The path placeholder is named id but carries the course id.
     */
    @GET("discussions/{id}/topics")
    suspend fun getCategories(
        @HeaderMap headers: Map<String, String>?,
        @Path("id") courseId: String,
    ): Response<ListDataResponse<DiscussionTopicsDto>>

    /**
     * page has no default, so every caller must pass it; page_size falls back to 10.
     */
    @GET("discussions/{id}/topics/{topicId}/posts")
    suspend fun getTopic(
        @HeaderMap headers: Map<String, String>?,
        @Path("id") courseId: String,
        @Path("topicId") topicId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 10,
    ): Response<DataResponse<PaginatedResponse<DiscussionTopicDto>>>

    /**
     * Fetches one post by id, wrapped in a DataResponse.
     */
    @GET("discussions/posts/{postId}")
    suspend fun getPost(
        @HeaderMap headers: Map<String, String>?,
        @Path("postId") postId: String
    ): Response<DataResponse<DiscussionPostDto>>

    /**
     * Unlike getPostResponses, page defaults to 1 here, so a call with only headers and responseId
     * fetches the first 10 comments.
     */
    @GET("discussions/responses/{responseId}/comments")
    suspend fun getSubPostResponses(
        @HeaderMap headers: Map<String, String>?,
        @Path("responseId") responseId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10,
    ): Response<DataResponse<PaginatedResponse<DiscussionResponseDto>>>

    /**
     * page has no default and must be passed.
     */
    @GET("discussions/posts/{postId}/responses")
    suspend fun getPostResponses(
        @HeaderMap headers: Map<String, String>?,
        @Path("postId") postId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 10,
    ): Response<DataResponse<PaginatedResponse<DiscussionResponseDto>>>

    /**
     * Creates a post from CoursePostBody, and the reply type differs from the one getPost returns.
     */
    @POST("discussions/posts")
    suspend fun postPost(
        @HeaderMap headers: Map<String, String>?,
        @Body body: CoursePostBody
    ): Response<DataResponse<DiscussionAddPostDto>>

    /**
     * Comments are created through their own path, but the reply reuses DiscussionResponseDto.
     */
    @POST("discussions/comments")
    suspend fun postComments(
        @HeaderMap headers: Map<String, String>?,
        @Body body: CourseCommentBody
    ): Response<DataResponse<DiscussionResponseDto>>

    /**
     * A POST adds the vote and removeVoteOnPost sends a DELETE to the same path. Both return the
     * vote state as a DiscussionVoteDto.
     */
    @POST("discussions/{course_id}/posts/{post_id}/vote")
    suspend fun addVoteOnPost(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") courseId: String,
        @Path("post_id") postId: String,
    ): Response<DataResponse<DiscussionVoteDto>>

    /**
     * Mirrors addVoteOnPost, with the DELETE verb as the only difference in the request.
     */
    @DELETE("discussions/{course_id}/posts/{post_id}/vote")
    suspend fun removeVoteOnPost(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") courseId: String,
        @Path("post_id") postId: String,
    ): Response<DataResponse<DiscussionVoteDto>>

    /**
     * The path uses the singular response segment, unlike the plural responses paths elsewhere,
     * and takes three ids in the order course, post, response. The reply body is read as a String.
     */
    @DELETE("discussions/response/{courseId}/{postId}/{responseId}")
    suspend fun deleteResponse(
        @HeaderMap headers: Map<String, String>?,
        @Path("courseId") courseId: String,
        @Path("postId") postId: String,
        @Path("responseId") responseId: String,
    ): Response<String>

    /**
     * Votes on a response rather than a post, using the same POST and DELETE pairing as the post
     * votes.
     */
    @POST("discussions/{course_id}/responses/{response_id}/vote")
    suspend fun addVoteOnResponse(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") courseId: String,
        @Path("response_id") responseId: String,
    ): Response<DataResponse<DiscussionVoteDto>>

    /**
     * The DELETE counterpart of addVoteOnResponse on the same path.
     */
    @DELETE("discussions/{course_id}/responses/{response_id}/vote")
    suspend fun removeVoteOnResponse(
        @HeaderMap headers: Map<String, String>?,
        @Path("course_id") courseId: String,
        @Path("response_id") responseId: String,
    ): Response<DataResponse<DiscussionVoteDto>>

    /**
     * No header map is taken; this shares the courses/overview prefix with getCourseOverview but
     * ends in /status/.
     */
    @GET("courses/overview/{courseId}/status/")
    suspend fun getCourseDetailOverviewStatus(
        @Path("courseId") courseId: String,
    ): Response<CourseOverviewStatusResponse>

    /**
     * Returns the SCORM package links for a course; the path segment has no trailing slash.
     */
    @GET("courses/{courseId}/scorm-blocks/list")
    suspend fun getScormDownloadLinks(
        @HeaderMap headers: Map<String, String>?,
        @Path("courseId") courseId: String
    ): Response<ScormPackageLinksResponse>

    /**
     * Sends the FeedbackBody as a POST body to a fixed path, unlike the multipart technical
     * feedback call, although both parse replies as FeedbackResponse.
     */
    @POST("feedback")
    suspend fun submitFeedbackResponse(
        @HeaderMap headers: Map<String, String>?,
        @Body body: FeedbackBody
    ): Response<FeedbackResponse>

    /**
     * A GET with only the header map and no other arguments.
     */
    @GET("vle-new-user")
    suspend fun vleNewUser(
        @HeaderMap headers: Map<String, String>?,
    ): Response<VleNewUserResponse>

    /**
     * A GET with only headers, whose reply is parsed as an ExchangeSessionCookieResponse.
     */
    @GET("auth/exchange_session_cookie")
    suspend fun getExchangeSessionCookie(
        @HeaderMap headers: Map<String, String>?,
    ): Response<ExchangeSessionCookieResponse>
}
