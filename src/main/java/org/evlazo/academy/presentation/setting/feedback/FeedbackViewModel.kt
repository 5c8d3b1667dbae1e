/*
 * Holds the feedback form as Compose state and turns UI events into state changes, validation and
 * submission. In init, navigation arguments from SavedStateHandle seed the email, the selected
 * type and constant, and the keyword chips for the screen that opened the form. Edits to the type,
 * title, description and keywords rewrite state through copy and then re-run updateSubmitEnabled,
 * which derives the button and error flags. On submit, technical issues go through
 * SubmitTechnicalFeedback and other kinds through SubmitFeedback, and both result flows drive the
 * loading, success and failure flags. One-off actions such as navigation and closing the keyboard
 * go out through a channel exposed as a flow.
 */
package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.domain.interactors.SubmitFeedback
import org.evlazo.academy.domain.interactors.SubmitTechnicalFeedback
import org.evlazo.academy.domain.model.feedback.FeedbackKeyword
import org.evlazo.academy.presentation._common.data.FeedbackTechIssueState
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.setting.feedback.FeedbackContract.SideEffects
import org.evlazo.academy.presentation._common.data.FeedbackChipsState
import org.evlazo.academy.util.Constants

/**
 * Hilt supplies the SavedStateHandle that holds the navigation arguments, along with the two
 * submission interactors.
 */
