/*
 * Loads a partner's featured resources for the Paging library one page at a time, keyed by 1-based
 * page number. Each load reads one access token, calls the API with the organization and language,
 * maps the body to CourseModel and sets the neighbouring keys. getRefreshKey reuses those keys to
 * restart near the user's position.
 */
package org.evlazo.academy.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import kotlinx.coroutines.flow.first
import org.evlazo.academy.data.auth.AuthManager
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.Headers
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import retrofit2.HttpException

class PartnerFeaturedResourcesPagingSource(
    private val org: String,
    private val service: WhoApiClient,
    private val authManager: AuthManager,
    private val language: String,
    private val onTotalItemCount: (Int) -> Unit = {}
) : PagingSource<Int, CourseModel>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CourseModel> {
        return try {
            // Only the first token the flow emits is taken, so each page load reads the token once
            // before its request.
            val token = authManager.getAccessTokenForRequest().first()
            val header = Headers.getHeaders(token)
            val nextPageNumber = params.key ?: RESOURCES_STARTING_PAGE_INDEX
            val response =
                service.getLearningSpaceFeaturedResources(
                    headers = header,
                    org = org,
                    organization = org,
                    page = nextPageNumber,
                    language = language
                )
            val resources = response.body()
            // The callback gets this page's item count on every load that has a body; it is not
            // called when the body is null.
            resources?.size?.let { onTotalItemCount(it) }
            // An empty or missing body ends forward paging; otherwise page 1 leads to 2.
            val nextKey = if (resources.isNullOrEmpty()) {
                null
            } else {
                nextPageNumber + 1
            }
            LoadResult.Page(
                data = resources?.map { it.toDomainModel() } ?: emptyList(),
                prevKey = if (nextPageNumber == RESOURCES_STARTING_PAGE_INDEX) null else nextPageNumber - 1, // Page 1 has no earlier page.
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // Only IOException and HttpException become LoadResult.Error; any other exception
            // escapes load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CourseModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's own key from a neighbour: prevKey 2 gives 3, or on page 1
            // nextKey 2 gives 1. A null result makes load start again at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
