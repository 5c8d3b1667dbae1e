/*
 * Renders an alert with optional confirm and dismiss buttons, either inside a Compose Dialog or
 * inline as a panel with only its top corners rounded. WhoAlertDialog picks the host. As a dialog
 * it draws only while dialogOpened is true and routes outside taps or back presses to
 * onCloseDialog. Inline, it always draws and ignores dialogOpened. Both paths pass the same
 * arguments to WhoAlertDialogContent, which stacks an optional close icon, an optional
 * illustration, an optional title and the body text. It then delegates to
 * WhoAlertDialogButtonContent, which builds each button only when its text id is set and orders
 * them by ButtonPlacements and orientation.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.shapes
import org.evlazo.academy.presentation.course.vle.ButtonPlacements
import org.evlazo.academy.util.AcademyTextStyles

/**
 * titleId is non-null here though the content function accepts null, so every alert built through
 * this entry point has a title. dialogOpened is consulted only when shownAsDialog is true.
 */
@Suppress("LongMethod")
@Composable
fun WhoAlertDialog(
    dialogOpened: Boolean,
    isLandscape: Boolean = false,
    shownAsDialog: Boolean = true,
    dialogProperties: DialogProperties = DialogProperties(),
    @DrawableRes icon: Int?,
    @DrawableRes iconClose: Int? = null,
    @StringRes titleId: Int,
    @StringRes contentText: Int,
    @StringRes buttonTextId: Int?,
    @StringRes dismissTextId: Int?,
    showButtonBorder: Boolean = false,
    showDismissButtonBorder: Boolean = false,
    buttonColor: Color = orange,
    dismissButtonColor: Color = blue700,
    buttonTextColor: Color = Color.White,
    dismissTextColor: Color = blue700,
    onCloseDialog: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
    buttonPlacements: ButtonPlacements = ButtonPlacements.RTLPlacement,
) {
    // Inline mode skips the dialogOpened check entirely; visibility is decided by whether the
    // caller composes this at all.
    if (shownAsDialog) {
        if (dialogOpened) {
            // onDismissRequest fires on outside taps and back presses as allowed by
            // dialogProperties. A null onCloseDialog turns them into no-ops, and the dialog stays
            // until dialogOpened becomes false.
            Dialog(
                onDismissRequest = { onCloseDialog?.invoke() },
                properties = dialogProperties,
            ) {
                WhoAlertDialogContent(
                    isLandscape = isLandscape,
                    shownAsDialog = true,
                    icon = icon,
                    iconClose = iconClose,
                    titleId = titleId,
                    contentText = contentText,
                    buttonTextId = buttonTextId,
                    dismissTextId = dismissTextId,
                    onAction = onAction,
                    onDismissAction = onDismissAction,
                    showButtonBorder = showButtonBorder,
                    showDismissButtonBorder = showDismissButtonBorder,
                    buttonColor = buttonColor,
                    dismissButtonColor = dismissButtonColor,
                    buttonTextColor = buttonTextColor,
                    dismissTextColor = dismissTextColor,
                    buttonPlacements = buttonPlacements,
                )
            }
        }
    } else {
        WhoAlertDialogContent(
            isLandscape = isLandscape,
            shownAsDialog = false,
            icon = icon,
            iconClose = iconClose,
            titleId = titleId,
            contentText = contentText,
            buttonTextId = buttonTextId,
            dismissTextId = dismissTextId,
            onAction = onAction,
            onDismissAction = onDismissAction,
            showButtonBorder = showButtonBorder,
            showDismissButtonBorder = showDismissButtonBorder,
            buttonColor = buttonColor,
            dismissButtonColor = dismissButtonColor,
            buttonTextColor = buttonTextColor,
            dismissTextColor = dismissTextColor,
            buttonPlacements = buttonPlacements,
        )
    }
}