@HiltViewModel
class FeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val submitFeedbackData: SubmitFeedback,
    private val submitTechnicalFeedback: SubmitTechnicalFeedback,
) : ViewModel() {

    /**
     * Backed by mutableStateOf, so composables that read it recompose on each reassignment. Every
     * update in this class replaces the whole State through copy.
     */
    var state by mutableStateOf(FeedbackContract.State())

    /**
     * A Channel created with no arguments is a rendezvous channel, so send suspends until the UI
     * receives; for that reason every send here runs inside viewModelScope.launch.
     */
    val uiEventChannel = Channel<FeedbackContract.SideEffects>()
    /**
     * receiveAsFlow hands each event to only one collector, so a side effect is consumed once and
     * is not replayed to later collectors.
     */
    val uiEvent: Flow<FeedbackContract.SideEffects> = uiEventChannel.receiveAsFlow()

    /**
     * Order matters: the type title is applied first, then the constant's flags, then the
     * keywords, and the final copy runs last so it can override the placeholder and the two flags.
     */
    init {
        // A missing email leaves the default from State().
        savedStateHandle.get<String>("email")?.let { mail ->
            state = state.copy(email = mail)
        }
        // An empty type string is ignored, so techIssueTitleSelected keeps its default.
        savedStateHandle.get<String>("selectedFeedBackType")?.let { feedBackType ->
            if (feedBackType.isNotEmpty()) {
                state = state.copy(techIssueTitleSelected = feedBackType)
            }
        }
        // A non-empty constant sets the placeholder and the visibility flags; an empty one changes
        // nothing.
        savedStateHandle.get<String>("selectedFeedBackConstant")?.let { feedBackConstant ->
            selectedFeedbackContent(feedBackConstant)
        }

        // Any navDirection value loads a keyword list: VLE_FEEDBACK gets the VLE chips and every
        // other value gets the settings chips. With no value, the keyword list stays at its
        // default.
        savedStateHandle.get<String>("navDirection")?.let { navDir ->
            getKeywordsList(navDir)
        }

        // This runs after the saved arguments are applied. The two flags always end init with these
        // values, and the placeholder falls back to the default only when no constant was given.
        state = state.copy(
            descriptionPlaceHolder = if (savedStateHandle.get<String>("selectedFeedBackConstant").isNullOrEmpty()) R.string.feedback_comment_description_default else state.descriptionPlaceHolder,
            isFeedbackFailed = false,
            isSelectedMediaFileLarge = false
        )
    }

    /**
     * Maps a feedback constant to a description placeholder and sets each visibility flag by
     * comparing the constant with its own value. Example: the TECHNICAL_ISSUE constant gives the
     * technical placeholder with isTechnicalIssueVisible true, while a non-empty constant that
     * matches none gives the default placeholder and all three flags false. It leaves
     * techIssueTitleSelected and the keyword selections untouched.
     */
    private fun selectedFeedbackContent(feedBackConstant: String) {
        // An empty constant leaves state untouched, including the flags from an earlier selection.
        if (feedBackConstant.isNotEmpty()) {
            val descPlaceHolder = when (feedBackConstant) {
                // Course-content and constructive feedback share one placeholder.
                FeedbackTechIssueState.COURSE_CONTENT_SPECIFIC.feedbackConstant,
                FeedbackTechIssueState.CONSTRUCTIVE_FEEDBACK.feedbackConstant
                -> R.string.feedback_comment_description_content

                FeedbackTechIssueState.TECHNICAL_ISSUE.feedbackConstant
                -> R.string.feedback_comment_description_technical
                else -> R.string.feedback_comment_description_default
            }
            // isFeedbackFailed is cleared, so choosing a type hides an earlier failure.
            state = state.copy(
                selectedFeedBackConstant = feedBackConstant,
                descriptionPlaceHolder = descPlaceHolder,
                isCourseContentSpecific = feedBackConstant == FeedbackTechIssueState.COURSE_CONTENT_SPECIFIC.feedbackConstant,
                isTechnicalIssueVisible = feedBackConstant == FeedbackTechIssueState.TECHNICAL_ISSUE.feedbackConstant,
                isConstructiveFeedbackVisible = feedBackConstant == FeedbackTechIssueState.CONSTRUCTIVE_FEEDBACK.feedbackConstant,
                isFeedbackFailed = false
            )
        }
    }

    /**
     * Also stores navDir, because NavigateAfterSubmit later reads it to pick the destination. All
     * chips start unselected.
     */
    private fun getKeywordsList(navDir: String) {
        val keywordsList =
            if (navDir == "VLE_FEEDBACK") getFeedbackVLEKeywords() else getFeedbackSettingsKeywords()
        state = state.copy(feedbackKeywordsList = keywordsList, navDirection = navDir)
    }


    /**
     * Single entry point for UI events. Each branch either updates state synchronously or launches
     * a coroutine to send a side effect.
     */
    fun onEvent(event: FeedbackContract.Event) {
        when (event) {

            is FeedbackContract.Event.UpdateTechIssuesSelected -> {
                updateTechnicalIssueSelected(
                    event.techIssueTitleSelected,
                    event.selectedFeedBackConstant
                )
            }

            is FeedbackContract.Event.SetDescription -> setDescription(event.description)

            is FeedbackContract.Event.SetTechnicalIssueTitle -> setTechnicalIssueTitle(event.title)

            is FeedbackContract.Event.SetMakeRequestUrgent -> setMakeRequestUrgent(event.isUrgentEnable)

            is FeedbackContract.Event.SelectedMediaFile -> selectedMediaFile(event.selectedFile)

            is FeedbackContract.Event.SelectedFileTooLarge -> {
                // Only the flag changes and the selected file is kept; the next SelectedMediaFile
                // event resets the flag to false.
                state = state.copy(isSelectedMediaFileLarge = event.isSelectedFileLarge)
            }

            is FeedbackContract.Event.RequestFeedbackSubmit -> requestFeedbackData()

            is FeedbackContract.Event.KeywordItemSelection -> keywordItemSelection(
                event.keywordItemSelection,
                event.selectedKeywordItemString
            )

            is FeedbackContract.Event.NavigateAfterSubmit -> {
                // If navDirection is anything other than the three strings below, nothing is sent.
                viewModelScope.launch {
                    when (state.navDirection) {
                        "COGNITY_SCREEN" -> uiEventChannel.send(
                            SideEffects.NavigateToCognity
                        )

                        "VLE_FEEDBACK" -> uiEventChannel.send(
                            SideEffects.NavigateToVLE
                        )

                        "SETTING_SCREEN" -> uiEventChannel.send(
                            SideEffects.NavigateToSettingScreen
                        )
                    }
                }
            }

            is FeedbackContract.Event.CloseKeyboard -> {
                viewModelScope.launch { uiEventChannel.send(SideEffects.CloseKeyboard) }
            }

            is FeedbackContract.Event.ResetSnackBarEvent -> {
                // Only the failure flag is cleared; the loading and success flags stay as they
                // are.
                state = state.copy(
                    isFeedbackFailed = false
                )
            }
        }
    }

    /**
     * Toggles every chip whose keyword id equals selectedKeywordItem and leaves the rest
     * unchanged. The string is rewritten on each toggle, deselects included, and submission later
     * joins these strings. Example: tapping one chip twice leaves it unselected again.
     */
    private fun keywordItemSelection(
        selectedKeywordItem: Int,
        selectedKeywordItemString: String,
    ) {
        // map builds a new list, so the state copy gets a new value and not an in-place change.
        val keyWordsList = state.feedbackKeywordsList.map {
            if (it.keyword == selectedKeywordItem)
                FeedbackKeyword(it.keyword, !(it.isSelected), selectedKeywordItemString)
            else it
        }

        state = state.copy(feedbackKeywordsList = keyWordsList)

        // Runs after the toggle so the keyword rule checks the new selection.
        updateSubmitEnabled()
    }

    /**
     * The error flags are set on every call, even before the user has typed anything.
     * isKeyWordError can only be true while constructive feedback is visible.
     */
    private fun updateSubmitEnabled() {
        // The selected type label is required for every kind of feedback.
        val titleEmpty = state.techIssueTitleSelected.isEmpty()
        val descEmpty = state.description.isEmpty()
        // Counts as missing only while constructive feedback is visible, so other kinds never need
        // a keyword.
        val keywordsNone = state.isConstructiveFeedbackVisible && state.feedbackKeywordsList.none { it.isSelected }

        state = state.copy(
            isButtonEnable = when {
                // Technical issues also need their own title. Example: with the type chosen, the
                // description typed and the title empty, the button is disabled, but no error flag
                // is raised because no flag tracks technicalIssueTitle.
                state.isTechnicalIssueVisible -> state.technicalIssueTitle.isNotEmpty() && !titleEmpty && !descEmpty
                // Constructive feedback needs at least one selected chip as well as a type and a
                // description.
                state.isConstructiveFeedbackVisible -> !keywordsNone && !titleEmpty && !descEmpty
                else -> !titleEmpty && !descEmpty
            },
            isTechIssuesError = titleEmpty,
            isDescriptionError = descEmpty,
            isKeyWordError = keywordsNone
        )
    }

    /**
     * Validation runs last so that it sees both the new visibility flags and the new title.
     */
    private fun updateTechnicalIssueSelected(
        techIssueTitleSelected: String,
        selectedFeedBackConstant: String,
    ) {
        selectedFeedbackContent(selectedFeedBackConstant)
        state = state.copy(techIssueTitleSelected = techIssueTitleSelected)
        updateSubmitEnabled()
    }

    private fun setTechnicalIssueTitle(title: String) {
        state = state.copy(technicalIssueTitle = title)
        updateSubmitEnabled()
    }

    /**
     * Urgency takes no part in validation, so updateSubmitEnabled is not called.
     */
    private fun setMakeRequestUrgent(isUrgentEnable: Boolean) {
        state = state.copy(isUrgentEnable = isUrgentEnable)
    }

    /**
     * isSelectedMediaFile is false for a null file or one that does not exist, but
     * selectedMediaFile still stores the given value, and that field is what the technical
     * submission sends. Each selection resets the size flag.
     */
    private fun selectedMediaFile(selectedMediaFile: File?) {
        state = state.copy(
            selectedMediaFile = selectedMediaFile,
            isSelectedMediaFile = (selectedMediaFile != null) && (selectedMediaFile.exists()),
            isSelectedMediaFileLarge = false
        )
    }


    private fun setDescription(description: String) {
        state = state.copy(description = description)
        updateSubmitEnabled()
    }

    /**
     * Picks the interactor from isTechnicalIssueVisible. Both branches map results onto the same
     * three flags and collect in viewModelScope, so collection ends when the view model is
     * cleared.
     */
    private fun requestFeedbackData() {
        if (state.isTechnicalIssueVisible) {
            // Sends the separate technical title, the attachment and urgency, with language fixed
            // to "en". The selected type label is not sent on this path.
            submitTechnicalFeedback.invoke(
                title = state.technicalIssueTitle,
                fromEmail = state.email,
                description = state.description,
                language = "en",
                attachment = state.selectedMediaFile,
                isUrgent = state.isUrgentEnable,
            ).onEach { result ->
                when (result) {
                    is Result.Loading -> {
                        // Loading clears any earlier failure, so a retry hides the old error.
                        state = state.copy(isCompletedFeedbackLoading = true, isFeedbackFailed = false)
                    }

                    is Result.Success -> {
                        // isFeedbackSentSuccessfully is only ever set to true in this class;
                        // nothing here resets it.
                        state = state.copy(isCompletedFeedbackLoading = false, isFeedbackSentSuccessfully = true, isFeedbackFailed = false)
                    }

                    is Result.Failure -> {
                        // A failure leaves isFeedbackSentSuccessfully as it was.
                        state = state.copy(isCompletedFeedbackLoading = false, isFeedbackFailed = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Builds the subject from the feedback kind. Example: constructive feedback with chips
            // A and C selected gives "A, C", because joinToString's default separator is a comma
            // and a space. Course-content feedback sends a fixed text, and any other kind sends an
            // empty subject.
            val descriptionFeedback: String = when {
                state.isConstructiveFeedbackVisible -> {
                    state.feedbackKeywordsList.filter { it.isSelected }.joinToString(
                        transform = { it.selectedKeywordString }
                    )
                }

                state.isCourseContentSpecific -> {
                    "content specific"
                }

                else -> {
                    ""
                }
            }
            // Unlike the technical path, this sends the type label as feedbackType together with a
            // fixed page URI, and sends no attachment or urgency.
            submitFeedbackData.invoke(
                subject = descriptionFeedback,
                fromEmail = state.email,
                feedbackType = state.techIssueTitleSelected,
                description = state.description,
                pageUrl = Constants.Feedback_URI
            ).onEach { result ->
                when (result) {
                    is Result.Loading -> {
                        state = state.copy(isCompletedFeedbackLoading = true, isFeedbackFailed = false)
                    }

                    is Result.Success -> {
                        state = state.copy(isCompletedFeedbackLoading = false, isFeedbackSentSuccessfully = true, isFeedbackFailed = false)
                    }

                    is Result.Failure -> {
                        state = state.copy(isCompletedFeedbackLoading = false, isFeedbackFailed = true)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

}

/**
 * Chips for every navDirection other than VLE_FEEDBACK. Each label is the Int keyword id that
 * keywordItemSelection matches on, and every chip starts unselected.
 */
private fun getFeedbackSettingsKeywords() =
    listOf(
        FeedbackKeyword(FeedbackChipsState.DISCOVERY.label, false),
        FeedbackKeyword(FeedbackChipsState.COURSE_DETAILS_PAGE.label, false),
        FeedbackKeyword(FeedbackChipsState.LOGIN.label, false),
        FeedbackKeyword(FeedbackChipsState.SIGNUP.label, false),
        FeedbackKeyword(FeedbackChipsState.SEARCH.label, false),
        FeedbackKeyword(FeedbackChipsState.TERMS_AND_CONDITION.label, false),
        FeedbackKeyword(FeedbackChipsState.CONTACT_US.label, false),
        FeedbackKeyword(FeedbackChipsState.TRANSLATION.label, false),
        FeedbackKeyword(FeedbackChipsState.OTHER.label, false),
    )

/**
 * Chips for VLE feedback. OTHER appears in both lists, so its id is the same whichever list is
 * loaded.
 */
private fun getFeedbackVLEKeywords() =
    listOf(
        FeedbackKeyword(FeedbackChipsState.COURSE_CONTENT.label, false),
        FeedbackKeyword(FeedbackChipsState.COURSE_OUTLINE.label, false),
        FeedbackKeyword(FeedbackChipsState.CREDENTIALS.label, false),
        FeedbackKeyword(FeedbackChipsState.LTI_INTEGRATIONS.label, false),
        FeedbackKeyword(FeedbackChipsState.ENROLLMENT.label, false),
        FeedbackKeyword(FeedbackChipsState.OVERALL_EXPERIENCE.label, false),
        FeedbackKeyword(FeedbackChipsState.FORUMS.label, false),
        FeedbackKeyword(FeedbackChipsState.TEAMS.label, false),
        FeedbackKeyword(FeedbackChipsState.ASSESSMENTS.label, false),
        FeedbackKeyword(FeedbackChipsState.OTHER.label, false),
    )
