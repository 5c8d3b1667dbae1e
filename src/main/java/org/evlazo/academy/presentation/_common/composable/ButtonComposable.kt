/*
 * Compose button composables built on Material Button and TextButton, each wrapping a label, and
 * sometimes icons, in a fixed shape, background and text style. The string-resource overloads of
 * WhoButton and WhoTextButton resolve the id with stringResource and then call the String
 * overload, so each keeps its layout in one place. The pill-shaped variants clip the modifier with
 * RoundedCornerShape(50) before painting a background, so the color fills only the rounded area.
 * WhoRoundedButton and WhoClearAllAndApplyButton install RippleCustomTheme through
 * LocalRippleTheme, which changes the press ripple only for the content inside them.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation._common.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.shapes
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Primary-colored button with an uppercase label and optional leading and trailing vector icons.
 */
@Composable
fun WhoButton(modifier: Modifier = Modifier,
              text: String,
              onClick: () -> Unit,
              enabled: Boolean = true,
              leftIcon: ImageVector? = null,
              rightIcon: ImageVector? = null,
              maxWidth: Boolean = true) {
    // The 90% width constraint comes before the caller's modifier, so the caller's size modifiers
    // work inside it. For example, a 400dp-wide parent gives a 360dp button. When maxWidth is
    // false, only the caller's modifier applies.
    val localModifier =
        (
                if(maxWidth)
                    Modifier.fillMaxWidth(0.9f)
                else
                    Modifier
              ) then (modifier)

    Button(
        onClick = onClick,
        modifier = localModifier,
        enabled = enabled,
        shape = shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary)
    ) {
        // Icons are decorative, with a null content description. Each has 8dp of padding on the
        // side facing the text, so the gap appears only when that icon is present.
        if (leftIcon != null) {
            Icon(
                imageVector = leftIcon,
                contentDescription = null,
            modifier = Modifier.padding(end = 8.dp))
        }
        // Case mapping uses the device's default locale, so the uppercase form follows the user's
        // language rules.
        Text(text = text.uppercase(Locale.getDefault()),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button)

        if (rightIcon != null) {
            Icon(
                imageVector = rightIcon,
                contentDescription = null,
            modifier = Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * This overload passes no icons, so a button built from a string resource never shows leftIcon or
 * rightIcon.
 */
@Composable
fun WhoButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
    maxWidth: Boolean = true) {
    WhoButton(
        modifier = modifier,
        text = stringResource(id = textId),
        onClick = onClick,
        enabled = enabled,
        maxWidth = maxWidth
    )
}

/**
 * Text-only button with a fixed 42dp height. It takes no caller modifier. When maxWidth is true,
 * fillMaxWidth(0.9f) is chained after the height.
 */
@Composable
fun WhoTextButton(text: String,
                  onClick: () -> Unit,
                  enabled: Boolean = true,
                  maxWidth: Boolean = true
){
    TextButton(onClick = onClick,
        modifier = Modifier.height(42.dp)
        then if(maxWidth)
            Modifier.fillMaxWidth(0.9f)
        else
            Modifier,
        shape = shapes.small,
        enabled = enabled,
    ) {
        // uppercase() with no argument uses Locale.ROOT, unlike WhoButton, so the same text can
        // uppercase differently between the two buttons in some languages.
        Text(
            text.uppercase(),
            color = MaterialTheme.colors.primary)
    }
}

@Composable
fun WhoTextButton(
    @StringRes textId: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
    maxWidth: Boolean = true
){
    WhoTextButton(
        text = stringResource(id = textId),
        onClick = onClick,
        enabled = enabled,
        maxWidth = maxWidth
    )
}

/**
 * Fully round-ended button. A null colors value falls back to a primary background, and a null
 * textStyle falls back to typography.button. The icon slots are caller composables placed before
 * and after the text, so the caller controls their size and spacing.
 */
@Composable
fun WhoRoundedButton(
    modifier: Modifier = Modifier,
    colors: ButtonColors? = null,
    text: String,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,
    leftIcon: (@Composable (() -> Unit))? = null,
    rightIcon: (@Composable (() -> Unit))? = null,
    onClick: () -> Unit
) {
    // The custom ripple theme is provided only within this block, so other buttons on the screen
    // keep the default ripple.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleCustomTheme,
    ) {
        Button(
            modifier = modifier,
            onClick = onClick,
            colors = colors
                ?: ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
            shape = CircleShape,
            enabled = enabled
        ) {
            leftIcon?.invoke()
            Text(
                text = text,
                style = textStyle ?: MaterialTheme.typography.button
            )
            rightIcon?.invoke()
        }
    }
}

/**
 * Blue700 pill with white button text and 32dp of horizontal padding around the label.
 */
@Composable
fun WhoRoundedFlatButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    onClick: () -> Unit
) {
    // Clip is applied before background, so the fill is drawn inside the rounded outline.
    // Reversing the order would paint a rectangle behind the rounded edges.
    TextButton(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(blue700),
        onClick = onClick
    ) {
        Text(
            text = stringResource(id = textId),
            style = AcademyTextStyles.textStyleButton(color = Color.White),
            modifier = Modifier.padding(horizontal = 32.dp)
        )
    }
}

/**
 * Two equal-width buttons in a row, a secondary one and a primary one. Their colors are chosen by
 * hand from the enable flags, so each flag controls both clickability and appearance. The caller's
 * modifier is applied to each button, not to the Row.
 */
