/*
 * Converts a course between its domain model and its stored row. Enums are stored by name, dates
 * as epoch milliseconds, and metrics as JSON through the shared Moshi instance, and toModel
 * reverses each of these steps. toEntity also takes the cache list type, which the model has no
 * field for, so it is dropped on the way back.
 */
package org.evlazo.academy.data.local.entity.mapper

import java.util.Date

import org.evlazo.academy.data.local.entity.course.CourseEntity
import org.evlazo.academy.data.repository.CourseCacheType
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.domain.model.courseStructure.SourceType
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.util.extensions.moshi
import org.evlazo.academy.util.extensions.toJson

object CourseMapper {
    /**
     * A missing start or end date is stored as 0 and toModel reads any 0 back as null, so a date
     * at exactly the epoch also returns as null.
     */
    fun toEntity(courseModel: CourseModel, cachedType: CourseCacheType) = CourseEntity(
        id = courseModel.id,
        title = courseModel.title,
        image = courseModel.image,
        org = courseModel.org,
        orgDisplayName = courseModel.orgDisplayName,
        pacing = courseModel.pacing.name,
        source = courseModel.source?.type,
        language = courseModel.language.name,
        startDate = courseModel.startDate?.time ?: 0,
        endDate = courseModel.endDate?.time ?: 0,
        metrics = courseModel.metrics.toJson(),
        isGateway = courseModel.isGateway,
        userAdded = courseModel.userAdded,
        awardType = courseModel.awardType?.name,
        listType = cachedType.type
    )

    /**
     * Pacing.valueOf and Language.valueOf throw when the stored name is unknown, and metrics JSON
     * that Moshi parses to null makes the method throw too.
     */
    fun toModel(courseEntity: CourseEntity) = CourseModel(
        id = courseEntity.id,
        title = courseEntity.title,
        image = courseEntity.image,
        org = courseEntity.org,
        orgDisplayName = courseEntity.orgDisplayName,
        pacing = Pacing.valueOf(courseEntity.pacing),
        source = courseEntity.source?.let { SourceType.getByType(it) },
        language = Language.valueOf(courseEntity.language),
        startDate = if (courseEntity.startDate != 0L) Date(courseEntity.startDate) else null,
        endDate = if (courseEntity.endDate != 0L) Date(courseEntity.endDate) else null,
        metrics = moshi.adapter(MetricsModel::class.java).fromJson(courseEntity.metrics)
            ?: throw Exception("Invalid json to parse"),
        isGateway = courseEntity.isGateway,
        userAdded = courseEntity.userAdded,
        awardType = courseEntity.awardType?.let { AchievementAwardType.valueOf(it) }
    )
}
