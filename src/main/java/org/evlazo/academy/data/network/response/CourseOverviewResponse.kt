/*
 * Models the course overview JSON body as Moshi data classes and maps it to the domain model. The
 * five text fields, info and about are declared non-null, so the generated adapter rejects JSON
 * where they are missing or null. Only tags may be absent or null. The nested Info and About types
 * turn a null description into an empty string, while image stays nullable.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.couseoverview.AboutModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.couseoverview.InfoModel

/**
 * Because generateAdapter is true, Moshi uses the generated CourseOverviewResponseJsonAdapter
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CourseOverviewResponse(
        @Json(name = "info") val info: List<Info>,
        @Json(name = "about") val about: List<About>,
        @Json(name = "short_description") val shortDescription: String,
        @Json(name = "prerequisite") val prerequisite: String,
        @Json(name = "audience") val audience: String,
        @Json(name = "assessment_and_awards") val assessmentAndAwards: String,
        @Json(name = "other_info") val otherInfo: String,
        @Json(name = "tags") val tags: List<String>?
) {
    /**
     * Passes each field through by name without filling defaults, so a null tags list stays null
     * in CourseOverviewModel.
     */
    fun toDomainModel() = CourseOverviewModel(
            info = info,
            about = about,
            shortDescription = shortDescription,
            prerequisite = prerequisite,
            audience = audience,
            assessmentAndAwards = assessmentAndAwards,
            otherInfo = otherInfo,
            tags = tags
    )

    @JsonClass(generateAdapter = true)
    data class Info(
            @Json(name = "id") val id: Int,
            @Json(name = "description") val description: String?,
            @Json(name = "order") val order: Int,
            @Json(name = "image_url") val image: String?

    ) {
        // A null description becomes "", so {"description": null} gives an InfoModel with
        // description "", while a null image is kept as null.
        fun toDomainModel() = InfoModel(
                id = id,
                description = description ?: "",
                order = order,
                image = image
        )
    }

    @JsonClass(generateAdapter = true)
    data class About(
            @Json(name = "id") val id: Int,
            @Json(name = "description") val description: String?,
            @Json(name = "order") val order: Int,
            @Json(name = "image_url") val image: String?
    ) {
        fun toDomainModel() = AboutModel(
                id = id,
                description = description ?: "",
                order = order,
                image = image
        )
    }
}
