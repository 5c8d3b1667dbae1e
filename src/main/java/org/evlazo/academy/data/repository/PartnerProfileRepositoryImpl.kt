/*
 * Serves partner learning-space data to the domain layer by sending each call to the API client
 * and turning the response into domain models. Single lookups go through requestWithToken,
 * inherited from BaseRepository: the first lambda makes the request and the second converts its
 * result. The two resource listings instead return Paging flows whose paging sources call the API
 * client themselves, so nothing is fetched until a collector subscribes. The auth service's
 * authManager is shared by BaseRepository and those paging sources.
 */
package org.evlazo.academy.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.data.paging.PartnerFeaturedResourcesPagingSource
import org.evlazo.academy.data.paging.TagsFilteredCoursesPagingSource
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSectionDataModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceTagsModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceVideoModel
import org.evlazo.academy.domain.model.partner.InitiativesFeaturedResourcesModel
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDataModel
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDetailsModel
import org.evlazo.academy.domain.repository.PartnerProfileRepository

/**
 * networkHandler, cookieManager and errorHandler are only handed up to BaseRepository, while
 * authService is kept as a property because its authManager is also given to each paging source
 * this class builds.
 */
class PartnerProfileRepositoryImpl(
    private val apiClient: WhoApiClient,
    networkHandler: NetworkHandler,
    private val authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler
) : BaseRepository(
    networkHandler,
    authService.authManager,
    cookieManager,
    errorHandler
), PartnerProfileRepository {

    override suspend fun getLearningSpaceAbout(org: String): LearningSpaceAboutModel {
        return requestWithToken({ apiClient.getLearningSpace(it, org) }, { it.toDomainModel() })
    }

    override suspend fun getLearningSpaceResources(
        org: String,
        selectedLang: String,
        onTotalItemCount: (Int) -> Unit
    ): Flow<PagingData<CourseModel>> {
        // Pager calls pagingSourceFactory for a new source whenever loading starts or restarts
        // after invalidation, since a PagingSource cannot be reused; each source loads pages of 20
        // and receives onTotalItemCount so it can report the total.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                PartnerFeaturedResourcesPagingSource(
                    org,
                    apiClient,
                    authService.authManager,
                    selectedLang,
                    onTotalItemCount
                )
            }
        ).flow
    }

    /**
     * The request lambda ignores the value requestWithToken supplies and passes only vimeoUrl to
     * the client.
     */
    override suspend fun getLearningSpaceVideoUrl(vimeoUrl: String): LearningSpaceVideoModel {
        return requestWithToken(
            { apiClient.getLearningSpaceVideoUrl(vimeoUrl) },
            { it.toDomainModel() }
        )
    }

    /**
     * Each summary item is converted on its own, so an empty response gives an empty list.
     */
    override suspend fun getInitiativesSummary(type: String): List<LearningSpaceInitiativesSummaryDataModel> {
        return requestWithToken(
            { apiClient.getLearningSpaceInitiativesSummary(it, type) },
            { it.map { model -> model.toDomainModel() } }
        )
    }

    override suspend fun getLearningSpaceInitiativeResources(initiativeId: Int): InitiativesFeaturedResourcesModel {
        return requestWithToken(
            { apiClient.getLearningSpaceInitiativeResources(it, initiativeId) },
            { it.toDomainModel() }
        )
    }

    override suspend fun getLearningSpaceInitiativesSummaryDetails(
        type: String,
        id: Int
    ): LearningSpaceInitiativesSummaryDetailsModel {
        return requestWithToken(
            { apiClient.getLearningSpaceInitiativesSummaryDetails(it, type, id) },
            { it.toDomainModel() }
        )
    }

    /**
     * Section items are converted one by one in response order.
     */
    override suspend fun getLearningSpaceSectionDetails(type: String): List<LearningSpaceSectionDataModel> {
        return requestWithToken(
            { apiClient.getLearningSpaceSectionDetails(it, type) },
            { it.map { model -> model.toDomainModel() } }
        )
    }

    /**
     * Only the results field of the response is mapped, and every other field is dropped.
     */
    override suspend fun getLearningSpaceTags(org: String): List<LearningSpaceTagsModel> {
        return requestWithToken(
            { apiClient.getLearningSpaceTags(it, org) },
            { it.results.map { item -> item.toDomainModel() } }
        )
    }

    override suspend fun getLearningSpaceTagsFilterResources(
        tagsIdList: String,
        selectedLang: String,
        onTotalItemCount: (Int) -> Unit
    ): Flow<PagingData<CourseModel>> {
        // Same paging setup as the partner resources, but the source filters by tagsIdList, which
        // is passed on as one unchanged string.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                TagsFilteredCoursesPagingSource(
                    apiClient,
                    authService.authManager,
                    selectedLang,
                    tagsIdList,
                    onTotalItemCount
                )
            }
        ).flow
    }

    /**
     * When the response has no count, the result is 0, so a missing value is indistinguishable
     * from an empty filter result.
     */
    override suspend fun getLearningSpaceTagsFilterResourcesTotalItemCount(
        tagsIdList: String,
        selectedLang: String
    ): Int {
        // Paging arguments are left at their defaults; only the count is needed
        return requestWithToken(
            { apiClient.getLearningSpaceTagsFilterResources(it, tagsIdList, language = selectedLang) },
            { it.count ?: 0 }
        )
    }

    /**
     * As with the video lookup, the supplied value is not forwarded and only org reaches the
     * client.
     */
    override suspend fun getLearningSpaceCourseSummary(org: String): LearningSpaceCourseSummaryModel {
        return requestWithToken(
            { apiClient.getLearningSpaceCourseSummary(org) },
            { it.toDomainModel() }
        )
    }
}
