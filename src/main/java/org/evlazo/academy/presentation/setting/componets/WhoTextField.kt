/*
 * Styles a Material TextField for the settings forms with a string-resource label and blue label
 * and cursor colors. It has no underline indicator, so the rounded background is the field's only
 * visible boundary.
 */
package org.evlazo.academy.presentation.setting.componets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The caller owns the text: value must be updated from onTextValueChanged, or typing has no
 * visible effect.
 */
@Composable
fun WhoTextField(
    @StringRes labelId: Int,
    value: String,
    singleLine: Boolean = true,
    keyboardOption: KeyboardOptions = KeyboardOptions.Default,
    focusColor: Color = blue01,
    onTextValueChanged: (String) -> Unit,
) {
    // focusColor is used as the background in both focused and unfocused states. The label keeps
    // blue700 in both states, so focus changes neither the fill nor the label.
    TextField(
        value = value,
        onValueChange = onTextValueChanged,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(labelId)) },
        singleLine = singleLine,
        keyboardOptions = keyboardOption,
        textStyle = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, gray700),
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = focusColor,
            focusedLabelColor = blue700,
            unfocusedLabelColor = blue700,
            cursorColor = blue700,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
