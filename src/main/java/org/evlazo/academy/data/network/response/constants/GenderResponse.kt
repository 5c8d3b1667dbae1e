/*
 * Supplies MainConstantResponse's data from the JSON key "genders" as a list of ConstantResponse
 * entries.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@JvmSuppressWildcards
data class GenderResponse (
  @Json(name = "genders")
  override val data: List<ConstantResponse>
) : MainConstantResponse()
