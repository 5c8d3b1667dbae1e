/*
 * Pages credentials filtered by status and awardType. Each load gets a fresh access token,
 * requests one page and maps the results to MyCredentialModel. The keys are page numbers counted
 * from RESOURCES_STARTING_PAGE_INDEX.
 */
package org.evlazo.academy.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import kotlinx.coroutines.flow.first
import org.evlazo.academy.data.auth.AuthManager
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.Headers
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import retrofit2.HttpException

class CredentialPagingSource(
    private val service: WhoApiClient,
    private val authManager: AuthManager,
    private val status: String?,
    private val awardType: String?
) : PagingSource<Int, MyCredentialModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyCredentialModel> {
        // The token is fetched outside the try, so a failure here is not turned into
        // LoadResult.Error.
        val accessToken = authManager.getAccessTokenForRequest().first()
        val headers = Headers.getHeaders(accessToken)

        val position = params.key ?: RESOURCES_STARTING_PAGE_INDEX
        return try {
            val response = service.getCredentials(
                headers = headers,
                page = position,
                status = status,
                awardType = awardType
            )
            val next = response.body()?.next
            // A null body gives an empty page and a null next, which ends paging.
            val credentials = response.body()?.results?.map { it.toDomainModel() } ?: emptyList()
            // Away from the starting page, page 3 gets prevKey 2, and it gets nextKey 4 only while
            // the reply has a next link.
            LoadResult.Page(
                data = credentials,
                prevKey = if (position == RESOURCES_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (next == null) null else position + 1
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MyCredentialModel>): Int? {
        // If the anchor's page has prevKey 2, the refresh key is 3. On the starting page prevKey
        // is null, so a nextKey of 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
