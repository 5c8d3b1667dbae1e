/*
 * Provides three buttons for the course reader. Each takes a caller-supplied modifier and click
 * callback, and shows a localized label in the shared button text style colored blue05. The
 * prerequisite button draws through WhoRoundedButton, while the skip and back buttons are plain
 * text buttons whose ripple comes from RippleCustomTheme. The file-level suppression lets the code
 * reference LocalRippleTheme, which newer Compose Material marks deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.course.vle

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.util.AcademyTextStyles

@Composable
internal fun CompletePrerequisiteButton(modifier: Modifier, onClick: () -> Unit) {
    WhoRoundedButton(
        modifier = modifier,
        text = stringResource(R.string.vle_locked_content_button_complete_prerequisite),
        textStyle = AcademyTextStyles.textStyleButton(color = blue05),
        onClick = { onClick() },
    )
}

@Composable
internal fun SkipButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Providing RippleCustomTheme here limits the custom ripple to this button, so content outside
    // keeps the surrounding ripple theme.
    CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
        TextButton(
            modifier = modifier,
            onClick = { onClick() },
        ) {
            Text(
                text = stringResource(R.string.skip),
                style = AcademyTextStyles.textStyleButton(color = blue05)
            )
        }
    }
}

@Composable
internal fun BackButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Same ripple override as SkipButton, so both text buttons give matching press feedback.
    CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
        TextButton(
            modifier = modifier,
            onClick = { onClick() },
        ) {
            Text(
                text = stringResource(R.string.vle_reader_back),
                style = AcademyTextStyles.textStyleButton(color = blue05)
            )
        }
    }
}
