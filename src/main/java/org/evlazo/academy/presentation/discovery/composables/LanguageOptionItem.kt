/*
 * Draws one language checkbox row in a lazy list. The row is checked when the language code is in
 * the shared selected list, and toggling it runs a LanguageSelectionAction that edits that same
 * list.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.domain.model.constants.LanguageItem

internal class LanguageOptionItem(
    private val language: LanguageItem,
    private val selectedLanguages: SnapshotStateList<String>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // lang holds the string resource id as text
        val languageName = stringResource(language.lang.toInt())
        // Reading the snapshot list here makes the row recompose when codes are added or removed.
        val isSelected = language.code in selectedLanguages
        // Keyed on language, so a row reused for another language gets a new action.
        val onSelectionChange = remember(language) {
            LanguageSelectionAction(selectedLanguages, language)
        }
        DiscoveryOption(
            title             = languageName,
            checked           = isSelected,
            onCheckedChange   = onSelectionChange
        )
    }
}
