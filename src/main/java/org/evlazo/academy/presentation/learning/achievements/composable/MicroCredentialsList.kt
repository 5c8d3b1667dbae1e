/*
 * Stacks one awarded-achievement card for each micro-credential in an achievements detail model.
 * Tapping a card passes that credential's id, converted to a string, and its key to the navigation
 * callback supplied by the caller, so the list keeps no state of its own.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.credential.AchievementsDetailModel
import org.evlazo.academy.presentation._common.ui.blue10
import org.evlazo.academy.presentation.course.credentials.composable.AwardedAchievementCard
import org.evlazo.academy.util.extensions.toDateString

@Composable
fun MicroCredentialsList(
    credentialModel: AchievementsDetailModel,
    navigateToCredentialDetail: (String, String) -> Unit
)
{
    // Cards sit 16 dp apart, aligned to the top of a blue10 background that fills the available
    // space; an empty list shows only the background.
    Column(
        modifier = Modifier.fillMaxSize().background(blue10),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Each card shows the credential's title and its creation date, formatted by toDateString.
        credentialModel.microCredentialsList.forEach { microCredential ->
            AwardedAchievementCard(
                modifier = Modifier.fillMaxWidth(),
                title = microCredential.title,
                awardedDate = microCredential.createdAt.toDateString(),
                onClick = { navigateToCredentialDetail.invoke(microCredential.id.toString(), microCredential.key) }
            )
        }
    }
}

@Preview
@Composable
private fun MicroCredentialsListPreview() {
    // Uses a fake macro credential and a callback that does nothing, so taps in the preview have
    // no effect.
    MicroCredentialsList(
        credentialModel = FakeRepository.getFakeMacroCredential(),
        navigateToCredentialDetail = { _, _ -> }
    )
}
