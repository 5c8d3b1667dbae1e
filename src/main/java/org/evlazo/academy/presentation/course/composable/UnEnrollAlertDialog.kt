/*
 * Shows a confirmation dialog with an icon, an optional close icon, a title, a body text and up to
 * two text buttons, and arranges them differently in landscape and portrait. UnEnrollAlertDialog
 * decides whether the dialog is shown and wraps it in a platform Dialog. UnEnrollDialogContent
 * draws the card, and ButtonContent draws the buttons. Every colour, text resource and click
 * callback is passed down unchanged through these layers, so a new option has to be threaded
 * through all three signatures. The previews show the exit and unenroll variants in both
 * orientations.
 */
package org.evlazo.academy.presentation.course.composable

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
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.shapes
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Builds nothing while dialogOpened is false, so the caller owns the open state and must flip it
 * in its own callbacks. onCloseDialog fires only for the Dialog's dismiss request. The close icon
 * and the dismiss button call onDismissAction instead. Passing a null onCloseDialog leaves the
 * dismiss request with no effect.
 */
@Composable
fun UnEnrollAlertDialog(
    dialogOpened: Boolean,
    isLandscape: Boolean = false,
    dialogProperties: DialogProperties = DialogProperties(),
    onCloseDialog: (() -> Unit)? = null,
    @DrawableRes icon: Int,
    @DrawableRes iconClose: Int? = null,
    @StringRes titleId: Int? = null,
    title: String? = null,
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
) {
    if (dialogOpened) {
        Dialog(
            onDismissRequest = { onCloseDialog?.invoke() },
            properties = dialogProperties
        ) {
            // The arguments are passed by position, so their order must match
            // UnEnrollDialogContent's parameter list exactly. Several neighbours share a type,
            // such as the four Colors, the Booleans and the Int resource ids. Swapping any of them
            // would still compile but would mix up colours or texts.
            UnEnrollDialogContent(
                isLandscape,
                icon,
                iconClose,
                titleId,
                title,
                contentText,
                buttonTextId,
                dismissTextId,
                onAction,
                onDismissAction,
                showButtonBorder,
                showDismissButtonBorder,
                buttonColor,
                dismissButtonColor,
                buttonTextColor,
                dismissTextColor
            )
        }
    }
}

/**
 * Lays out, from top to bottom, the optional close row, then the icon, title and body grouped with
 * 8.dp spacing, then the buttons. The groups are separated by 24.dp. The card fills 90% of the
 * available width in landscape and all of it otherwise.
 */
@Composable
fun UnEnrollDialogContent(
    isLandscape: Boolean = false,
    @DrawableRes icon: Int,
    @DrawableRes iconClose: Int? = null,
    @StringRes titleId: Int? = null,
    title: String? = null,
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
) {
    val modifier =
        if (isLandscape) Modifier.fillMaxWidth(0.9f)
        else Modifier.fillMaxWidth(1f)
    Card(
        modifier,
        RoundedCornerShape(16.dp),
        elevation = 3.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The close row exists only when iconClose is non-null, and its image is pushed to the
            // right edge by Arrangement.End. Tapping it runs onDismissAction, the same callback as
            // the dismiss button.
            iconClose?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(it),
                        null,
                        modifier = Modifier
                            .clickable(
                                onClick = { onDismissAction?.invoke() }
                            )
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The content description is null, so accessibility services skip this image.
                    Image(
                        painter = painterResource(icon),
                        null
                    )
                }

                // titleId takes precedence over title: when both are given, only the resource text
                // is shown. The lambda parameter named title is the Int id and hides the String
                // parameter inside this branch. The String branch runs only when titleId is null,
                // and it uses End alignment and the theme's primary colour rather than the centred
                // black70 style.
                titleId?.let { title ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(title),
                        style = AcademyTextStyles.textStyleSubTitleLarge(
                            textAlign = TextAlign.Center,
                            color = black70
                        )
                    )
                } ?: title?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        style = AcademyTextStyles.textStyleSubTitleLarge(
                            textAlign = TextAlign.End,
                            color = MaterialTheme.colors.primary
                        )
                    )
                }

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(contentText),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }

            // In landscape the buttons get weight(1f) instead of fillMaxWidth. The weight is
            // created in this Column's scope, but ButtonContent attaches it only to buttons inside
            // its own Row.
            ButtonContent(
                modifier = if (isLandscape) Modifier.weight(1f) else Modifier.fillMaxWidth(),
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
                isLandscape = isLandscape
            )
        }
    }
}

