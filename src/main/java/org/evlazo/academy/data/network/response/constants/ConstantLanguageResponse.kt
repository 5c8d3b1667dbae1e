package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields fall back to empty strings when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class ConstantLanguageResponse(@Json(name = "code")
                    val code: String = "",
                                    @Json(name = "language")
                    val language: String = ""
)
