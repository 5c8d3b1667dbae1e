/*
 * Describes the result of generating a credential: its award type, creation time, download and
 * share links, identifier, and a nested record of the user it belongs to.
 */
package org.evlazo.academy.domain.model.achievements

import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

data class CredentialGenerationModel(val user: UserModel,
val awardType: AchievementAwardType,
val created: String,
val downloadUrl: String,
val shareUrl: String,
val uuid: String
) {
    data class UserModel(
        val username: String,
        val email: String,
        val firstname: String,
        val lastname: String,
        val name: String
    )
}