/**
 * Lays out the alert body in a fixed vertical order: close icon, illustration and title only when
 * their ids are non-null, then the body text, then the buttons.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun WhoAlertDialogContent(
    isLandscape: Boolean = false,
    shownAsDialog: Boolean,
    @DrawableRes icon: Int?,
    @DrawableRes iconClose: Int? = null,
    @StringRes titleId: Int?,
    @StringRes contentText: Int,
    @StringRes buttonTextId: Int?,
    @StringRes dismissTextId: Int?,
    onAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
    showButtonBorder: Boolean = false,
    showDismissButtonBorder: Boolean = false,
    buttonColor: Color = orange,
    dismissButtonColor: Color = blue700,
    buttonTextColor: Color = Color.White,
    dismissTextColor: Color = blue700,
    buttonPlacements: ButtonPlacements,
) {
    // In landscape the surface takes 90% of the available width; otherwise it takes all of it.
    Surface(
        modifier = Modifier
            .fillMaxWidth(if (isLandscape) 0.9f else 1f),
        shape =
            if (shownAsDialog) {
                RoundedCornerShape(16.dp)
            } else {
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            },
        elevation = 3.dp,
    ) {
        // The outer column spaces its sections 24dp apart, and the 16/16/16/24dp padding leaves
        // extra room below the buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close icon sits at the end of its own row and calls onDismissAction, the same
            // callback as the dismiss button, not onCloseDialog.
            if (iconClose != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(iconClose),
                        contentDescription = null,
                        modifier = Modifier.clickable { onDismissAction?.invoke() },
                    )
                }
            }
            // A tighter 8dp spacing keeps the illustration, title and body grouped as one block.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // ContentScale.None draws the illustration at its intrinsic size without
                        // scaling it to the row.
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            contentScale = ContentScale.None,
                        )
                    }
                }
                if (titleId != null) {
                    Text(
                        text = stringResource(titleId),
                        modifier = Modifier.fillMaxWidth(),
                        style = AcademyTextStyles.textStyleSubTitleLarge(
                            textAlign = TextAlign.Center,
                            color = AcademyColor.neutral700,
                        ),
                    )
                }

                // The body text is required and is always drawn.
                Text(
                    text = stringResource(contentText),
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyRegular(
                        textAlign = TextAlign.Center,
                        color = AcademyColor.neutral700,
                        lineBreak = LineBreak(
                            strategy = LineBreak.Strategy.Simple,
                            strictness = LineBreak.Strictness.Default,
                            wordBreak = LineBreak.WordBreak.Default,
                        ),
                    ),
                )
            }
            // One modifier is shared by both buttons. In landscape with at most one button id, it
            // is half width. In landscape with both ids set, it is weight(0.5f). In portrait it is
            // full width. For example, landscape with only buttonTextId set gives a single
            // half-width confirm button.
            WhoAlertDialogButtonContent(
                modifier =
                    when {
                        isLandscape && (dismissTextId == null || buttonTextId == null) -> {
                            Modifier.fillMaxWidth(0.5f)
                        }
                        isLandscape -> {
                            Modifier.weight(0.5f)
                        }
                        else -> {
                            Modifier.fillMaxWidth()
                        }
                    },
                buttonTextId = buttonTextId,
                onAction = onAction,
                dismissTextId = dismissTextId,
                onDismissAction = onDismissAction,
                showButtonBorder = showButtonBorder,
                showDismissButtonBorder = showDismissButtonBorder,
                buttonColor = buttonColor,
                dismissButtonColor = dismissButtonColor,
                buttonTextColor = buttonTextColor,
                dismissTextColor = dismissTextColor,
                isLandscape = isLandscape,
                buttonPlacements = buttonPlacements,
            )
        }
    }
}

@Suppress("LongParameterList", "LongMethod")
@Composable
private fun WhoAlertDialogButtonContent(
    modifier: Modifier,
    @StringRes buttonTextId: Int?,
    onAction: (() -> Unit)?,
    @StringRes dismissTextId: Int?,
    onDismissAction: (() -> Unit)?,
    showButtonBorder: Boolean,
    showDismissButtonBorder: Boolean,
    buttonColor: Color,
    dismissButtonColor: Color,
    buttonTextColor: Color,
    dismissTextColor: Color,
    isLandscape: Boolean,
    buttonPlacements: ButtonPlacements,
) {
    // The dismiss button gets a clip and a 2dp outline in dismissButtonColor only when
    // showDismissButtonBorder is true. It never gets a background fill, so dismissButtonColor
    // shows only as that outline.
    val dismissDialogButtonModifier =
        if (showDismissButtonBorder) {
            modifier
                .clip(RoundedCornerShape(50))
                .border(
                    2.dp,
                    dismissButtonColor,
                    RoundedCornerShape(100.dp),
                )
        } else {
            modifier
        }

    // The confirm button is either outlined in buttonColor or filled with it. Both variants clip
    // before adding 16dp horizontal padding, so the padding lies inside the rounded shape.
    val confirmButtonModifier =
        if (showButtonBorder) {
            modifier
                .clip(RoundedCornerShape(50))
                .border(
                    2.dp,
                    buttonColor,
                    RoundedCornerShape(50),
                )
                .padding(start = 16.dp, end = 16.dp)
        } else {
            modifier
                .clip(RoundedCornerShape(50))
                .background(buttonColor)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                )
        }
    // Held as lambdas so the placement branches below can emit the buttons in either order without
    // repeating their bodies. Each lambda draws nothing when its text id is null.
    val dismissButton: @Composable () -> Unit = {
        dismissTextId?.let {
            TextButton(
                onClick = {
                    onDismissAction?.invoke()
                },
                modifier = dismissDialogButtonModifier,
                shape = shapes.small,
            ) {
                Text(
                    text = stringResource(dismissTextId),
                    style = AcademyTextStyles.textStyleButton(textAlign = TextAlign.Center, dismissTextColor),
                )
            }
        }
    }

    val confirmButton: @Composable () -> Unit = {
        buttonTextId?.let {
            // Unlike the dismiss button, no shape is passed here, so TextButton keeps its default
            // shape.
            TextButton(onClick = { onAction?.invoke() }, modifier = confirmButtonModifier) {
                Text(
                    text = stringResource(buttonTextId),
                    style = AcademyTextStyles.textStyleButton(textAlign = TextAlign.Center, buttonTextColor),
                )
            }
        }
    }
    // Landscape puts the buttons side by side with a 24dp gap; portrait stacks them with the same
    // gap.
    if (isLandscape) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RTLPlacement puts dismiss at the start of the row; any other placement puts confirm
            // first.
            if (buttonPlacements == ButtonPlacements.RTLPlacement) {
                dismissButton()
                confirmButton()
            } else {
                confirmButton()
                dismissButton()
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // BTUPlacement puts dismiss on top; any other placement, including RTLPlacement, puts
            // confirm on top.
            if (buttonPlacements == ButtonPlacements.BTUPlacement) {
                dismissButton()
                confirmButton()
            } else {
                confirmButton()
                dismissButton()
            }
        }
    }
}

/**
 * Wraps a nullable callback in a non-null lambda that does nothing when the callback is null. The
 * null check runs on every invocation, not once when wrapping.
 */
internal fun whoAlertDialogDismissAction(onDismissAction: (() -> Unit)?): () -> Unit = { onDismissAction?.invoke() }
