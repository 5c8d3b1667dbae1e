package org.evlazo.academy.data.network.response.credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.evlazo.academy.domain.model.credential.AchievementsDetailModel
import org.evlazo.academy.domain.model.credential.MicroCredentialModel
import org.evlazo.academy.util.extensions.toDate

/**
 * Moshi generates the adapter here; the non-null properties have no defaults, so a missing or null
 * value for any of them makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class AchievementsDetailResponse(
    @Json(name = "is_certificate_available")
    val isCertificateAvailable: Boolean,
    @Json(name = "course_key_string")
    val courseId: String,
    @Json(name = "display_name")
    val courseTitle: String,
    @Json(name = "created_date")
    val createdDate: String?,
    @Json(name = "org")
    val org: String,
    @Json(name = "share_url_certificate")
    val shareUrlCertificate: String,
    @Json(name = "share_url_consolidated")
    val shareUrlConsolidated: String,
    @Json(name = "download_url_certificate")
    val downloadUrlCertificate: String,
    @Json(name = "download_url_consolidated")
    val downloadUrlConsolidated: String,
    @Json(name = "module_level_credentials")
    val microCredentials: List<MicroCredential>
) {
    /**
     * A null createdDate becomes the time of this call, so two conversions of the same response
     * can carry different dates.
     */
    internal fun toDomainModel(): AchievementsDetailModel {
        return AchievementsDetailModel(
            isCertificateAvailable,
            courseId,
            courseTitle,
            createdDate?.toDate() ?: Date(),
            org,
            shareUrlCertificate,
            shareUrlConsolidated,
            downloadUrlCertificate,
            downloadUrlConsolidated,
            microCredentials.map { it.toDomainModel() }
        )
    }

    @JsonClass(generateAdapter = true)
    data class MicroCredential(
        @Json(name = "id")
        val id: Int,
        @Json(name = "credential_title")
        val credentialTitle: String,
        @Json(name = "created_at")
        val createdAt: String?,
        @Json(name = "key")
        val key: String
    ) {
        /**
         * Same fallback as the outer class: a null createdAt becomes the current time.
         */
        internal fun toDomainModel(): MicroCredentialModel {
            return MicroCredentialModel(
                id,
                credentialTitle,
                createdAt?.toDate() ?: Date(),
                key
            )
        }
    }
}
