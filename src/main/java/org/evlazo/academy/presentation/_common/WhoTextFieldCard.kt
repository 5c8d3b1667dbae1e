/*
 * Draws a rounded, bordered text-area card with an optional title, a 250dp-tall BasicTextField, an
 * optional placeholder and a footer row with a character counter. The text is owned by the caller:
 * `content` is displayed, and each edit is passed back through `onUpdateText`, cut to `textLimit`
 * characters if longer. Local state only tracks focus, a paste flag and the last raw input. Focus
 * changes recolor the border and are forwarded to `onFocusChanged`. The caller sets
 * `isLengthHigherThanLimit`, which adds the help text and turns the counter red.
 */
package org.evlazo.academy.presentation._common

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray600
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun WhoTextFieldCard(
    @StringRes titleId: Int,
    @StringRes placeHolderTextId: Int = 0,
    isShowplaceHolderText: Boolean  = false,
    defaultBorderColor: Color = blue01,
    focusedBorderColor: Color = blue700,
    content: String,
    onUpdateText: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    isLengthHigherThanLimit: Boolean = false,
    isShowMandatoryFieldPreText: Boolean = false,
    textLimit: Int = 160,
    contentPadding: Dp = 16.dp,
) {
    // Set by the field's onFocusChanged modifier. It selects between focusedBorderColor and
    // defaultBorderColor for the card border.
    var isFocused by remember { mutableStateOf(false) }
    val clipboardManager = LocalClipboardManager.current
    var isPasted by remember { mutableStateOf(false) }
    // Holds the raw value from the latest onValueChange, before any cutting. It is read only by
    // the placeholder check, together with `content`.
    var enteringText by remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background, border and clip all use the same 10dp rounded shape, so the fill and the
        // outline share corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = blue01, shape =
                    RoundedCornerShape(10.dp),
                )
                .border(
                    width = 1.dp,
                    color = if (isFocused) {
                        focusedBorderColor
                    } else {
                        defaultBorderColor
                    },
                    shape = RoundedCornerShape(10.dp),
                )
                .clip(RoundedCornerShape(10.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A titleId of 0 means no title row is drawn.
                if (titleId != 0) {
                    Text(
                        text = stringResource(titleId),
                        style = AcademyTextStyles.textStyleBodySmall(
                            textAlign = TextAlign.Start,
                            color = blue700,
                        ),
                    )
                }
                val style = AcademyTextStyles.textStyleBodyRegular(
                    textAlign = TextAlign.Start,
                    lineBreak = LineBreak(
                        strategy = LineBreak.Strategy.Balanced,
                        strictness = LineBreak.Strictness.Normal,
                        wordBreak = LineBreak.WordBreak.Phrase,
                    ),
                )
                // The field is controlled: it shows `content`, not its own state. An edit appears
                // only once the caller stores what onUpdateText gives it and recomposes with the
                // new value.
                BasicTextField(
                    value = content,
                    onValueChange = { text ->
                        enteringText =  text
                        var textUpdated = text
                        val clipBoardStr = clipboardManager.getText()?.text
                        if ((clipBoardStr?.isNotEmpty() == true) && textUpdated.contains(clipBoardStr)) {
                            // This branch runs when the clipboard holds non-empty text that
                            // appears anywhere in the new value. That also matches typed text that
                            // happens to contain the clipboard contents. Over-long text keeps its
                            // first textLimit characters. For example, a 200-character result with
                            // textLimit 160 is sent as its first 160 characters.
                            isPasted = true
                            if (textUpdated.length > textLimit) {
                                textUpdated = textUpdated.substring(0, textLimit)
                            }
                            onUpdateText.invoke(textUpdated)
                        } else {
                            // Ordinary edits are cut the same way. A 160-character value with
                            // limit 160 passes unchanged, and a 161-character value is sent as its
                            // first 160.
                            if (textUpdated.length <= textLimit) {
                                onUpdateText.invoke(textUpdated)
                            } else {
                                val croppedText = textUpdated.substring(0, textLimit)
                                onUpdateText.invoke(croppedText)
                            }
                        }
                   },
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp)
                        .height(250.dp)
                        .onFocusChanged { focusState ->
                            isFocused = focusState.isFocused
                            // Forwarded after isFocused is updated, so the caller and the border
                            // color see the same focus state.
                            onFocusChanged(isFocused)
                        },
                    textStyle = style,
                    decorationBox = {

                        innerTextField ->
                        if (isShowplaceHolderText) {
                            // The Box places the placeholder and the inner field at the same
                            // top-start corner, so the hint sits under the cursor. With this flag
                            // set, placeHolderTextId must be a real string resource, because
                            // stringResource cannot resolve the default 0.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The hint stays hidden if either the raw input or the caller's
                                // content is non-empty. For example, while typed text is still
                                // awaiting the caller's update, the hint is already gone.
                                if (enteringText.isEmpty() && content.isEmpty()) {
                                    Text(
                                        text = stringResource(placeHolderTextId),
                                        style = AcademyTextStyles.textStyleBodyRegular(
                                            textAlign = TextAlign.Start,
                                            color = gray410,
                                            lineBreak = LineBreak(
                                                strategy = LineBreak.Strategy.Simple,
                                                strictness = LineBreak.Strictness.Default,
                                                wordBreak = LineBreak.WordBreak.Default,
                                            ),
                                        ),
                                    )
                                }
                                innerTextField()
                            }
                        } else {
                            innerTextField()
                        }
                    },
                )
                // Adds a small gap between the text field and the bottom edge of the card.
                Spacer(modifier = Modifier.padding(2.dp))
            }
        }
        // A textLimit of 0 removes the whole footer, including the counter and both messages.
        if (textLimit != 0) {
            Row(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
            // In the Row, the messages use weight 1.6 and the counter uses 0.4. With one message
            // shown, the counter gets 0.4/2.0, which is 20% of the width. With both messages
            // shown, they split the row equally and the counter gets 0.4/3.6. With neither, the
            // counter is the only weighted child and takes the whole row.
            if (isLengthHigherThanLimit) {
                val description = stringResource(R.string.user_profile_learning_help_text)
                Text(
                    text = description,
                    modifier = Modifier
                        .weight(1.6f).padding(end = 10.dp),
                    style = AcademyTextStyles.textStyleSmallBodyTypeOne(
                        textAlign = TextAlign.Start,
                        color = red100,
                    ),
                )
            }

            // The mandatory-field note is independent of the limit message, so both can appear
            // side by side.
            if (isShowMandatoryFieldPreText) {
                val description = stringResource(R.string.general_mandatory_field)
                Text(
                    text = description,
                    modifier = Modifier
                        .weight(1.6f).padding(end = 10.dp),
                    style = AcademyTextStyles.textStyleSmallBodyTypeOne(
                        textAlign = TextAlign.Start,
                        color = gray600,
                    ),
                )
            }

            // Counts `content`, not the raw input. For example, "158/160" appears after the caller
            // stores a 158-character value. Because edits are cut before reaching the caller, the
            // count goes past the limit only if the caller supplies longer text itself.
            Text(
                text = "${content.length}/$textLimit",
                modifier = Modifier.weight(0.4f),
                style = AcademyTextStyles.textStyleSmallBodyTypeTwo(
                    textAlign = TextAlign.End,
                    color = if (isLengthHigherThanLimit) {
                        red100
                    } else {
                        gray600
                    },
                ),
            )
        }
        }
    }
}

/**
 * Shows the card in light and dark themes with a title, short content, a limit of 100, and no
 * placeholder or footer messages.
 */
@Composable
@PreviewLightDark
private fun WhoTextFieldCardPreview() {
    WhoTextFieldCard(
        titleId = R.string.onboarding_goals_heading,
        content = "Hello world",
        onUpdateText = {},
        isLengthHigherThanLimit = false,
        textLimit = 100,
    )
}
