package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.achievements.GetCourseMilestones
import org.evlazo.academy.domain.interactors.course.PostVLESessionStart
import org.evlazo.academy.domain.interactors.course.PostVLESessionStop
import org.evlazo.academy.domain.model.VLESessionStartModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTwoTabs

class CourseReaderViewModel(
    private val getCourseMilestones: GetCourseMilestones,
    private val postVLESessionStart: PostVLESessionStart,
    private val postVLESessionStop: PostVLESessionStop,
) : ViewModel() {

    private fun setTabs() {
        // Each tab index is its enum ordinal, so tab order follows declaration order.
        val tabs = CourseDetailTwoTabs.entries.map { contentTab ->
            CourseDetailTab(
                contentTab.title,
                contentTab.ordinal
            )
        }

        state = state.copy(tabs = tabs)
    }

    private fun startVLESession() {
        postVLESessionStart.execute().onEach {
            // Any emission other than Success, including a Loading one, clears sessionId, so a
            // later stop is skipped until a start succeeds.
            state = if (it is Result.Success) {
                // The cast assumes a successful start always carries a VLESessionStartModel and
                // throws otherwise.
                val data = it.value as VLESessionStartModel
                state.copy(
                    sessionId = data.sessionId,
                )
            } else {
                state.copy(
                    sessionId = null,
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun stopVLESession() {
        val sessionIdValue = state.sessionId
        // With no session id there is nothing to stop, so no request is sent.
        if (sessionIdValue != null) {
            postVLESessionStop.execute(sessionIdValue).onEach {
                // On failure sessionId is kept, so a later call can retry the stop.
                if (it is Result.Success) {
                    state = state.copy(
                        sessionId = null,
                    )
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun fetchCoursePrerequisites(courseId: String) {
        getCourseMilestones(courseId).onEach {
            when (it) {
                is Result.Failure -> {
                    // A failure keeps any earlier milestone data and only ends loading.
                    state = state.copy(isLoading = false)
                }

                is Result.Loading -> {
                    state = state.copy(isLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(courseMilestoneModel = it.value, isLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun showUnEnrollSuccessDialog() {
        state = state.copy(
            isBottomSheetVisible = true,
            bottomSheetType = VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog,
        )
    }
}
