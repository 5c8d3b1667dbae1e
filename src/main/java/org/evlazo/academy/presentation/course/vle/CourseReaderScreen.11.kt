package org.evlazo.academy.presentation.course.vle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDialogTypes

/**
 * The exit sheet pairs a red fill value with red text and a border; the other types use white text
 * on the fill colour.
 */
internal fun getButtonColor(dialogType: VleDialogTypes) = when (dialogType) {
    is VleDialogTypes.ShowExitSheetDialog -> red100
    is VleDialogTypes.ShowExitAssessmentSheetDialog -> orange
    is VleDialogTypes.ShowUnEnrollSheetDialog -> orange
    else -> blue700
}

internal fun getButtonTextColor(dialogType: VleDialogTypes) = when (dialogType) {
    is VleDialogTypes.ShowExitSheetDialog -> red100
    else -> Color.White
}

internal fun isButtonBordered(dialogType: VleDialogTypes) =
    dialogType is VleDialogTypes.ShowExitSheetDialog

internal fun isDismissButtonBordered(dialogType: VleDialogTypes) =
    dialogType is VleDialogTypes.ShowSubmitAssessmentSheetDialog

internal fun getFullScreenAction(
    state: CourseReaderContract.State,
    credentialsCount: Int,
    navigator: DestinationsNavigator,
    goBack: () -> Unit,
    onEventSent: ((CourseReaderContract.Event) -> Unit)? = null,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) {
    // The order matters: showCompletedDialog is checked before showTimedAssessmentDialog, so when
    // both are set the completion flow wins.
    when {
        state.showCompletedDialog -> {
            if (credentialsCount > 0) {
                // Having credentials is not enough to open the achievement; a missing credential
                // model or uuid falls back to discovery.
                state.credentialGenerationModel?.uuid?.let {
                    goToAchievementDetail(navigator, it, overlayEvent)
                } ?: goToDiscovery(navigator, overlayEvent)
            } else {
                goToDiscovery(navigator, overlayEvent)
            }
        }
        state.showTimedAssessmentDialog -> {
            // If the timed assessment has been failed the only option is to dismiss the modal and go back
            if (onEventSent != null) {
                onEventSent(CourseReaderContract.Event.CancelQuizzForceNavigation)
            } else {
                goBack()
            }
        }
        else -> goBack()
    }
}

internal fun getFullScreenDismissAction(
    state: CourseReaderContract.State,
    navigator: DestinationsNavigator,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) {
    when {
        state.showCompletedDialog -> {
            goToDiscovery(navigator, overlayEvent)
        }
        // Both the timed assessment and the default case only hide the dialog.
        state.showTimedAssessmentDialog -> {
            onEventSent(CourseReaderContract.Event.HideDialog)
        }
        else -> {
            onEventSent(CourseReaderContract.Event.HideDialog)
        }
    }
}

@Composable
internal fun getFullScreenActionButton(
    state: CourseReaderContract.State,
    credentialsCount: Int,
) = when {
    state.showCompletedDialog -> {
        if (credentialsCount > 0) R.string.vle_success_button_text else R.string.vle_success_text_button
    }
    state.showTimedAssessmentDialog -> {
        // If the assessment is failed we can only move forward
        R.string.doNext
    }
    else -> null
}

@Composable
internal fun getFullScreenDismissButton(
    state: CourseReaderContract.State,
    credentialsCount: Int,
) = when {
    // A dismiss button exists only when completed with credentials. With 0 credentials the primary
    // label is vle_success_text_button and there is no dismiss; with 2, the primary is
    // vle_success_button_text and that same text moves to the dismiss button.
    state.showCompletedDialog && credentialsCount > 0 -> R.string.vle_success_text_button
    else -> null
}

@Composable
internal fun getFullScreenTitleId(
    state: CourseReaderContract.State,
    isAssessmentSuccess: Boolean,
    isAssessmentIncomplete: Boolean,
) = when {
    // While the status is loading, title, content and icon are all null. The three functions share
    // the order completed, success, incomplete, so they stay consistent only if they change
    // together.
    !state.isFullScreenStatusLoading ->
        when {
            state.showCompletedDialog -> R.string.vle_success_title
            isAssessmentSuccess -> R.string.vle_modal_timed_assessment_success_heading
            isAssessmentIncomplete -> R.string.vle_assessment_timed_modal_incomplete_heading
            else -> null
        }
    else -> null
}

@Composable
internal fun getFullScreenContentId(
    state: CourseReaderContract.State,
    credentialsCount: Int,
    isAssessmentSuccess: Boolean,
    isAssessmentIncomplete: Boolean,
) = when {
    !state.isFullScreenStatusLoading ->
        when {
            state.showCompletedDialog -> {
                if (credentialsCount > 0) R.string.vle_success_completed_message else R.string.vle_success_completed_message_without_credential
            }
            isAssessmentSuccess -> R.string.vle_assessment_timed_modal_success_content
            isAssessmentIncomplete -> R.string.vle_assessment_timed_modal_incomplete_content
            else -> null
        }
    else -> null
}

@Composable
internal fun getFullScreenIcon(
    state: CourseReaderContract.State,
    isAssessmentSuccess: Boolean,
    isAssessmentIncomplete: Boolean,
) = when {
    !state.isFullScreenStatusLoading ->
        when {
            state.showCompletedDialog -> AcademyIcon.assessmentCertificateImage
            isAssessmentSuccess -> AcademyIcon.assessmentSuccessImage
            isAssessmentIncomplete -> AcademyIcon.assessmentWarningImage
            else -> null
        }
    else -> null
}

/**
 * Only the timed assessment flag drives visibility; showCompletedDialog alone does not show it.
 */
@Composable
internal fun isFullScreenDialogVisible(state: CourseReaderContract.State) =
    state.showTimedAssessmentDialog

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun VleCompletionTopBarPreview() {
    VleCompletionTopBar(
        courseState = CourseReaderContract.State(courseDetail = FakeRepository.getCourseDetail()),
        onExit = {},
        onShareAward = {},
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun VleCompletionBottomBarPreview() {
    VleCompletionBottomBar(
        courseState = CourseReaderContract.State(
            showCompletedDialog = false,
            credentialGenerationModel = FakeRepository.getFakeCredentialGenerationModel(),
        ),
        overlayEvent = {},
        navigator = EmptyDestinationsNavigator,
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun VleShowLockedContentBottomSheet() {
    ShowLockedContentBottomSheet(
        sequenceOfPrerequisiteTitle = "sequenceOfPrerequisiteTitle",
        sequenceOfPrerequisiteId = "sequenceOfPrerequisiteId",
        showSlideOne = true,
        showSlideTwo = true,
        showSlideThree = false,
        showSlideFour = false,
        releaseDate = "release_date",
    )
}
