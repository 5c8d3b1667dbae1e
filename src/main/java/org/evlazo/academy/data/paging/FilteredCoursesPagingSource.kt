/*
 * Loads the user's own courses one page at a time for the Paging library. The filterBy value
 * chooses the endpoint: the completed and archived filters read from the archived endpoint, and
 * every other value reads from the active endpoint. Each load waits for an access token and maps
 * the results to CourseModel objects. Paging continues while the server reports a next page.
 */
package org.evlazo.academy.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.first
import org.evlazo.academy.data.auth.AuthManager
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.Headers
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStages
import retrofit2.HttpException
import java.io.IOException

class FilteredCoursesPagingSource (
    private val service: WhoApiClient,
    private val authManager: AuthManager,
    private val filterBy: String
): PagingSource<Int, CourseModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseModel> {
        // The token is fetched outside the try block, so failures here are not turned into
        // LoadResult.Error.
        val accessToken = authManager.getAccessTokenForRequest().first()
        val headers = Headers.getHeaders(accessToken)

        // Pages are numbered from 1
        val position = params.key ?: RESOURCES_STARTING_PAGE_INDEX
        return try {
            // Any unknown filterBy value also falls through to the active endpoint.
            val response = if (filterBy == CourseStages.COMPLETED.filterQuery ||
                filterBy == CourseStages.ARCHIVED.filterQuery) {
                service.getArchivedCourses(
                    headers = headers,
                    page = position
                )
            } else {
                service.getActiveCourses(
                    headers = headers,
                    page = position
                )
            }
            // Whether a next page exists depends only on the server's next field. A null body also
            // gives null and ends paging.
            val next = response.body()?.next
            val myCoursePagedDTOList = response.body()?.results?.map { it.toDomainModel() } ?: emptyList()

            // For example, page 1 with a non-null next gives prevKey null and nextKey 2.
            LoadResult.Page(
                data = myCoursePagedDTOList,
                prevKey = if (position == RESOURCES_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (next == null) null else position + 1
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    /**
     * This recovers the number of the page nearest the anchor from its neighbouring keys. For
     * example, nextKey 5 with no prevKey gives 4.
     */
    override fun getRefreshKey(state: PagingState<Int, CourseModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
