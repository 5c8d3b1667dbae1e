/*
 * Converts a course overview between its domain model and its stored row. The info, about and tags
 * lists are kept as JSON strings and read back with Moshi list adapters built from
 * Types.newParameterizedType. The text fields pass through unchanged.
 */
package org.evlazo.academy.data.local.entity.mapper

import com.squareup.moshi.Types

import java.io.IOException

import org.evlazo.academy.data.local.entity.CourseOverviewEntity
import org.evlazo.academy.data.network.response.CourseOverviewResponse
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.util.extensions.moshi
import org.evlazo.academy.util.extensions.toJson

object CourseOverviewMapper {
    fun toEntity(id: String, model: CourseOverviewModel) = CourseOverviewEntity(
        courseId = id,
        info = model.info.toJson(),
        about = model.about.toJson(),
        shortDescription = model.shortDescription,
        prerequisite = model.prerequisite,
        audience = model.audience,
        assessmentAndAwards = model.assessmentAndAwards,
        otherInfo = model.otherInfo,
        tags = model.tags?.toJson()
    )

    /**
     * A JSON null for info or about becomes an empty list. Moshi reports malformed JSON with an
     * IOException, which this annotation declares to Java callers.
     */
    @Throws(IOException::class)
    fun toModel(entity: CourseOverviewEntity) = CourseOverviewModel(
        info = moshi.adapter<List<CourseOverviewResponse.Info>>(
            Types.newParameterizedType(
                List::class.java,
                CourseOverviewResponse.Info::class.java
            )
        ).fromJson(entity.info) ?: emptyList(),
        about = moshi.adapter<List<CourseOverviewResponse.About>>(
            Types.newParameterizedType(
                List::class.java,
                CourseOverviewResponse.About::class.java
            )
        ).fromJson(entity.about) ?: emptyList(),
        shortDescription = entity.shortDescription,
        prerequisite = entity.prerequisite,
        audience = entity.audience,
        assessmentAndAwards = entity.assessmentAndAwards,
        otherInfo = entity.otherInfo,
        tags = entity.tags?.let {
            // Tags stay null when the column is null, so a missing tag list and an empty one stay
            // distinct. A JSON null stored in the column becomes an empty list.
            moshi.adapter<List<String>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java
                )
            ).fromJson(it) ?: emptyList()
        }
    )
}
