/*
 * Holds one constant entry from JSON; id must be present, while lang and name default to empty
 * strings and the "valid" key fills isValid, defaulting to false.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConstantResponse(@Json(name = "id")
                    val id: Int,
                            @Json(name = "lang")
                    val lang: String = "",
                            @Json(name = "name")
                    val name: String = "",
                            @Json(name = "valid")
                    val isValid: Boolean = false
)
