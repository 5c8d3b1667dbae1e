/*
 * Declares suspend lookups for earned credentials: a paged list and a count that take the same
 * nullable filters, plus details by id.
 */
package org.evlazo.academy.domain.repository

import androidx.paging.Pager
import org.evlazo.academy.domain.model.achievements.CourseMilestoneModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.achievements.MyCredentialModel

interface AchievementsRepository {

    /**
     * Hands back a Pager, so pages load only once its flow is collected.
     */
    suspend fun getCredentialsList(
        status: String?,
        awardType: String?,
    ): Pager<Int, MyCredentialModel>

    suspend fun getCredentialsCount(
        status: String?,
        awardType: String?,
    ): Int

    suspend fun getCredentialDetails(
        credentialId: String,
    ): CredentialDetailModel

    suspend fun getCourseMilestone(
        courseId: String,
    ): CourseMilestoneModel
}
