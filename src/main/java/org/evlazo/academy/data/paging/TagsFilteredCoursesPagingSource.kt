/*
 * Pages courses filtered by a tag list for the Paging library, using 1-based page numbers as keys.
 * Each load reads one access token, requests that page for the given tags and language, reports a
 * count through the callback, then maps the data to CourseModel. getRefreshKey derives a restart
 * page from the anchor page's neighbouring keys.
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

class TagsFilteredCoursesPagingSource(
    private val service: WhoApiClient,
    private val authManager: AuthManager,
    private val language: String,
    private val tagsIdList: String,
    private val onTotalItemCount: (Int) -> Unit = {}
) : PagingSource<Int, CourseModel>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CourseModel> {
        return try {
            val token = authManager.getAccessTokenForRequest().first()
            val header = Headers.getHeaders(token)
            // A null key means the first load, or a refresh with no refresh key, so loading starts
            // at page 1.
            val nextPageNumber = params.key ?: RESOURCES_STARTING_PAGE_INDEX
            val response =
                service.getLearningSpaceTagsFilterResources(
                    headers = header,
                    tagsIdList = tagsIdList,
                    page = nextPageNumber,
                    language = language
                )
            // Reports the server's total, or this page's size when it sends none; nothing is
            // reported when the body is null.
            response.body()?.let { resources ->
                onTotalItemCount(resources.count ?: resources.data.size)
            }
            val resources = response.body()?.data?.map { it.toDomainModel() } ?: emptyList()
            // Only a page whose mapped list is empty stops forward paging; a non-empty page 3 sets
            // nextKey to 4.
            val nextKey = if (resources.isEmpty()) null else nextPageNumber + 1
            val prevKey = if (nextPageNumber != RESOURCES_STARTING_PAGE_INDEX) {
                nextPageNumber - 1
            } else {
                null
            }
            LoadResult.Page(
                data = resources,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // Network and HTTP failures become LoadResult.Error, so Paging reports them as a load
            // error state; other exceptions are not caught here.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CourseModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // An anchor on page 3 with prevKey 2 gives 3, and one on page 1 with nextKey 2 gives
            // 1; a null anchorPosition gives null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
