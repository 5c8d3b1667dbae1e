/*
 * Draws one feedback keyword as a rounded, outlined Material button whose fill, border and text
 * colors all switch on isSelected. The button keeps no selection state of its own: a click only
 * calls onClick, and the look changes when the caller passes a new isSelected. The file-level
 * suppression lets this code compile against APIs marked deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.setting.feedback.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun FeedbackButton(
    @StringRes keyword: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    // Selected chips get a blue700 fill with white text, and unselected ones are white with gray
    // text.
    val bgColor = if (isSelected) blue700 else Color.White
    // When selected, the border is the same color as the fill, so no separate outline shows;
    // unselected chips get a gray250 edge around their white fill.
    val borderColor = if (isSelected) blue700 else gray250
    val textColor = if (isSelected) Color.White else gray700

    // The custom ripple theme applies only to the Button inside this block and leaves the ripple
    // elsewhere in the screen unchanged.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleCustomTheme
    ) {
        Button(
            onClick = { onClick() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = bgColor
            ),
            border = BorderStroke(
                width = 1.dp,
                color = borderColor
            ),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The label comes from the string resource id passed as keyword, and is kept to one
            // centered line, with an ellipsis if it is too long.
            Text(
                text = stringResource(id = keyword),
                style = AcademyTextStyles.textStyleLabelLarge(
                    color = textColor,
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