/**
 * Lays out the buttons for each orientation. In landscape the dismiss button comes first in a
 * horizontal Row, and in portrait the action button comes first in a vertical Column. Either
 * button is left out when its text id is null, and with both null nothing appears but the empty
 * container.
 */
@Composable
private fun ButtonContent(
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
) {
    if (isLandscape) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The dismiss button draws a 2.dp outline in dismissButtonColor only when
            // showDismissButtonBorder is set. Otherwise it uses the incoming modifier unchanged
            // and gets its shape only from shapes.small. It never gets a filled background.
            dismissTextId?.let {
                val modifiedModifier = if (showDismissButtonBorder) modifier
                    .clip(RoundedCornerShape(50))
                    .border(
                        2.dp,
                        dismissButtonColor,
                        RoundedCornerShape(100.dp)
                    ) else modifier
                TextButton(
                    onClick = { onDismissAction?.invoke() },
                    modifier = modifiedModifier,
                    shape = shapes.small
                ) {
                    Text(
                        text = stringResource(dismissTextId),
                        style = AcademyTextStyles.textStyleButton(textAlign = TextAlign.Center, color = dismissTextColor)
                    )
                }
            }

            buttonTextId?.let {
                // The action button is either outlined or filled. With showButtonBorder it gets a
                // 2.dp border in buttonColor, and without it a solid buttonColor background. clip
                // comes before background so the fill is rounded to a pill shape. Padding comes
                // last so the 16.dp side insets fall inside the coloured area. For example, with
                // showButtonBorder set and buttonColor set to red100, the button shows a red100
                // outline with no fill.
                val modifiedModifier = if (showButtonBorder) modifier
                    .clip(RoundedCornerShape(50))
                    .border(
                        2.dp,
                        buttonColor,
                        RoundedCornerShape(50)
                    )
                    .padding(start = 16.dp, end = 16.dp)
                else modifier
                    .clip(RoundedCornerShape(50))
                    .background(buttonColor)
                    .padding(start = 16.dp, end = 16.dp)
                // buttonTextId can be used directly here because it is a parameter, which Kotlin
                // smart-casts to non-null inside the let block.
                TextButton(
                    onClick = { onAction?.invoke() },
                    modifier = modifiedModifier,
                    content = {
                        Text(
                            text = stringResource(buttonTextId),
                            style = AcademyTextStyles.textStyleButton(
                                textAlign = TextAlign.Center,
                                color = buttonTextColor
                            )
                        )
                    }
                )
            }
        }
    } else {
        // Portrait puts the action button above the dismiss button, the reverse of the landscape
        // order, with 24.dp between them.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            buttonTextId?.let {
                // This builds the same outline-or-fill modifier as the landscape branch, so a
                // change to one branch must be made in the other to keep both orientations alike.
                val modifiedModifier = if (showButtonBorder) modifier
                    .clip(RoundedCornerShape(50))
                    .border(
                        2.dp,
                        buttonColor,
                        RoundedCornerShape(50)
                    )
                    .padding(start = 16.dp, end = 16.dp)
                else modifier
                    .clip(RoundedCornerShape(50))
                    .background(buttonColor)
                    .padding(start = 16.dp, end = 16.dp)
                TextButton(
                    onClick = { onAction?.invoke() },
                    modifier = modifiedModifier,
                    content = {
                        Text(
                            text = stringResource(it),
                            style = AcademyTextStyles.textStyleButton(
                                textAlign = TextAlign.Center,
                                color = buttonTextColor
                            )
                        )
                    }
                )
            }

            dismissTextId?.let {
                // The dismiss modifier is built inline here, but it matches the landscape branch:
                // the outline appears only with showDismissButtonBorder.
                TextButton(
                    onClick = { onDismissAction?.invoke() },
                    modifier = if (showDismissButtonBorder) modifier
                        .clip(RoundedCornerShape(50))
                        .border(
                            2.dp,
                            dismissButtonColor,
                            RoundedCornerShape(100.dp)
                        ) else modifier,
                    shape = shapes.small
                ) {
                    Text(
                        text = stringResource(it),
                        style = AcademyTextStyles.textStyleButton(textAlign = TextAlign.Center, color = dismissTextColor)
                    )
                }
            }
        }
    }


}

