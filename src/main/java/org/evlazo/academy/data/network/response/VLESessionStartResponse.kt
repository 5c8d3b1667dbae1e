/*
 * Holds the session id from a VLE session start reply and maps it to VLESessionStartModel.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.VLESessionStartModel

@JsonClass(generateAdapter = true)
data class VLESessionStartResponse(
    @Json(name = "session_id") val sessionId: String
) {
    /**
     * Copies sessionId unchanged.
     */
    fun toDomainModel() : VLESessionStartModel{
        return VLESessionStartModel(
            sessionId = sessionId
        )
    }
}