@Composable
fun WhoClearAllAndApplyButton(
    modifier: Modifier = Modifier,
    @StringRes secondaryTextId: Int,
    @StringRes primaryTextId: Int,
    isEnableApplyButton: Boolean,
    isEnableClearAllButton: Boolean,
    onClickClearAllButton: () -> Unit,
    onClickApplyButton: () -> Unit
) {
    CompositionLocalProvider(
        LocalRippleTheme provides RippleCustomTheme,
    ) {
        // The Row has top, end and bottom padding but no start padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both buttons splits the Row's width evenly between them.
            TextButton(
                modifier = modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(50))
                    .background(Color.Transparent),
                onClick = onClickClearAllButton,
                enabled = isEnableClearAllButton
            ) {
                // The Clear all label is blue700 when enabled and gray500 when disabled, on a
                // transparent background.
                Text(
                    text = stringResource(id = secondaryTextId),
                    style = AcademyTextStyles.textStyleButton(
                        color = if (isEnableClearAllButton) blue700 else gray500
                    )
                )
            }

            // The Apply button's background switches from blue700 to blue20 when disabled, and its
            // text from white to gray500.
            TextButton(
                modifier = modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(50))
                    .background(if (isEnableApplyButton) blue700 else blue20),
                onClick = onClickApplyButton,
                enabled = isEnableApplyButton
            ) {
                Text(
                    text = stringResource(id = primaryTextId),
                    style = AcademyTextStyles.textStyleButton(
                        color = if (isEnableApplyButton) Color.White else gray500
                    )
                )
            }
        }
    }
}

/**
 * No background or clip is set here, and the text is always white, so any visible fill must come
 * from the caller's modifier.
 */
@Composable
fun WhoRoundedFlatLongButton(
    @StringRes textId: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    TextButton(
        modifier = modifier,
        onClick = onClick
    ) {
        Text(
            text = stringResource(id = textId),
            color = Color.White,
            modifier = Modifier.padding(horizontal = 32.dp),
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Plain text button with no background or padding. The label color comes from the caller.
 */
@Composable
fun WhoRoundedFlatDismissButton(
    @StringRes textId: Int,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    TextButton(
        modifier = modifier,
        onClick = onClick
    ) {
        Text(
            text = stringResource(id = textId),
            style = MaterialTheme.typography.button,
            color = color,
        )
    }
}

/**
 * Orange pill with a white label.
 */
@Composable
fun WhoRoundedFlatWarningButton(
    @StringRes textId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes after the background, so the 16dp on each side is inside the orange area
    // and widens the pill.
    TextButton(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(orange)
            .padding(start = 16.dp, end = 16.dp),
        onClick = onClick
    ) {
        Text(
            text = stringResource(id = textId),
            style = MaterialTheme.typography.button,
            color = Color.White
        )
    }
}
/**
 * Primary-colored pill with a white label. It takes no caller modifier, so its size depends only
 * on its content.
 */
@Composable
fun KeepDiscoveringFlatButton(
    @StringRes textId: Int,
    onClick: () -> Unit
) {
    TextButton(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colors.primary),
        onClick = onClick
    ) {
        // The explicit fontSize of 16.sp overrides the font size from typography.button.
        Text(
            text = stringResource(id = textId),
            fontSize = 16.sp,
            style = MaterialTheme.typography.button,
            color = Color.White,
            modifier = Modifier.padding(horizontal = 32.dp),
        )
    }

}

/**
 * Full-width, 48dp-high rounded button whose background changes while it is pressed. An optional
 * drawable icon sits before the label.
 */
@Composable
fun WhoTextButtonWithIcon(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    defaultColor: Color = gray500,
    pressedColor: Color = blue150,
    textColor: Color = gray700,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    @DrawableRes iconId: Int? = null
) {
    // The source is remembered so the same instance survives recomposition. It is passed to
    // TextButton, so its press events feed isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Holding a finger on the button shows pressedColor (blue150 by default). Releasing it returns
    // to defaultColor (gray500).
    val backgroundColor = if (isPressed) pressedColor else defaultColor

    // Elevation is set to zero, and buttonColors supplies the background, so the button looks
    // flat.
    TextButton(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        onClick = onClick,
        enabled = isEnabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(50.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        )
    ) {
        // The icon is decorative and has 16dp of padding toward the label. With a null iconId,
        // only the label is shown.
        iconId?.let {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
            )
        }

        Text(
            text = stringResource(id = textId),
            style = AcademyTextStyles.textStyleButton(textAlign = TextAlign.Center,
                color = textColor)
        )
    }
}

/**
 * Design-time preview that stacks several variants inside WHOAcademyTheme.
 */
@Preview
@Composable
fun PreviewButtons() {
    WHOAcademyTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WhoButton(text = "Submit", onClick = {})
            // The Spacer gets its 8dp height from top padding alone.
            Spacer(modifier = Modifier.padding(top = 8.dp))
            WhoTextButton(text = "Submit", onClick = {})
            Spacer(modifier = Modifier.padding(top = 8.dp))
            WhoRoundedFlatButton(textId = R.string.vle_timed_assessment_start, onClick = {})
            Spacer(modifier = Modifier.padding(top = 8.dp))
            // A second flat button with a different string shows the same style with another
            // label.
            WhoRoundedFlatButton(
                textId = R.string.vle_timed_assessment_title,
                onClick = {})
        }
    }
}
