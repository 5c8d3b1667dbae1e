/*
 * Wraps the optional "files" object of a video JSON response.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json

data class VideoRequest(

    @Json(name = "files")
    val files: VideoFiles?
)
