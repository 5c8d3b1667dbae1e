/*
 * Renders a chat-style message composer: a rounded text box with a placeholder and a round send
 * button, side by side in one elevated row. The typed text lives only in local state inside
 * MessageInput. Pressing the button passes the text to onSendMessage and clears the box. Focus
 * changes go out through onTextFieldFocused. When isEnableSelectionField is true, the field is
 * disabled, the placeholder asks for an option, colors turn muted and the button does nothing, so
 * the caller switches between free typing and option selection.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.Gray300
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.purple
import org.evlazo.academy.presentation._common.ui.white100

/**
 * Callers own no text state. They only receive the finished string on send and a focus flag
 * whenever the field gains or loses focus.
 */
@Composable
internal fun MessageInput(
    modifier: Modifier = Modifier,
    isEnableSelectionField: Boolean = false,
    onSendMessage: (String) -> Unit,
    onTextFieldFocused: (Boolean) -> Unit
) {
    // TextFieldValue keeps the cursor and selection along with the text. Because it is held with
    // remember, it survives recomposition but is dropped when this composable leaves the
    // composition.
    var message by remember { mutableStateOf(TextFieldValue("")) }
    // Lets the box scroll vertically as the field grows toward its eight-line limit.
    val scrollState = rememberScrollState()
    val focusedBorderColor = blue500
    Surface(
        elevation = 8.dp,
    ) {
        // The weights split the width left after the 8dp gap. For example, 1.7 / (1.7 + 0.3) gives
        // the text box 85% and the button 15%.
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            content = {

                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .verticalScroll(scrollState)
                        .background(if (isEnableSelectionField) blue20 else blue150, RoundedCornerShape(24.dp))
                        .border(2.dp, if (message.text.isBlank()) Color.Transparent else focusedBorderColor, RoundedCornerShape(24.dp))
                        .weight(1.7f)
                ) {
                    // The field is not editable in selection mode. Its keyboard action is Default
                    // with KeyboardActions.Default, so no key press sends; only the button does.
                    BasicTextField(
                        value = message,
                        onValueChange = {
                            message = it
                        },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .padding(16.dp)
                            .onFocusChanged { onTextFieldFocused(it.isFocused) },
                        enabled = isEnableSelectionField.not(),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.Default,
                        ),
                        keyboardActions = KeyboardActions.Default,
                        maxLines = 8
                    )
                    // The placeholder test uses isEmpty, while the border and button color use
                    // isNotBlank. For input "  ", the placeholder is hidden, yet the border stays
                    // transparent and the button stays flat blue700.
                    if (message.text.isEmpty()) {
                        Text(
                            text = stringResource(
                                if (isEnableSelectionField)
                                    R.string.cognity_select_option
                                else
                                    R.string.cognity_enter_your_message
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(16.dp),
                            color = Gray300
                        )
                    }
                }

                val buttonModifier =
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.Bottom)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = if (isEnableSelectionField) listOf(gray410, gray410) else if (message.text.isNotBlank() ) listOf(
                                    purple,
                                    blue500
                                ) else listOf(blue700, blue700)
                            ),
                            shape = RoundedCornerShape(50.dp)
                        )
                        .weight(0.3f)

                IconButton(
                    onClick = {
                        if (!isEnableSelectionField) {
                            // The text is sent exactly as typed, with no trimming. The field is
                            // then reset to an empty TextFieldValue, which brings the placeholder
                            // back and removes the border.
                            onSendMessage(message.text)
                            message = TextFieldValue()
                        }
                    },
                    modifier = buttonModifier
                ) {
                    // The white tint sits on one of three button backgrounds: gray410 in selection
                    // mode, a purple-to-blue500 gradient when the text is not blank, and flat
                    // blue700 otherwise.
                    Icon(
                        imageVector = Icons.Rounded.ArrowUpward,
                        contentDescription = "Localized description",
                        tint = white100,
                    )
                }
            }
        )
    }
}

/**
 * Preview for the design tool only; it is not reachable from app code.
 */
@Preview
@Composable
private fun MessageInputPrev() {
    // Wraps the composer in the app theme so the preview picks up theme values.
    WHOAcademyTheme {
        // Uses the default isEnableSelectionField of false, so the preview shows free-text mode
        // with the enter-message placeholder and no-op callbacks.
        MessageInput(onSendMessage = {}, onTextFieldFocused = {})
    }
}
