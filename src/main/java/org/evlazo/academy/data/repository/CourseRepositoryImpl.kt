/*
 * Implements the course repository by sending each request through the inherited requestWithToken
 * or requestWithTokenAndCookie helpers. Each call passes two lambdas: one that gets the request
 * headers and calls the web or gateway client, and one that maps the response to a domain model.
 * Course sequences, course detail and the learner summary check network availability first. When
 * offline they read cached rows from their DAOs. The learner summary also writes to its cache
 * after a successful fetch. Discovery and filtered course lists are built as Paging 3 Pagers, and
 * offline course lists are Flows from the DAO that are converted again on each emission.
 */
package org.evlazo.academy.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao
import org.evlazo.academy.data.local.dao.LearnerSummaryDao
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.data.network.body.SearchHistoryBody
import org.evlazo.academy.data.network.body.TimedAssessmentBody
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.GatewayApiClient
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.response.toDomainModel
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.data.paging.DiscoveryCoursePagingSource
import org.evlazo.academy.data.paging.FilteredCoursesPagingSource
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.domain.model.LearnerSummaryModel
import org.evlazo.academy.domain.model.SearchHistoryItemModel
import org.evlazo.academy.domain.model.TimedAssessmentDetailModel
import org.evlazo.academy.domain.model.VLESessionStartModel
import org.evlazo.academy.domain.model.VLESessionStopModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.VleNewUserModel
import org.evlazo.academy.domain.model.courseStructure.offline.ScormPackageLinksModel
import org.evlazo.academy.domain.model.courseStructure.offline.UnitXBlocksModel
import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.discussion.PagingModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._common.data.SortByFilter

/**
 * The network handler, the auth manager taken from authService, the cookie manager and the error
 * handler are passed to BaseRepository, which supplies the request helpers used below.
 * networkHandler and learnerSummaryDao are internal, so other code in the module can reach them.
 */
