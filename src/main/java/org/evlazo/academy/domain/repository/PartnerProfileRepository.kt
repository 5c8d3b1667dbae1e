/*
 * Declares the learning space contract for a partner organization: its about page, tags, course
 * summary, section details, initiatives, a video lookup and paged resource lists. Most reads key
 * on an org string. Sections and initiatives key on a type string, and initiative details add an
 * Int id. Resource lists stream as Flow<PagingData> and report totals through an onTotalItemCount
 * callback.
 */
package org.evlazo.academy.domain.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSectionDataModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceTagsModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceVideoModel
import org.evlazo.academy.domain.model.partner.InitiativesFeaturedResourcesModel
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDataModel
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDetailsModel

interface PartnerProfileRepository {
    suspend fun getLearningSpaceAbout(org: String): LearningSpaceAboutModel

    suspend fun getLearningSpaceSectionDetails(type: String): List<LearningSpaceSectionDataModel>

    suspend fun getLearningSpaceTags(org: String): List<LearningSpaceTagsModel>

    /**
     * Keyed by a Vimeo link rather than by an org, so it is not scoped to a learning space.
     */
    suspend fun getLearningSpaceVideoUrl(vimeoUrl: String): LearningSpaceVideoModel

    suspend fun getLearningSpaceResources(
        org: String,
        selectedLang: String,
        onTotalItemCount: (Int) -> Unit
    ): Flow<PagingData<CourseModel>>

    /**
     * tagsIdList is a single string, so callers must join the tag ids into one value. This count
     * and the paged call below take the same two arguments, so both must get identical values for
     * the counts to match.
     */
    suspend fun getLearningSpaceTagsFilterResourcesTotalItemCount(
        tagsIdList: String,
        selectedLang: String
    ): Int

    suspend fun getLearningSpaceTagsFilterResources(
        tagsIdList: String,
        selectedLang: String, onTotalItemCount: (Int) -> Unit
    ): Flow<PagingData<CourseModel>>

    suspend fun getInitiativesSummary(type: String): List<LearningSpaceInitiativesSummaryDataModel>

    suspend fun getLearningSpaceInitiativesSummaryDetails(
        type: String,
        id: Int
    ): LearningSpaceInitiativesSummaryDetailsModel

    suspend fun getLearningSpaceCourseSummary(org: String): LearningSpaceCourseSummaryModel
    /**
     * Takes an Int initiative id, the same kind of id getLearningSpaceInitiativesSummaryDetails
     * uses.
     */
    suspend fun getLearningSpaceInitiativeResources(initiativeId: Int): InitiativesFeaturedResourcesModel
}
