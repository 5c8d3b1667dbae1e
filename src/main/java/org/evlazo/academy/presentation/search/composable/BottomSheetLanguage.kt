/*
 * Shows a rounded bottom sheet with one selectable row per Language, and the row whose code
 * matches previousLanguageCode starts highlighted. Rows report their ordinal; setSelected maps it
 * back to a Language, passes its code to setLanguage and closes the sheet. The highlight state is
 * never reassigned here, because picking a row closes the sheet.
 */
package org.evlazo.academy.presentation.search.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.compoment.AcademyBottomSheetButtonRow
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.discovery.composable.AcademyRoundedBottomSheetView

@Composable
fun BottomSheetLanguage(
    previousLanguageCode: String,
    setLanguage: (String) -> Unit,
    hideBottomView: () -> Unit
) {
    // Falls back to English when the previous code matches no known language
    val selectedOption =
        remember {
            // remember has no key, so a later change to previousLanguageCode while this is
            // composed keeps the first match.
            mutableStateOf(
                Language.values().firstOrNull { it.code == previousLanguageCode } ?: Language.ENGLISH
            )
        }

    return AcademyRoundedBottomSheetView({ hideBottomView() }) {
        fun setSelected(id: Int) {
            // Rows pass ordinals taken from Language.values(), so first always finds a match;
            // ordinal 1 gives the second entry.
            Language.values().first { it.ordinal == id }.apply {
                setLanguage(this.code)
                hideBottomView()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            for (option in Language.values()) {
                // Each row gets the selected ordinal so it can compare it with its own.
                AcademyBottomSheetButtonRow(option.titleId, option.ordinal, selectedOption.value.ordinal, ::setSelected)
            }
        }
    }
}

@Preview
@Composable
private fun BottomSheetLanguagePreview() {
    // The preview renders the theme with no content.
    return WHOAcademyTheme {

    }
}
