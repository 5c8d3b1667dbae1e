/*
 * Decodes a JSON reply with a message field and copies that message into a VLESessionStopModel for
 * the domain layer.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.VLESessionStopModel

@JsonClass(generateAdapter = true)
data class VLESessionStopResponse(
    @Json(name = "message") val message: String
) {
    fun toDomainModel(): VLESessionStopModel {
        return VLESessionStopModel(
            message = message
        )
    }
}
