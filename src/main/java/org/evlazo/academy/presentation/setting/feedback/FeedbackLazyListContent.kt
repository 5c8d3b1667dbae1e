/*
 * Builds the whole feedback form as the content of a lazy column, drawing every value from an
 * immutable FeedbackContract.State and reporting every user action only through onEvent. Each
 * callback is a small handler object made from the constructor values. The sheet-opening actions
 * all get the same scope, bottomSheetType holder and ModalBottomSheetState, so these must be the
 * instances the screen uses to host its bottom sheet. Two state flags pick the optional sections:
 * one for the technical-issue fields and one for the keyword chips.
 */
package org.evlazo.academy.presentation.setting.feedback

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.WhoTextFieldCard
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.setting.componets.WhoCustomTextField
import org.evlazo.academy.presentation.setting.componets.WhoTextField
import org.evlazo.academy.presentation.setting.feedback.composable.FeedbackChipView
import org.evlazo.academy.presentation.setting.feedback.composable.FeedbackSubmitButton
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.Constants
import org.evlazo.academy.util.FileUtil

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed where a lazy
 * list content lambda is expected. It holds no state of its own.
 */
class FeedbackLazyListContent(
    private val feedbackState: FeedbackContract.State,
    private val onEvent: (FeedbackContract.Event) -> Unit,
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<FeedbackBottomSheetType>,
    private val feedbackModalSheetState: ModalBottomSheetState,
    private val context: Context,
) : (LazyListScope) -> Unit {

    /**
     * Runs each time the lazy column rebuilds its content. It makes fresh handler objects on every
     * call, all bound to the same onEvent.
     */
    override operator fun invoke(lazyColumn: LazyListScope) {
        // apply makes the LazyListScope the receiver, so item can be called without a qualifier.
        lazyColumn.apply {
            // The whole form is a single lazy item, so it is composed as one unit rather than
            // section by section.
            item {
                // Outer column with 8dp between children: title, body text, spacer and the inner
                // form column.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Heading in black, using the headline H6 text style.
                    Text(
                        text = stringResource(id = R.string.feedback_title),
                        style = AcademyTextStyles.textStyleHeadLineH6(Color.Black)
                    )
                    // Centered intro text that fills the width, with the simple line-break
                    // strategy, so long lines wrap greedily.
                    Text(
                        text = stringResource(id = R.string.feedback_content),
                        modifier = Modifier.fillMaxWidth(),
                        softWrap = true,
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Center,
                            color = gray700,
                            lineBreak = LineBreak(
                                strategy = LineBreak.Strategy.Simple,
                                strictness = LineBreak.Strictness.Default,
                                wordBreak = LineBreak.WordBreak.Default
                            )
                        )

                    )
                    // The spacer's 8dp top padding adds to the 8dp spacing on each side of it.
                    // This gives about 24dp between the intro text and the form.
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    // Inner column with 16dp spacing. Sections hidden by the if checks below are
                    // not emitted, so they leave no gap.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 16.dp,
                            alignment = Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Field that shows techIssueTitleSelected. Its click handler is given the
                        // coroutine scope, the sheet-type holder, onEvent and the sheet state.
                        WhoCustomTextField(
                            labelTextId = R.string.feedback_dropdown_hint,
                            textValue = feedbackState.techIssueTitleSelected,
                            downArrowIconColor = blue700,
                            onClick = OpenFeedbackSheet(
                                scope,
                                bottomSheetType,
                                onEvent,
                                feedbackModalSheetState
                            )
                        )
                        // isTechnicalIssueVisible and isConstructiveFeedbackVisible are read on
                        // their own. Both sections can show at once, or neither.
                        if (feedbackState.isTechnicalIssueVisible) {
                            // Technical Issue Title input
                            WhoTextField(
                                value = feedbackState.technicalIssueTitle,
                                labelId = R.string.feedback_techincal_issue_title,
                                keyboardOption = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                ),
                                focusColor = blue01,
                                onTextValueChanged = TechnicalIssueTitleHandler(onEvent)
                            )
                        }
                        // The chip view receives the whole state plus a handler built with both
                        // onEvent and the Android context.
                        if (feedbackState.isConstructiveFeedbackVisible) {
                            // Add Chip to the Suggestion and Feedback
                            FeedbackChipView(
                                feedbackState = feedbackState,
                                onClickOnFeedbackChipViewAction = KeywordSelectionHandler(onEvent, context)
                            )
                        }
                        // The description card is shown for every feedback type. The over-limit
                        // flag comes from state and is not worked out here from the 200-character
                        // textLimit.
                        WhoTextFieldCard(
                            titleId = R.string.feedback_techincal_issue_description,
                            placeHolderTextId = feedbackState.descriptionPlaceHolder,
                            isShowplaceHolderText = true,
                            content = feedbackState.description,
                            onUpdateText = DescriptionHandler(onEvent),
                            isLengthHigherThanLimit = feedbackState.isTextLimitExceed,
                            textLimit = Constants.INPUT_FEEDBACK_LIMIT,
                            contentPadding = 0.dp
                        )
                        // The second check of the same flag gathers the attachment row, upload
                        // button, urgency switch and help text at the end of the technical
                        // section, after the description card.
                        if (feedbackState.isTechnicalIssueVisible) {
                            // attachment photo
                            feedbackState.selectedMediaFile?.let { file ->
                                if (file.exists()) {
                                    // Label joins the file name and the size text. A file named
                                    // shot.png with size text S gives "shot.png (S)".
                                    val filText = "${file.name} (${FileUtil.getFileSize(file)})"
                                    // Shown only for a non-null file that still exists on disk.
                                    // Its delete action is bound to that specific file.
                                    SelectedFileView(
                                        filText,
                                        MediaFileDeleteAction(file, onEvent),
                                    )
                                }
                            }
                            // The upload button depends on the isSelectedMediaFile flag, not on
                            // selectedMediaFile. If the flag is true but the file is null or gone
                            // from disk, neither the file row nor the button appears.
                            if (!feedbackState.isSelectedMediaFile) {
                                // Builds the same four-argument sheet opener as the dropdown
                                // field, with the same shared sheet values.
                                UploadButton(
                                    OpenUploadSheet(
                                        scope,
                                        bottomSheetType,
                                        onEvent,
                                        feedbackModalSheetState
                                    )
                                )
                            }
                            // The checked value is read from isUrgentEnable. Toggles are passed to
                            // onEvent through UrgentChangeHandler.
                            MakeRequestUrgent(
                                isUrgentEnable = feedbackState.isUrgentEnable,
                                onCheckedChange = UrgentChangeHandler(onEvent)
                            )
                            // Centered gray help text, shown only within the technical-issue
                            // section.
                            Text(
                                text = stringResource(id = R.string.feedback_techincal_issue_content),
                                modifier = Modifier.fillMaxWidth(),
                                style = AcademyTextStyles.textStyleBodyMedium(
                                    textAlign = TextAlign.Center,
                                    color = gray430,
                                    lineBreak = LineBreak(
                                        strategy = LineBreak.Strategy.Simple,
                                        strictness = LineBreak.Strictness.Default,
                                        wordBreak = LineBreak.WordBreak.Default
                                    )
                                ),
                            )

                        }
                        // padding(8.dp) on all sides makes the spacer 16dp tall. Together with
                        // 16dp column spacing on each side, that leaves roughly 48dp above the
                        // submit button.
                        Spacer(modifier = Modifier.padding(8.dp))
                        // Whether the button is enabled or loading comes only from state. This
                        // code never checks the description or the other fields before submit.
                        FeedbackSubmitButton(
                            isButtonEnabled = feedbackState.isButtonEnable,
                            isLoading = feedbackState.isCompletedFeedbackLoading,
                            onClickFeedbackSubmitButton = SubmitAction(onEvent)
                        )
                    }
                }
            }
        }
    }
}
