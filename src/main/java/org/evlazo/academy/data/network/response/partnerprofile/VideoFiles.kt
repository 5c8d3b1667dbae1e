/*
 * Wraps the optional "progressive" list of video entries for JSON mapping.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json

data class VideoFiles(

    @Json(name = "progressive")
    val progressive: List<Progressive>?
)
