/*
 * Maps to the URL of the first progressive file under request.files. The URL is null if any step
 * on that path is null or the list is empty.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.learningspace.LearningSpaceVideoModel

data class LearningSpaceVideoResponse(
    @Json(name = "request")
    val request: VideoRequest?
) {
    fun toDomainModel(): LearningSpaceVideoModel {
        return LearningSpaceVideoModel(request?.files?.progressive?.firstOrNull()?.url)
    }
}
