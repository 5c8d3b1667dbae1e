/*
 * Declares the course contract for discovery, enrollment, course structure and progress, timed
 * assessments, SCORM packages, VLE sessions and search history. Browsing lists come in three
 * shapes: plain lists, Pager objects whose pages load when collected, and Flow<PagingData>
 * streams. Totals reach callers either through a separate count call or through an
 * onTotalItemCount callback.
 */
package org.evlazo.academy.domain.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.evlazo.academy.data.network.body.SearchHistoryBody
import org.evlazo.academy.data.network.body.TimedAssessmentBody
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

interface CourseRepository {

    suspend fun getRecommendedCourses(language: String): List<CourseModel>

    /**
     * Every filter defaults to null, so callers set only the ones they need. removeEnrolledCourses
     * has no default and must always be given. onTotalItemCount defaults to a no-op, so a caller
     * that skips it gets no total.
     */
    suspend fun getDiscoverLearningCourses(
        search: String? = null,
        sortBy: String? = null,
        org: String? = null,
        availability: String? = null,
        pacing: String? = null,
        removeEnrolledCourses: Boolean,
        completionTime: Int? = null,
        releasedLowerLimit: Int? = null,
        releasedUpperLimit: Int? = null,
        language: String? = null,
        onTotalItemCount: (Int) -> Unit = {}
    ): Pager<Int, CourseModel>

    /**
     * Takes language and sort order as required strings, unlike the nullable filters above, and
     * returns one plain list with no paging.
     */
    suspend fun fetchDiscoveryCourses(language: String, sortBy: String): List<CourseModel>

    suspend fun getRandomCourses(language: String): List<CourseModel>

    suspend fun getScormDownloadLinks(courseId: String): List<ScormPackageLinksModel>

    /**
     * Answers only with a Boolean for the course key and section, not with a credential model.
     */
    suspend fun getDigitalCredentials(courseKey: String, sectionId: String): Boolean

    suspend fun getCourseDetail(id: String): CourseDetailModel

    suspend fun getCourseDetailOverviewStatus(courseId: String): CourseDetailOverviewStatusModel

    suspend fun getCourseSequence(sequenceId: String): List<CourseUnitModel>

    /**
     * Enrollment reports a Boolean, while postCourseUnEnrollment returns Unit, so callers get no
     * success flag back from unenrolling.
     */
    suspend fun postCourseEnrollment(id: String): Boolean

    suspend fun postCourseUnEnrollment(id: String)

    suspend fun getDiscoverLearningSpace(): List<DiscoverLearningSpaceItemModel>

    suspend fun getAwardsSummary(): List<AwardsSummaryModel>

    /**
     * Needs the full course, sequence and unit path to answer whether that unit counts as
     * complete.
     */
    suspend fun getCourseCompletionState(
        courseId: String,
        sequenceId: String,
        unitId: String,
    ): Boolean

    suspend fun getUnitXBlockId(unitId: String): List<UnitXBlocksModel>

    suspend fun postBlockCompletion(courseId: String, blockId: String): Boolean

    suspend fun getTimedAssessmentDetails(
        courseId: String,
        sequenceId: String
    ): TimedAssessmentDetailModel

    /**
     * Sends a TimedAssessmentBody for the same course and sequence pair that
     * getTimedAssessmentDetails reads, and returns the same model shape.
     */
    suspend fun updateTimedAssessmentDetails(
        courseId: String,
        sequenceId: String,
        body: TimedAssessmentBody
    ): TimedAssessmentDetailModel

    /**
     * Takes an Int user id, whereas the CacheRepository counterpart takes none.
     */
    suspend fun getLearnerSummary(userId: Int): LearnerSummaryModel

    suspend fun getCourseOverview(courseId: String): CourseOverviewModel

    suspend fun vleNewUser(): VleNewUserModel

    suspend fun fetchDiscoveryCoursesCount(org: String, language: String): Int

    /**
     * A suspend call that returns a Flow, so the caller first suspends to obtain the stream and
     * then collects each emitted list.
     */
    suspend fun getOfflineCourses(userId: Int): Flow<List<CourseModel>>

    suspend fun getDetailOfflineCourses(userId: Int): Flow<List<CourseDetailModel>>

    suspend fun getVLESessionStart(): VLESessionStartModel

    suspend fun getVLESessionStop(sessionId: String): VLESessionStopModel

    /**
     * Sends SCORM values as a raw JSONArray and returns a nullable Boolean, so callers must treat
     * null as a third outcome besides true and false.
     */
    suspend fun postSCORMSetValues(
        courseId: String,
        blockId: String,
        body: JSONArray
    ): Boolean?
    suspend fun getGatewayCourseDetail(id: String): GatewayCourseDetailModel

    /**
     * History entries are written from a SearchHistoryBody and listed as SearchHistoryItemModel.
     * deleteSearchHistory takes an Int id, so a delete needs an id taken from a listed item.
     */
    suspend fun postSearchHistory(searchHistory: SearchHistoryBody)

    suspend fun getSearchHistory(): List<SearchHistoryItemModel>
    suspend fun deleteSearchHistory(searchId: Int)

    /**
     * Returns one PagingModel per call for a filter type string, unlike getPaginatedFilterCourses,
     * which streams PagingData.
     */
    suspend fun getFilterCourses(filterTypeQueryName: String): PagingModel<CourseModel>

    suspend fun getCompletedCourses(): PagingModel<CourseModel>

    /**
     * Yields a Flow of PagingData whose pages load as the flow is collected.
     */
    suspend fun getPaginatedFilterCourses(filterType: String): Flow<PagingData<CourseModel>>
}