class CourseRepositoryImpl(
    private val apiClient: WhoApiClient,
    private val apiGateway: GatewayApiClient,
    internal val networkHandler: NetworkHandler,
    private val authService: AuthServiceImpl,
    private val offlineCourseDetailDao: OfflineCourseDetailDao,
    private val courseDetailSequenceDao: CourseDetailSequenceDao,
    internal val learnerSummaryDao: LearnerSummaryDao,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler,
) : BaseRepository(networkHandler, authService.authManager, cookieManager, errorHandler),
    CourseRepository {

    /**
     * Returns the server's success flag from the enrollment response, not just whether the call
     * completed.
     */
    override suspend fun postCourseEnrollment(id: String): Boolean {
        return requestWithTokenAndCookie(
            { apiClient.postCourseEnrollment(it, id) },
            { it.success }
        )
    }

    /**
     * The mapping lambda returns Unit, so the response body is discarded.
     */
    override suspend fun postCourseUnEnrollment(id: String) {
        requestWithTokenAndCookie(
            { apiClient.postCourseUnenrollment(it, id) },
            { }
        )
    }

    override suspend fun getCourseSequence(
        sequenceId: String
    ): List<CourseUnitModel> {
        // Online, units come from the server. Offline, they are rebuilt from the cached sequences
        // for this id.
        return if (networkHandler.isNetworkAvailable()) {
            requestWithTokenAndCookie(
                { apiClient.getCourseSequence(it, sequenceId) },
                { response -> response.data.map { it.toDomainModel() } }
            )
        } else {
            // Units from every cached sequence are flattened into one list in sequence order. If
            // nothing is cached, the result is an empty list rather than an exception. The third
            // argument is left empty, and the fourth is "xblock/" plus the unit id, so unit id
            // "b7" gives "xblock/b7".
            courseDetailSequenceDao.getSequences(sequenceId).map { it.toModel() }
                .flatMap { it.units }
                .map { unit ->
                    CourseUnitModel(
                        unit.id,
                        unit.title,
                        "",
                        "xblock/${unit.id}",
                        unit.type,
                        unit.complete
                    )
                }
        }
    }

    override suspend fun getCourseCompletionState(
        courseId: String,
        sequenceId: String,
        unitId: String
    ): Boolean {
        // Uses requestWithToken without the cookie, unlike the enrollment and timed assessment
        // calls around it.
        return requestWithToken(
            { apiClient.getCourseCompletionState(it, courseId, sequenceId, unitId) },
            { it.success }
        )
    }

    override suspend fun getTimedAssessmentDetails(
        courseId: String,
        sequenceId: String
    ): TimedAssessmentDetailModel {
        // Returns the server's current timed assessment state, mapped from the response's data
        // field.
        return requestWithTokenAndCookie(
            { apiClient.getTimedAssessmentDetails(it, courseId, sequenceId) },
            { it.data.toDomainModel() }
        )
    }

    /**
     * Starts a session and maps the data field of the reply. The matching stop call below takes a
     * session id.
     */
    override suspend fun getVLESessionStart(): VLESessionStartModel {
        return requestWithTokenAndCookie(
            { apiClient.getVLESessionStart(it) },
            { it.data.toDomainModel() }
        )
    }

    override suspend fun updateTimedAssessmentDetails(
        courseId: String,
        sequenceId: String,
        body: TimedAssessmentBody
    ): TimedAssessmentDetailModel {
        // The body is sent unchanged, and the server's updated detail is returned, not the body
        // that was sent.
        return requestWithTokenAndCookie(
            { apiClient.updateTimedAssessmentDetails(it, courseId, sequenceId, body) },
            { it.data.toDomainModel() }
        )
    }

    override suspend fun getVLESessionStop(sessionId: String): VLESessionStopModel {
        return requestWithTokenAndCookie(
            { apiClient.getVLESessionStop(it, sessionId) },
            { it.data.toDomainModel() }
        )
    }

    override suspend fun getGatewayCourseDetail(
        id: String
    ): GatewayCourseDetailModel {
        // Maps the whole response, not a nested data field as getCourseDetail does.
        return requestWithToken(
            { apiClient.getGatewayCourseDetail(it, id) },
            { it.toDomainModel() }
        )
    }

    override suspend fun getCourseDetail(
        id: String
    ): CourseDetailModel {
        // The network check runs on each call, so the same id can come from the server or from the
        // offline cache depending on connectivity at call time.
        if (networkHandler.isNetworkAvailable()) {
            return requestWithToken(
                { apiClient.getCourseDetail(it, id) },
                { it.data.toDomainModel() }
            )
        } else {
            // Offline, a course that was never saved throws a plain Exception("No data") instead
            // of returning null.
            return offlineCourseDetailDao.getCourseDetail(id)?.toCourseDetailModel() ?: throw Exception("No data")
        }
    }

    override suspend fun postSearchHistory(
        searchHistory: SearchHistoryBody,
    ) {
        // Returns Unit, so callers learn of failure only through whatever the request helper does
        // on error.
        return requestWithToken(
            { apiClient.postSearchHistory(it, searchHistory) },
            { }
        )
    }

    override suspend fun getSearchHistory(): List<SearchHistoryItemModel> {
        return requestWithToken(
            { apiClient.getSearchHistory(it) },
            { response -> response.data.map { it.toDomainModel() } }
        )
    }

    override suspend fun deleteSearchHistory(searchId: Int) {
        return requestWithToken(
            { apiClient.deleteSearchHistory(it, searchId) },
            { }
        )
    }

    override suspend fun getCompletedCourses(): PagingModel<CourseModel> {
        return requestWithTokenAndCookie(
            { apiClient.getCompletedCourses(it) },
            { it.toDomainModel() }
        )
    }

    /**
     * Only the in-progress and starting-soon filter queries select active courses. Any other
     * string, including an empty or unknown one, falls through to archived courses.
     */
    override suspend fun getFilterCourses(filterTypeQueryName: String): PagingModel<CourseModel> {
        return if (
            filterTypeQueryName == CourseStages.IN_PROGRESS.filterQuery ||
            filterTypeQueryName == CourseStages.STARTING_SOON.filterQuery
        ) {
            // Both filter branches ignore the filter string after the choice is made, so the two
            // active stages get the same response.
            requestWithToken(
                { apiClient.getActiveCourses(it) },
                { it.toDomainModel() }
            )
        } else {
            requestWithToken(
                { apiClient.getArchivedCourses(it) },
                { it.toDomainModel() }
            )
        }
    }

    override suspend fun getLearnerSummary(userId: Int): LearnerSummaryModel {
        // lateinit because the value is assigned inside the helper's callbacks: the success lambda
        // on the online path, the fallback lambda on failure, or directly when offline.
        lateinit var learnerSummaryModel: LearnerSummaryModel
        if (networkHandler.isNetworkAvailable()) {
            requestWithToken(
                { apiClient.getLearnerSummary(it) },
                { response ->
                    learnerSummaryModel = response.data.toDomainModel()
                    // The summary is cached under userId only after it is mapped. A later offline
                    // call, or a failed request, can then read it back.
                    learnerSummaryDao.insertLearnerSummary(learnerSummaryModel.toEntity(userId))
                },
                {
                    // Falls back to the cached summary when the request fails
                    learnerSummaryModel = learnerSummaryDao.getLearnerSummary(userId)?.toModel() ?: throw Exception("No data")
                }
            )
        } else {
            // With no network and no cached row for this user, this throws Exception("No data").
            learnerSummaryModel = learnerSummaryDao.getLearnerSummary(userId)?.toModel() ?: throw Exception("No data")
        }
        return learnerSummaryModel
    }

    override suspend fun getAwardsSummary(): List<AwardsSummaryModel> {
        return requestWithToken(
            { apiClient.getAwardsSummary(it) },
            { response -> response.map { it.toDomainModel() } }
        )
    }

    /**
     * Calls the discovery endpoint by named arguments with only sortBy and language set, and
     * returns the mapped results of that single response.
     */
    override suspend fun fetchDiscoveryCourses(language: String,sortBy: String): List<CourseModel> {
        return requestWithToken(
            {
                apiClient.getDiscoverLearningCourses(
                    headers = it,
                    sortBy = sortBy,
                    language = language,
                )
            },
            { response -> response.results.map { it.toDomainModel() } }
        )
    }

    /**
     * Uses the same endpoint filtered by org and language, but reads only the count. A null count
     * becomes 0.
     */
    override suspend fun fetchDiscoveryCoursesCount(org: String,language: String): Int {
        return requestWithToken(
            {
                apiClient.getDiscoverLearningCourses(
                    headers = it,
                    org = org,
                    language = language
                )
            },
            { it.count ?: 0 }
        )
    }

    /**
     * Returns the Pager itself with 20 items per page, not its flow as getPaginatedFilterCourses
     * does. The factory lambda builds a new paging source each time the Pager needs one, so the
     * cleaned-up filters below are applied again on every refresh.
     */
    override suspend fun getDiscoverLearningCourses(
        search: String?,
        sortBy: String?,
        org: String?,
        availability: String?,
        pacing: String?,
        removeEnrolledCourses: Boolean,
        completionTime: Int?,
        releasedLowerLimit: Int?,
        releasedUpperLimit: Int?,
        language: String?,
        onTotalItemCount: (Int) -> Unit
    )  = Pager(
        config = PagingConfig(
            pageSize = 20
        ),
        pagingSourceFactory = {
            DiscoveryCoursePagingSource(
                apiClient,
                authService.authManager,
                language,
                search,
                sortBy.takeIf { !it.isNullOrEmpty() } ?: SortByFilter.RELEVANT.filterItemName,
                org.takeIf { !it.isNullOrBlank() },
                availability.takeIf { !it.isNullOrBlank() },
                pacing.takeIf { !it.isNullOrBlank() },
                removeEnrolledCourses,
                onTotalItemCount
            )
        }
    )

    /**
     * Each list emitted by the DAO for this user is converted to course detail models and then to
     * course models. Offline list screens therefore update when the cache changes.
     */
    override suspend fun getOfflineCourses(userId: Int): Flow<List<CourseModel>> {
        return offlineCourseDetailDao.getAllCourses(userId).map { courseList ->
            courseList.map {
                it.toCourseDetailModel().toCourse()
            }
        }
    }

    /**
     * Same DAO flow as getOfflineCourses, but the full detail models are kept.
     */
    override suspend fun getDetailOfflineCourses(userId: Int): Flow<List<CourseDetailModel>> {
        return offlineCourseDetailDao.getAllCourses(userId).map { courseList ->
            courseList.map {
                it.toCourseDetailModel()
            }
        }
    }

    override suspend fun getPaginatedFilterCourses(filterType: String): Flow<PagingData<CourseModel>> {
        // 10 items per page, and the filter string is passed unchanged to each new paging source.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                FilteredCoursesPagingSource(
                    service = apiClient,
                    authManager = authService.authManager,
                    filterBy = filterType
                )
            }
        ).flow
    }

    override suspend fun getRecommendedCourses(language: String): List<CourseModel> {
        return requestWithToken(
            { apiClient.getRecommendedCourses(it, language) },
            { response -> response.data.map { it.toDomainModel() } }
        )
    }

    override suspend fun getRandomCourses(language: String): List<CourseModel> {
        return requestWithToken(
            { apiClient.getRandomCourses(it, language) },
            { response -> response.data.map { it.toDomainModel() } }
        )
    }

    override suspend fun getDigitalCredentials(
        courseKey: String,
        sectionId: String
    ): Boolean {
        return requestWithTokenAndCookie(
            { apiClient.getDigitalCredentials(it, courseKey, sectionId) },
            { it.success }
        )
    }

    override suspend fun getDiscoverLearningSpace(): List<DiscoverLearningSpaceItemModel> {
        return requestWithToken(
            { apiClient.getDiscoverLearningSpace(it) },
            { response -> response.map { it.toDomainModel() } }
        )
    }

    override suspend fun vleNewUser(): VleNewUserModel {
        return requestWithToken(
            { apiClient.vleNewUser(it) },
            { it.toDomainModel() }
        )
    }

    override suspend fun getCourseOverview(courseId: String): CourseOverviewModel {
        // The request lambda passes only courseId to the client and does not use the headers value
        // the helper supplies. The same holds for getCourseDetailOverviewStatus.
        return requestWithToken(
            { apiClient.getCourseOverview(courseId) },
            { it.toDomainModel() }
        )
    }

    override suspend fun getCourseDetailOverviewStatus(courseId: String): CourseDetailOverviewStatusModel {
        return requestWithToken(
            { apiClient.getCourseDetailOverviewStatus(courseId) },
            { it.toDomainModel() }
        )
    }

    override suspend fun getScormDownloadLinks(courseId: String): List<ScormPackageLinksModel> {
        return requestWithToken(
            { apiClient.getScormDownloadLinks(it, courseId) },
            { response -> response.data.map { it.toDomainModel() } }
        )
    }

    override suspend fun getUnitXBlockId(unitId: String): List<UnitXBlocksModel> {
        return requestWithToken(
            { apiClient.getUnitXBlockIds(it, unitId) },
            { response -> response.data.map { it.toDomainModel() } }
        )
    }

    override suspend fun postBlockCompletion(
        courseId: String,
        blockId: String
    ): Boolean {
        // Sent to the gateway client, not the main client. The result is true only when the result
        // string is exactly "ok".
        return requestWithTokenAndCookie(
            { apiGateway.postBlockCompletion(it, courseId, blockId) },
            { it.result == "ok" }
        )
    }

    override suspend fun postSCORMSetValues(
        courseId: String,
        blockId: String,
        body: JSONArray
    ): Boolean {
        // True only if every entry in the response list reports "ok". An empty list also gives
        // true, because all() holds on no elements.
        return requestWithTokenAndCookie(
            { apiGateway.postSCORMSetValues(it, courseId, blockId, body) },
            { response -> response.all { it.result == "ok" } }
        )
    }
}
