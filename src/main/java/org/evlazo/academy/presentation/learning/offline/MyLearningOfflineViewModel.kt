/*
 * Runs the offline-courses screen. At creation it watches connectivity, and each successful
 * connectivity result calls the user-profile fetch. A successful profile result calls the
 * offline-course load for that user's id, and every outcome is copied into the Compose-observed
 * state. Deletion first loads the course detail, then passes the detail, the course id, the
 * profile id and the offline folder to the delete interactor. Course loading and deletion both
 * need the profile to be in state first, and do nothing while it is null.
 */
package org.evlazo.academy.presentation.learning.offline

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.GetDetailOfflineCourses
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.offline.DeleteOfflineCourse
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class MyLearningOfflineViewModel @Inject constructor(
    private val getOfflineCourses: GetDetailOfflineCourses,
    private val isDeviceConnected: IsDeviceConnected,
    private val getCourseStructure: GetCourseDetail,
    private val getUserProfile: GetUserProfile,
    private val getOfflineFolder: GetOfflineFolder,
    private val deleteOfflineCourse: DeleteOfflineCourse
) : ViewModel() {

    /**
     * The state is replaced through copy on every update, never mutated in place, so Compose sees
     * each new value and recomposes.
     */
    @Suppress("VariableNaming")
    var state by mutableStateOf(MyLearningOfflineContract.State())

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until
     * the screen collects the event. receiveAsFlow gives each event to just one collector.
     */
    private val _uiEvent = Channel<MyLearningOfflineContract.Navigation>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Everything starts from the connectivity watch. Profile and course loading are reached only
     * through its Success branch.
     */
    init {
        requestDeviceConnected()
    }

    /**
     * DeleteOfflineCourse is the only event handled. Navigation to a course goes through
     * loadCourseDetails instead.
     */
    fun onEvent(event: MyLearningOfflineContract.Event) {
        when (event) {
            is MyLearningOfflineContract.Event.DeleteOfflineCourse -> {
                deleteOfflineCourse(event.deletedOfflineCourse.id)
            }
        }
    }
    /**
     * On Success, isLoading stays true because the courses are still to come. The profile must be
     * stored before requestOfflineCourses runs, since that method reads state.userProfile.
     */
    private fun fetchUserProfile() {
        getUserProfile()
            .onEach { userProfile ->
                when (userProfile) {
                    is Result.Success -> {
                        state = state.copy(
                            isLoading = true,
                            userProfile = userProfile.value
                        )
                        requestOfflineCourses()
                    }

                    is Result.Failure -> {
                        state = state.copy(
                            isLoading = false
                        )
                    }

                    is Result.Loading -> {
                        state = state.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A Failure is treated as offline and stops loading, and no profile or course fetch starts
     * from it.
     */
    private fun requestDeviceConnected() {
        isDeviceConnected()
            .onEach { connectivityStatus ->
                when (connectivityStatus) {
                    is Result.Success -> {
                        // isOnline takes the emitted boolean, for example false when there is no
                        // network, while the profile fetch is started either way.
                        val isDeviceConnected = connectivityStatus.value
                        fetchUserProfile()
                        state = state.copy(
                            isOnline = isDeviceConnected,
                            isLoading = false
                        )
                    }

                    is Result.Failure -> {
                        state = state.copy(
                            isLoading = false,
                            isOnline = false
                        )
                    }

                    is Result.Loading -> {
                        state = state.copy(
                            isLoading = true
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * If no profile is stored yet, no flow is launched and the state is left as it is.
     */
    private fun requestOfflineCourses() {
        state.userProfile?.let {
            getOfflineCourses(it.id)
                .onEach { offlineCourses ->
                    when (offlineCourses) {
                        is Result.Success -> {
                            // The Success value is itself a flow, and collecting it inside onEach
                            // suspends the outer flow. Later outer results wait until this inner
                            // flow completes. An empty list sets showEmptyScreen to true, and a
                            // list of three courses sets it to false.
                            offlineCourses.value.collect { courses ->
                                state =
                                    state.copy(
                                        isLoading = false,
                                        showEmptyScreen = courses.isEmpty(),
                                        offlineCourse = courses
                                    )
                            }
                        }

                        is Result.Failure -> {
                            // On failure the screen shows the empty state with the list cleared,
                            // the same as a successful load with no courses.
                            state = state.copy(
                                isLoading = false,
                                showEmptyScreen = true,
                                offlineCourse = listOf()
                            )
                        }

                        is Result.Loading -> {
                            state = state.copy(
                                isLoading = true,
                                showEmptyScreen = false
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Only Success sends a navigation event, carrying the loaded detail. Loading and Failure
     * results are dropped without any state change.
     */
    fun loadCourseDetails(courseID: String) {
        getCourseStructure.execute(courseID).onEach {
            when(it) {
                is Result.Success -> {
                    _uiEvent.send(MyLearningOfflineContract.Navigation.OpenVleScreen(it.value))
                }
                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The course detail is loaded first because the delete interactor takes it as an argument. Any
     * non-Success result ends the attempt silently.
     */
    private fun deleteOfflineCourse(courseId: String) {
        getCourseStructure.execute(courseId).onEach {
            when (it) {
                is Result.Success -> {
                    // Inside the let below, the lambda parameter is named userProfile, so it.value
                    // still refers to this outer course-detail result. The delete results only
                    // toggle isLoading.
                    val outputDir: File = getOfflineFolder.getOfflineFolder()
                    state.userProfile?.let {userProfile ->
                        deleteOfflineCourse(userProfile.id, it.value, courseId, outputDir)
                            .onEach { deleteResult ->
                                when (deleteResult) {
                                    is Result.Success -> {
                                        state = state.copy(
                                            isLoading = false
                                        )
                                    }

                                    is Result.Failure -> {
                                        state = state.copy(
                                            isLoading = false
                                        )
                                    }

                                    is Result.Loading -> {
                                        state = state.copy(
                                            isLoading = true
                                        )
                                    }
                                }
                            }.launchIn(viewModelScope)
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
