/*
 * Adds or removes one language code in the shared selected list, according to the checkbox value.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.runtime.snapshots.SnapshotStateList
import org.evlazo.academy.domain.model.constants.LanguageItem

internal class LanguageSelectionAction(
    private val selectedLanguages: SnapshotStateList<String>,
    private val language: LanguageItem
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        if (isSelected) {
            selectedLanguages.add(language.code)
        } else {
            // remove drops only the first matching entry, and add does not skip a code that is
            // already present.
            selectedLanguages.remove(language.code)
        }
    }
}
