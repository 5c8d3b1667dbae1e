/*
 * Holds one course entry of a credentials list and converts itself into the domain
 * CredentialsListModel.
 */
package org.evlazo.academy.data.network.response.credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.credential.CredentialsListModel

@JsonClass(generateAdapter = true)
internal data class CredentialsListResponse(
  @Json(name = "course_key_string")
  val courseKeyString: String,

  @Json(name = "display_name")
  val displayName: String
) {
  /**
   * Arguments go by position, so they must follow the constructor order of CredentialsListModel.
   */
  internal fun toDomainModel(): CredentialsListModel {
    return CredentialsListModel(
        courseKeyString,
        displayName
    )
  }
}
