/*
 * Loads discovery course listings one page at a time for the Paging library. Each load waits for
 * an access token, builds request headers and calls the discover endpoint with the filter values
 * from the constructor. It then maps the results to CourseModel objects and reports the server's
 * total count through onTotalItemCount. Page keys are integers starting at 1, and paging stops
 * once a page comes back empty.
 */
package org.evlazo.academy.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.first
import org.evlazo.academy.data.auth.AuthManager
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.Headers
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import retrofit2.HttpException
import java.io.IOException

private const val DISCOVERY_STARTING_PAGE_INDEX = 1

class DiscoveryCoursePagingSource(
    private val service: WhoApiClient,
    private val authManager: AuthManager,
    private val language: String? = "all",
    private val search: String? = null,
    private val sortBy: String? = null,
    private val org: String? = null,
    private val availability: String? = null,
    private val pacing: String? = null,
    private val removeEnrolledCourses: Boolean,
    private val onTotalItemCount: (Int) -> Unit = {}
) : PagingSource<Int, CourseModel>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CourseModel> {
        // The token is fetched before the try block, so any failure while getting it is thrown to
        // the caller and not wrapped in LoadResult.Error.
        val accessToken = authManager.getAccessTokenForRequest().first()
        val headers = Headers.getHeaders(accessToken)

        // A null key marks the first load, so it starts at page 1.
        val position = params.key ?: DISCOVERY_STARTING_PAGE_INDEX
        return try {
            // The language value is lowercased, and a null language falls back to "all".
            val response = service.getDiscoverLearningCourses(
                headers = headers,
                search = search,
                sortBy = sortBy,
                pacing = pacing,
                org = org,
                language = language?.lowercase() ?: "all",
                availability = availability,
                removeEnrolledCourses = removeEnrolledCourses,
                page = position
            )
            // A missing body, such as Retrofit returns for a non-2xx response, is reported as a
            // total of 0.
            val totalItems = response.body()?.count ?: 0
            onTotalItemCount(totalItems)

            // A null body or null results gives an empty list, and an empty list ends paging.
            val discoveryPagedDTOList = response.body()?.results?.map { it.toDomainModel() } ?: emptyList()

            // For example, a non-empty page 3 gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = discoveryPagedDTOList,
                prevKey = if (position == DISCOVERY_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (discoveryPagedDTOList.isEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    // Adding 1 to prevKey or subtracting 1 from nextKey gives the number of the page nearest the
    // anchor. For example, prevKey 2 gives 3.
    override fun getRefreshKey(state: PagingState<Int, CourseModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
