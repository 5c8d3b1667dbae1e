/*
 * Renders a credential title in the large subtitle style, and provides a preview that supplies a
 * title from the fake repository.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun CredentialTitle(title: String, textAlign: TextAlign)
{
    // Titles longer than three lines are cut off with an ellipsis, and the caller's alignment is
    // passed into the black70 subtitle style.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = AcademyTextStyles.textStyleSubTitleLarge(textAlign, black70)
    )
}
@Preview
@Composable
fun CredentialTitlePreview() {
    CredentialTitle(FakeRepository.getRandomTitle(), TextAlign.Start)
}
