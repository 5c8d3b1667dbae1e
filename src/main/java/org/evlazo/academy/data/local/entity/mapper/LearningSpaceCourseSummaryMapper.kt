/*
 * Copies a learning space summary's name, org short name, logo, headline and terms between the
 * domain model and its stored row.
 */
package org.evlazo.academy.data.local.entity.mapper

import org.evlazo.academy.data.local.entity.LearningSpaceCourseSummaryEntity
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel

object LearningSpaceCourseSummaryMapper {
    /**
     * A null model name is stored as an empty string, and toModel gives that empty string back
     * rather than null.
     */
    fun toEntity(model: LearningSpaceCourseSummaryModel) = LearningSpaceCourseSummaryEntity(
        name = model.name ?: "",
        orgShortName = model.orgShortName,
        logo = model.logo,
        shortHeadline = model.shortHeadline,
        termsAndConditions = model.termsAndConditions
    )

    fun toModel(entity: LearningSpaceCourseSummaryEntity) = LearningSpaceCourseSummaryModel(
        name = entity.name,
        orgShortName = entity.orgShortName,
        logo = entity.logo,
        shortHeadline = entity.shortHeadline,
        termsAndConditions = entity.termsAndConditions
    )
}