/**
 * In this portrait exit preview, usePlatformDefaultWidth is the negation of isLandscape. The
 * platform therefore limits the width in portrait, while landscape lets the card's own 90% width
 * apply.
 */
@Preview
@Composable
private fun ExitDialogPreview() {
    val isLandscape = false
    WHOAcademyTheme {
        UnEnrollAlertDialog(
            dialogOpened = true,
            isLandscape = isLandscape,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = !isLandscape),
            onCloseDialog = {},
            icon = R.drawable.ic_info,
            iconClose = R.drawable.ic_alert_close,
            titleId = R.string.vle_menu_exit_title,
            contentText = R.string.vle_menu_exit_content,
            buttonTextId = R.string.vle_menu_exit_close,
            dismissTextId = R.string.vle_menu_exit_continue,
        )
    }
}

/**
 * Landscape exit preview, with the same resources as the portrait exit preview and no platform
 * width limit.
 */
@Preview
@Composable
private fun ExitDialogLandscapePreview() {
    val isLandscape = true
    WHOAcademyTheme {
        UnEnrollAlertDialog(
            dialogOpened = true,
            isLandscape = isLandscape,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = !isLandscape),
            onCloseDialog = {},
            icon = R.drawable.ic_info,
            iconClose = R.drawable.ic_alert_close,
            titleId = R.string.vle_menu_exit_title,
            contentText = R.string.vle_menu_exit_content,
            buttonTextId = R.string.vle_menu_exit_close,
            dismissTextId = R.string.vle_menu_exit_continue,
        )
    }
}

/**
 * Unenroll preview with no close icon. The action button is outlined in red100 with red100 text
 * rather than filled. The dismiss button has no border, so its dismissButtonColor of white has no
 * visible effect.
 */
@Preview
@Composable
private fun UnenrollDialogPreview() {
    val isLandscape = false
    WHOAcademyTheme {
        UnEnrollAlertDialog(
            dialogOpened = true,
            isLandscape = isLandscape,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = !isLandscape),
            onCloseDialog = {},
            icon = R.drawable.ic_drag_handle,
            titleId = R.string.unenroll_alert_title,
            contentText = R.string.unenroll_alert_content,
            buttonTextId = R.string.course_unenroll_title,
            dismissTextId = R.string.general_dismiss,
            showButtonBorder = true,
            showDismissButtonBorder = false,
            buttonColor = red100,
            dismissButtonColor = Color.White,
            buttonTextColor = red100,
            dismissTextColor = blue700
        )
    }
}

/**
 * Landscape unenroll preview. It uses the default orange filled action button and adds a close
 * icon, unlike the portrait unenroll preview.
 */
@Preview
@Composable
private fun UnenrollDialogLandscapePreview() {
    val isLandscape = true
    WHOAcademyTheme {
        UnEnrollAlertDialog(
            dialogOpened = true,
            isLandscape = isLandscape,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = !isLandscape),
            onCloseDialog = {},
            icon = R.drawable.ic_info,
            iconClose = R.drawable.ic_alert_close,
            titleId = R.string.unenroll_alert_title,
            contentText = R.string.unenroll_alert_content,
            buttonTextId = R.string.course_unenroll_title,
            dismissTextId = R.string.general_dismiss,
        )
    }
}
