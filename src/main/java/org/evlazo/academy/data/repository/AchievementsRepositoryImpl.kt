/*
 * Fetches achievement data (course milestones, credential counts and credential details) through
 * the inherited requestWithTokenAndCookie helper. That helper hands each API-call lambda a headers
 * value and maps the response to a domain model with the given transform. Credential lists are
 * built differently: a Pager creates CredentialPagingSource instances that call the API client
 * with the auth manager directly, without that helper. The auth service's authManager is shared by
 * the base class and every paging source.
 */
package org.evlazo.academy.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.response.achievements.CourseMilestoneResponse
import org.evlazo.academy.data.network.response.achievements.CredentialDetailResponse
import org.evlazo.academy.data.network.response.achievements.MyCredentialsResponse
import org.evlazo.academy.data.network.response.constants.PagingResponse
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.data.paging.CredentialPagingSource
import org.evlazo.academy.domain.model.achievements.CourseMilestoneModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.repository.AchievementsRepository

class AchievementsRepositoryImpl(
    private val apiClient: WhoApiClient,
    internal val networkHandler: NetworkHandler,
    private val authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler
) : BaseRepository(networkHandler, authService.authManager, cookieManager, errorHandler), AchievementsRepository {

    override suspend fun getCourseMilestone(courseId: String): CourseMilestoneModel {
        return requestWithTokenAndCookie(
            apiCall = { apiClient.getCourseMilestone(it, courseId) },
            transform = CourseMilestoneResponse::toDomainModel,
        )
    }

    /**
     * This calls the same credentials endpoint that backs the paged list but keeps only its count,
     * and it passes the status and awardType filters through unchanged, including nulls.
     */
    override suspend fun getCredentialsCount(status: String?, awardType: String?): Int {
        return requestWithTokenAndCookie(
            apiCall = { apiClient.getCredentials(headers = it, status = status, awardType = awardType) },
            // -1 when the server reports no count
            transform = { response: PagingResponse<MyCredentialsResponse> -> response.count ?: -1 }
        )
    }

    override suspend fun getCredentialsList(status: String?, awardType: String?): Pager<Int, MyCredentialModel> {
        // Paging calls this factory for every new generation, such as after invalidation, so each
        // one gets a fresh source with the same filters. Pages hold 20 items, and the first load
        // defaults to three pages, which is 60 items.
        return Pager(PagingConfig(pageSize = 20)) {
            CredentialPagingSource(apiClient, authService.authManager, status, awardType)
        }
    }

    override suspend fun getCredentialDetails(credentialId: String): CredentialDetailModel {
        return requestWithTokenAndCookie(
            apiCall = { apiClient.getCredentialDetails(it, credentialId) },
            transform = CredentialDetailResponse::toDomainModel,
        )
    }
}
