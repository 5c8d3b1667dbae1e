package org.evlazo.academy.presentation.course.vle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.offline.AddOfflineUnit
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.domain.offline.IsCourseOffline
import org.evlazo.academy.domain.offline.IsCourseUnitOffline
import org.evlazo.academy.presentation._common.data.Result

class CourseReaderViewModel(
    private val getCourseDetail: GetCourseDetail,
    private val addOfflineUnit: AddOfflineUnit,
    private val isCourseOffline: IsCourseOffline,
    private val isUnitOffline: IsCourseUnitOffline,
    private val getOfflineFolder: GetOfflineFolder,
) : ViewModel() {
    private var userId: Int? = null

    /**
     * State is only ever replaced through copy, never mutated in place, so that Compose sees every
     * change.
     */
    var state by mutableStateOf(CourseReaderContract.State())

    /**
     * Each side effect goes to a single collector through receiveAsFlow. With the default
     * rendezvous capacity, a send waits until a collector takes the effect.
     */
    private val _uiEvent = Channel<CourseReaderContract.SideEffect>()
    val uiEvent: Flow<CourseReaderContract.SideEffect> = _uiEvent.receiveAsFlow()

    private fun checkIfCourseIsAlreadyOffline(userId: Int, courseId: String) {
        // This check and the unit check write the same courseOfflineState field, so whichever
        // emits last sets the value. Each call starts a new collection that runs until
        // viewModelScope is cancelled.
        isCourseOffline(userId, courseId)
            .onEach { result ->
                when (result) {
                    is Result.Success -> state =
                        state.copy(
                            courseOfflineState = if (result.value) {
                                CourseOfflineState.DOWNLOADED
                            } else {
                                CourseOfflineState.NOT_DOWNLOADED
                            }
                        )

                    is Result.Failure -> state =
                        state.copy(
                            courseOfflineState = CourseOfflineState.NOT_DOWNLOADED
                        )

                    is Result.Loading -> state =
                        state.copy(
                            courseOfflineState = CourseOfflineState.DOWNLOADING
                        )
                }
            }.launchIn(viewModelScope)
    }

    // Only web-based unit types can be stored offline
    private fun checkIfUnitIsAlreadyOffline(userId: Int, unitId: String, unitType: CourseUnitType) {
        when (unitType) {
            CourseUnitType.SCORM, CourseUnitType.CMI5, CourseUnitType.SCORM_V2, CourseUnitType.HTML -> {
                isUnitOffline(userId, unitId)
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> state =
                                state.copy(
                                    courseOfflineState = if (result.value) {
                                        CourseOfflineState.DOWNLOADED
                                    } else {
                                        CourseOfflineState.NOT_DOWNLOADED
                                    }
                                )

                            is Result.Failure -> state =
                                state.copy(
                                    courseOfflineState = CourseOfflineState.NOT_DOWNLOADED
                                )

                            is Result.Loading -> state =
                                state.copy(
                                    courseOfflineState = CourseOfflineState.DOWNLOADING
                                )
                        }
                    }.launchIn(viewModelScope)
            }

            else -> {
                // Other unit types are never queried and are marked NOT_DOWNLOADABLE straight
                // away.
                state =
                    state.copy(
                        courseOfflineState = CourseOfflineState.NOT_DOWNLOADABLE
                    )
            }

        }
    }

    private fun downloadUnit() {
        val offlineFolder = getOfflineParentFolder()
        val unitId = state.selectedUnit?.id
        val unitType = state.selectedUnit?.type
        val unitName = state.selectedUnit?.title
        // A selected unit without an id, type or title is silently ignored, and the offline state
        // does not change.
        if (unitId == null || unitType == null || unitName == null) {
            return
        }
        // If no user id is set, this returns before the download starts and the state is left as
        // it was. The folder lookup above has still run by then.
        addOfflineUnit(
            userId ?: return,
            state.courseDetail,
            unitId,
            unitName,
            unitType,
            offlineFolder,
        )
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOADED)
                    }

                    is Result.Failure -> {
                        // A failed download is reported as DOWNLOAD_FAILED, unlike a failed
                        // offline check, which reports NOT_DOWNLOADED. This lets the UI tell the
                        // two cases apart.
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOAD_FAILED)
                    }

                    is Result.Loading -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOADING)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun getOfflineParentFolder(): File {
        return getOfflineFolder.getOfflineFolder()
    }
}
