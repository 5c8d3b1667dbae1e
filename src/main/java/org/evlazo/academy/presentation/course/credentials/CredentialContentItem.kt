/*
 * Renders one lazy-list item with a credential banner built from a CredentialDetailModel. The
 * course's content type slug selects the award type, and the course, user and issuer fields fill
 * the banner's text and logos.
 */
package org.evlazo.academy.presentation.course.credentials

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

class CredentialContentItem(
    private val credentialDetails: CredentialDetailModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The award type is looked up from the slug each time this item is composed.
        val achievementAwardType = AchievementAwardType.getBySlug(credentialDetails.course.contentType.slug)

        CredentialBanner(
            type = achievementAwardType,
            title = credentialDetails.course.displayName,
            awardee = credentialDetails.user.name,
            org = credentialDetails.course.org,
            description = credentialDetails.course.credential.issuers,
            logos = credentialDetails.course.credential.issuerLogos,
        )
    }
}
