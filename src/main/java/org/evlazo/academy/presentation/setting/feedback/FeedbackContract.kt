/*
 * Defines the feedback screen's contract: a State snapshot implementing ViewState, the Event
 * inputs implementing ViewEvent, and a separate SideEffects hierarchy for one-off actions. Events
 * carry user input such as description text, a technical issue title, a keyword index and label,
 * an urgency flag and a chosen media file. State holds the matching form values with visibility,
 * error, loading and result flags. SideEffects covers navigation to three destinations and closing
 * the keyboard.
 */
package org.evlazo.academy.presentation.setting.feedback

import java.io.File

import org.evlazo.academy.domain.model.feedback.FeedbackKeyword
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class FeedbackContract {

    /**
     * Every property has a default, so State() is an empty form with no attachments, an empty
     * keyword list and all flags false.
     */
    data class State(
        var feedbackKeywordsList: List<FeedbackKeyword> = ArrayList(),
        var navDirection: String = "",
        val selectedKeywordItem: String = "",
        val email: String = "",
        val techIssueTitleSelected: String = "",
        val technicalIssueTitle: String = "",
        val selectedFeedBackConstant: String = "",
        val description: String = "",
        val descriptionPlaceHolder: Int = 0,
        val techIssueAttachment: File? = null,
        val isCourseContentSpecific: Boolean = false,
        val isTechnicalIssueVisible: Boolean = false,
        val isConstructiveFeedbackVisible: Boolean = false,
        val isTechIssuesError: Boolean = false,
        val isDescriptionError: Boolean = false,
        val isButtonEnable: Boolean = false,
        val isKeyWordError: Boolean = false,
        val isUrgentEnable: Boolean = false,
        val isCompletedFeedbackLoading: Boolean = false,
        var isFeedbackSentSuccessfully: Boolean = false,
        var isFeedbackFailed: Boolean = false,
        val isTextLimitExceed: Boolean = false,
        val selectedMediaFile: File? = null,
        val isSelectedMediaFile: Boolean = false,
        val isSelectedMediaFileLarge: Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {
        data class SetDescription(val description: String) : Event()
        data class SetTechnicalIssueTitle(val title: String) : Event()
        /**
         * Pairs the shown title with a separate feedback constant, mirroring State's
         * techIssueTitleSelected and selectedFeedBackConstant fields.
         */
        data class UpdateTechIssuesSelected(
            val techIssueTitleSelected: String,
            val selectedFeedBackConstant: String
        ) : Event()

        /**
         * Carries both index and text of the keyword; State has a string selectedKeywordItem but
         * no index field.
         */
        data class KeywordItemSelection(
            val keywordItemSelection: Int,
            val selectedKeywordItemString: String
        ) : Event()

        data class SetMakeRequestUrgent(val isUrgentEnable: Boolean) : Event()
        /**
         * Accepts null, matching State.selectedMediaFile, which defaults to null.
         */
        data class SelectedMediaFile(val selectedFile: File?) : Event()
        data class SelectedFileTooLarge(val isSelectedFileLarge: Boolean) : Event()
        object RequestFeedbackSubmit : Event()
        /**
         * Shares its name with SideEffects.CloseKeyboard, so references need the enclosing class
         * as qualifier.
         */
        object CloseKeyboard : Event()
        object NavigateAfterSubmit : Event()
        data object ResetSnackBarEvent : Event()
    }

    /**
     * Unlike Event, these do not implement ViewEvent and carry no payload.
     */
    sealed class SideEffects {
        object NavigateToCognity : SideEffects()
        object NavigateToVLE : SideEffects()
        object NavigateToSettingScreen : SideEffects()
        object CloseKeyboard : SideEffects()
    }
}
