/*
 * Retrofit endpoints that post to an xblock's handler within a course. Each call takes a header
 * map and puts the course and block ids into the path. It returns a raw Response, so the caller
 * checks its status.
 */
package org.evlazo.academy.data.network.client

import org.json.JSONArray
import org.evlazo.academy.data.network.body.CompletionResponseBody
import org.evlazo.academy.data.network.response.ResultResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface GatewayApiClient {

    /**
     * Sends SCORM values as a JSON array and expects a list of results back.
     */
    @POST("courses/{courseId}/xblock/{blockId}/handler/scorm_set_values")
    suspend fun postSCORMSetValues(@HeaderMap headers: Map<String, String>,
                                   @Path("courseId") courseId: String,
                                   @Path("blockId") blockId: String,
                                   @Body body: JSONArray
    ): Response<List<ResultResponse>>

    /**
     * Callers may leave out the body, which then defaults to an empty CompletionResponseBody.
     */
    @POST("courses/{courseId}/xblock/{blockId}/handler/publish_completion")
    suspend fun postBlockCompletion(@HeaderMap headers: Map<String, String>,
                                    @Path("courseId") courseId: String,
                                    @Path("blockId") blockId: String,
                                    @Body body: CompletionResponseBody = CompletionResponseBody()
    ): Response<ResultResponse>

}
