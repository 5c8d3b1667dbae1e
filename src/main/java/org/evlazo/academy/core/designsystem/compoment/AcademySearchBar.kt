/*
 * Renders a pill-shaped, single-line search field with a search icon, the text input and, only
 * while there is non-blank text, a close icon. The text is owned entirely by the caller through
 * value and onValueChange. Icon taps go to searchAction and onClose, and focus changes are
 * reported through onFocusChanged.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor

@Composable
fun AcademySearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    onClose: () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onFocusChanged: (isFocused: Boolean) -> Unit,
    searchAction: () -> Unit
) {
    // Modifier order matters: the top padding sits outside the shadow, the shadow and white
    // background share the 50% rounded shape so the ends are fully round, and the last padding
    // insets the content inside the pill.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .shadow(
                shape = RoundedCornerShape(50),
                elevation = 3.dp
            )
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(50))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tap runs searchAction separately from keyboardActions, so the caller wires the IME
        // action to search if both should search.
        Icon(
            painter = painterResource(id = AcademyIcon.search),
            contentDescription = null,
            modifier = Modifier.clickable { searchAction() },
            tint = AcademyColor.neutral400
        )

        // The field only displays value, so typed text appears only once the caller feeds it back
        // from onValueChange; weight(1f) gives it the width left between the icons.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .weight(1f)
                .onFocusEvent { focusState -> onFocusChanged(focusState.isFocused) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1
        )
        // Clear button is only shown while there is text to clear
        if (value.isNotBlank()) {
            // onClose is passed through unchanged, so the caller must clear value to hide this
            // button; whitespace-only text such as "  " already hides it because of isNotBlank.
            Icon(
                painter = painterResource(id = AcademyIcon.close),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onClose),
                tint = AcademyColor.neutral400
            )
        }
    }
}
