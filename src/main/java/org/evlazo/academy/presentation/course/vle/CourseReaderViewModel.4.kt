package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.interactors.course.GetCourseOverview
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.data.Result

class CourseReaderViewModel(
    private val getCourseOverview: GetCourseOverview,
) : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends until the screen receives it. Each
     * event goes to one receiver only once.
     */
    private val _uiEvent = Channel<CourseReaderContract.SideEffect>()

    /* ////////////////////////////////////////////////////////////// */
    /* ////////////////////////Course Api////////////////////////// */
    /* ////////////////////////////////////////////////////////////// */

    private fun showBottomSheet(
        showBottomSheetDialog: Boolean,
        isFabClicked: Boolean,
        isProgressClicked: Boolean,
        isAboutClicked: Boolean,
        isForumClicked: Boolean,
        isDownloadClicked: Boolean,
        isWalkThroughClicked: Boolean,
        isExitClicked: Boolean,
    ) {

        // The flags are checked in this order and only the first true one applies. If several are
        // set, for example FAB and Exit, only the FAB branch runs.
        if (isFabClicked) {
            // The ids are read before the state is replaced, so the navigation event carries the
            // values from the moment of the click. With no selected unit, moduleId falls back to
            // an empty string.
            val courseId = state.courseId
            val moduleId = state.selectedUnit?.id ?: ""
            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = true,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = false
            )
            fetchCourse(courseId)

            // The send is launched rather than made directly because it can suspend until
            // collected. It is cancelled with viewModelScope when the ViewModel is cleared.
            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateToModuleIndex(
                        courseId, moduleId
                    )
                )
            }

        } else if (isProgressClicked) {
            val courseId = state.courseId
            val moduleId = state.selectedUnit?.id ?: ""
            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = false,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = true
            )
            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateToProgress(
                        courseId, moduleId
                    )
                )
            }

        } else if (isForumClicked) {
            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = false,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = true,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = false
            )
            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateForum
                )
            }
        } else if (isAboutClicked) {
            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = false,
                showBottomSheetSupport = true,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = false
            )

            fetchCourse(state.courseId)

            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateToVleAbout
                )
            }

        } else if (isExitClicked) {
            // The assessment-specific exit sheet is shown only while a timed assessment has
            // STARTED. Otherwise the plain exit sheet is used.
            val shouldExit =
                state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED
            val types: VleBottomSheetDialogTypes =
                if (shouldExit) VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog else VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog

            // The dialog type shown before the exit sheet is kept alongside the new one
            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                vleBottomSheetDialogTypes = types,
                previousVleBottomSheetDialogTypes = state.vleBottomSheetDialogTypes,
                nativeBackButtonTrigger = true,
                showBottomSheetAbout = false,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = false
            )
        } else if (isDownloadClicked) {

            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = false,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = true,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = false
            )
        } else if (isWalkThroughClicked) {

            state = state.copy(
                showBottomSheet = showBottomSheetDialog,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = false,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = true,
                showBottomSheetProgress = false
            )
        } else {

            // With no flag set, every sheet is hidden and showBottomSheetDialog is ignored.
            state = state.copy(
                showBottomSheet = false,
                nativeBackButtonTrigger = false,
                showBottomSheetAbout = false,
                showBottomSheetSupport = false,
                showBottomSheetForumDiscussions = false,
                showBottomSheetDownload = false,
                showBottomSheetWalkThrough = false,
                showBottomSheetProgress = false
            )
        }
    }

    /**
     * Each call starts another collection in viewModelScope. All of them stop only when the
     * ViewModel is cleared.
     */
    private fun requestCourseOverview(type: String = "") {
        getCourseOverview(type = type, isBookmark = true).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCourseOverviewLoading = true)
                }

                is Result.Failure -> {
                    // A failure only clears the loading flag, so the last successful
                    // courseOverviewModel stays in state.
                    state = state.copy(isCourseOverviewLoading = false)
                }

                is Result.Success -> {
                    state = state.copy(
                        isCourseOverviewLoading = false, courseOverviewModel = result.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

}
