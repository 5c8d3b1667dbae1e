/*
 * Drives the learning dashboard screen: it runs domain flows for connectivity, the user profile,
 * enrolled, recommended and discovery courses, enrolment changes and tip visibility, and folds
 * each result into one immutable HomeContract.State. The UI sends HomeContract.Event values to
 * onEvent, which picks the request to start. Each request collects a Result flow in viewModelScope
 * and swaps in an updated copy of the state on every emission. One-off navigation and error
 * signals go out through two channels, so each one is delivered once rather than replayed like the
 * state.
 */
package org.evlazo.academy.presentation.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.domain.interactors.FetchDiscoveryCourses
import org.evlazo.academy.domain.interactors.GetFilteredCourses
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility
import org.evlazo.academy.domain.interactors.GetRecommendedCourses
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment
import org.evlazo.academy.domain.interactors.user.GetShouldDisplayGreetings
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.PutMfaEmailVerification
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation._common.data.SortByFilter

/**
 * Every collector runs in viewModelScope, so all of them are cancelled when the ViewModel is
 * cleared. Each update reads the current state and writes back a copy, so concurrent flows each
 * change only the fields they own.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getRecommendedCourses: GetRecommendedCourses,
    private val getShouldDisplayGreetings: GetShouldDisplayGreetings,
    private val getUserProfile: GetUserProfile,
    private val getFilteredCourses: GetFilteredCourses,
    private val requestMfaEmailVerification: PutMfaEmailVerification,
    private val getCourseStructure: GetCourseDetail,
    private val postCourseEnrollment: PostCourseEnrollment,
    private val postCourseUnEnrollment: PostCourseUnEnrollment,
    private val isDeviceConnected: IsDeviceConnected,
    private val fetchDiscoveryCourses: FetchDiscoveryCourses,
    private val getHelpfulTipsVisibility: GetHelpfulTipsVisibility,
    private val setHelpfulTipsVisibility: SetHelpfulTipsVisibility,
    private val cacheManager: CacheManager
) : ViewModel() {

    /**
     * Holds the last index reported by OnChangeScrollPosition. It lives in the ViewModel, so it
     * survives configuration changes but is not part of the observed state.
     */
    private var listScrollPosition = 0

    /**
     * Backed by Compose snapshot state, so composables that read state recompose whenever a new
     * copy is assigned.
     */
    private val stateHolder: MutableState<HomeContract.State> = mutableStateOf(HomeContract.State())
    /**
     * Channel() has no buffer, so send suspends until the UI is collecting. receiveAsFlow hands
     * each event to a single collector instead of replaying it.
     */
    private val _uiEvent: Channel<HomeContract.Navigation> = Channel()
    val uiEvent: Flow<HomeContract.Navigation> = _uiEvent.receiveAsFlow()
    /**
     * Works like _uiEvent, so a send here suspends the sending collector until the UI receives the
     * error.
     */
    private val _errorEvents = Channel<HomeContract.Error>()
    val errorEvents: Flow<HomeContract.Error> = _errorEvents.receiveAsFlow()

    /**
     * The setter is public, so callers outside this class can also replace the whole state.
     */
    var state: HomeContract.State
        get() = stateHolder.value
        set(value) { stateHolder.value = value }

    /**
     * Called on ReInit and after a successful enrol or unenrol. Each call launches new collections
     * rather than reusing earlier ones. forceRefresh only reaches the course requests through the
     * connectivity check.
     */
    private fun initView(forceRefresh : Boolean = false) {
        requestDeviceNetworkStatus(forceRefresh)
        getTipsVisibility()
    }

    private fun getTipsVisibility() {
        // Each emission overwrites shouldShowHelpfulTips, so the stored preference stays in sync
        // for as long as the scope lives.
        getHelpfulTipsVisibility.invoke().onEach { result ->
            state = state.copy(shouldShowHelpfulTips = result)
        }.launchIn(viewModelScope)

    }

    private fun setTipsVisibility(shouldShowHelpfulTips: Boolean) {
        viewModelScope.launch {
            // The state takes the value the setter returns rather than the argument, so it shows
            // whatever the use case reports back.
            val shouldDisplay = setHelpfulTipsVisibility.invoke(shouldShowHelpfulTips)
            state = state.copy(shouldShowHelpfulTips = shouldDisplay)
        }
    }

    fun onEvent(event: HomeContract.Event) {
        when (event) {
            is HomeContract.Event.ReInit -> {
                // onSwipeRefresh is stored before reloading, because the later
                // RequestDiscoveryCourses and RequestDiscoverLearningCourses events read it as
                // their forceRefresh. It keeps its value until the next ReInit.
                state = state.copy(onSwipeRefresh = event.onSwipeRefresh)
                initView(event.onSwipeRefresh)
            }

            is HomeContract.Event.GetCourseDetails -> {
                loadCourseDetails(event.courseID)
            }

            is HomeContract.Event.Enroll -> enrollCourse(event.selectedCourseId)
            is HomeContract.Event.UnEnroll -> unEnrollCourse(event.selectedCourseId)
            // Both ways out of the dialog end in onDismiss: UpdateOnClickState calls it directly,
            // and it clears showMfaEmailDialog.
            HomeContract.Event.SendMfaVerification -> sendMfaVerification()
            is HomeContract.Event.OnChangeScrollPosition -> onChangeScrollPosition(event.index)
            is HomeContract.Event.RequestDiscoveryCourses -> requestRecommendedCourses(
                forceRefresh = state.onSwipeRefresh,
                languageCode = event.languageCode
            )

            is HomeContract.Event.RequestDiscoverLearningCourses -> getDiscoveryCourses(
                forceRefresh = state.onSwipeRefresh,
                languageCode = event.languageCode,
                sortBy = event.sortBy
            )

            // Reloads enrolled courses without a connectivity check, unlike ReInit.
            HomeContract.Event.RequestEnrolledCourses -> requestEnrolledCourses()
            is HomeContract.Event.UpdateEnrolledCourses -> {
                // Replaces the list only. shouldShowSticky and stickyCourse are not worked out
                // again here, unlike in requestEnrolledCourses.
                state = state.copy(
                    enrolledCourses = event.enrolledCourses
                )
            }

            is HomeContract.Event.SetHelpfulTipsVisibility -> {
                setTipsVisibility(event.shouldShowHelpfulTips)
            }

            HomeContract.Event.UpdateOnClickState -> onDismiss()

            is HomeContract.Event.UpdateStickyState -> {
                state =
                    state.copy(
                        shouldShowSticky = event.shouldShowSticky
                    )
            }
        }
    }

    /**
     * Course loading depends on connectivity: while connected, the profile is force-refreshed and
     * all course lists load. While offline, the profile is requested without forcing a refresh and
     * no course request starts.
     */
    private fun requestDeviceNetworkStatus(forceRefresh : Boolean = false) {
        isDeviceConnected.invoke().onEach { result ->
            when (result) {
                is Result.Loading -> {
                    // Loading puts the status back to UNKNOWN, so the UI can tell a pending check
                    // from a known offline state.
                    state = state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.UNKNOWN
                    )
                }

                is Result.Failure -> {
                    state = state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                    )
                }

                is Result.Success -> {
                    // The requests are started before CONNECTED is written. They run as their own
                    // coroutines, so their results land in later copies of the state.
                    if (result.value) {
                        requestUserProfile(true)
                        requestCourses(forceRefresh)
                        state = state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.CONNECTED
                        )
                    } else {
                        requestUserProfile(false)
                        state = state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                        )
                    }
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Loads with fixed defaults: every language ("all") and RELEVANT sorting. Filter events change
     * these later.
     */
    private fun requestCourses(forceRefresh : Boolean = false) {
        val sortBy = SortByFilter.RELEVANT.filterItemName

        requestEnrolledCourses()
        requestRecommendedCourses(forceRefresh, "all")
        getDiscoveryCourses(
            forceRefresh = forceRefresh,
            languageCode = "all",
            sortBy = sortBy
        )
        // Read right after the requests are launched, so the value may come from before the
        // refresh those requests trigger.
        state =
            state.copy(timeInMinutesSinceLastUpdate = cacheManager.isCachedSince(CachedDataType.COURSES_DISCOVERY))
    }

    private fun loadCourseDetails(courseID: String) {
        // Failure only clears isLoading. It sends neither a navigation event nor an error event,
        // so the screen stays where it is.
        getCourseStructure.execute(courseID).onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The course is in state before the UI receives the navigation event, which
                    // reads it.
                    state =
                        state.copy(course = result.value, isLoading = false)
                    // Because send suspends on the unbuffered channel, any later emissions from
                    // this flow wait until the UI has taken the event.
                    _uiEvent.send(HomeContract.Navigation.OpenVleScreen)
                }

                is Result.Failure -> {
                    state =
                        state.copy(isLoading = false)
                }

                is Result.Loading -> {
                    state =
                        state.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestEnrolledCourses() {
        // Asks for courses in the IN_PROGRESS stage. The state keeps the full list returned, in
        // the order it arrives.
        getFilteredCourses.invoke(CourseStages.IN_PROGRESS.filterQuery, false).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state =
                        state.copy(isEnrolledCoursesLoading = true)
                }

                is Result.Failure -> {
                    // Hides the sticky card but keeps the previous enrolledCourses and
                    // stickyCourse.
                    state =
                        state.copy(shouldShowSticky = false, isEnrolledCoursesLoading = false)
                }

                is Result.Success -> {
                    val resultData = result.value.data
                    // First course that has been started but not yet completed
                    val lastLearnedCourse = resultData.firstOrNull {
                        // progressPercentage is compared as a fraction: 0.4 is picked, while 0.0
                        // (not started) and 1.0 (finished) are skipped. If no course qualifies,
                        // the sticky card is hidden.
                        it.metrics.progressPercentage > 0.0 && it.metrics.progressPercentage < 1.0
                    }

                    state =
                        state.copy(
                            enrolledCourses = resultData,
                            shouldShowSticky = lastLearnedCourse != null,
                            stickyCourse = lastLearnedCourse,
                            isEnrolledCoursesLoading = false
                        )

                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendMfaVerification() {
        val dashboardAcademyUrl = "https://learning.example/dashboard"
        // The dashboard address is handed to the verification request together with the call.
        requestMfaEmailVerification.invoke(dashboardAcademyUrl).onEach { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Failure -> {}

                is Result.Success -> {
                    // Only success changes state. Loading and failure leave showMfaEmailDialog
                    // untouched.
                    state =
                        state.copy(showMfaEmailDialog = true)
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Shares isDiscoveryError with requestRecommendedCourses, so a failure in either one sets the
     * same flag. Only onDismiss clears it.
     */
    private fun getDiscoveryCourses(
        forceRefresh: Boolean = false,
        languageCode: String,
        sortBy: String
    ) {
        fetchDiscoveryCourses.invoke(
            forceRefresh = forceRefresh,
            language = languageCode,
            sortBy = sortBy
        ).onEach { result ->

            when (result) {
                is Result.Failure -> {
                    // The error event is sent before the state changes, so
                    // isDiscoverCoursesLoading stays true until the UI collects the error.
                    _errorEvents.send(HomeContract.Error.UnknownIssue)
                    state =
                        state.copy(isDiscoverCoursesLoading = false, isDiscoveryError = true)
                }

                is Result.Loading -> {
                    // A later Success leaves isDiscoveryError as it was, so an earlier error flag
                    // stays up until it is dismissed.
                    state =
                        state.copy(isDiscoverCoursesLoading = true)
                }

                is Result.Success -> {
                    state =
                        state.copy(isDiscoverCoursesLoading = false, discoverCourses = result.value)
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Behind the RequestDiscoveryCourses event. It follows the same Failure, Loading and Success
     * pattern as getDiscoveryCourses, but writes recommendedCourses and its own loading flag.
     */
    private fun requestRecommendedCourses(forceRefresh: Boolean = false, languageCode: String) {
        getRecommendedCourses.invoke(forceRefresh = forceRefresh, language = languageCode)
            .onEach { result ->

                when (result) {
                    is Result.Failure -> {
                        // As with discovery, the state update waits until the UI has received the
                        // error event.
                        _errorEvents.send(HomeContract.Error.UnknownIssue)
                        state =
                            state.copy(isRecommendedCoursesLoading = false, isDiscoveryError = true)
                    }

                    is Result.Loading -> {
                        state =
                            state.copy(isRecommendedCoursesLoading = true)
                    }

                    is Result.Success -> {
                        state =
                            state.copy(
                                isRecommendedCoursesLoading = false,
                                recommendedCourses = result.value
                            )
                    }
                }

            }.launchIn(viewModelScope)
    }

    private fun requestUserProfile(forceRefresh: Boolean = true) {

        // Loading and Failure are ignored, so a failed profile fetch keeps any profile already
        // shown.
        getUserProfile.invoke(forceRefresh = forceRefresh).onEach { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Failure -> {}

                is Result.Success -> {
                    state =
                        state.copy(userProfile = result.value)
                }
            }
        }.launchIn(viewModelScope)


        // Collected separately and regardless of the profile result, so the greeting flag can
        // arrive before or after the profile does.
        getShouldDisplayGreetings.invoke().onEach { result ->
            state =
                state.copy(shouldDisplayGreetings = result)
        }.launchIn(viewModelScope)

    }

    private fun enrollCourse(selectedCourseId: String) {
        // Marks the loaded course ENROLLED as soon as loading starts, and sets it back to
        // REGISTRABLE on failure. If no course is loaded, course stays null in both cases.
        postCourseEnrollment.execute(selectedCourseId).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state =
                        state.copy(
                            isLoading = true,
                            course = state.course?.copy(
                                status = CourseStatus.ENROLLED
                            )
                        )
                }

                is Result.Failure -> {
                    state =
                        state.copy(
                            isEnrollFailed = true,
                            isEnrollSuccessful = false,
                            isLoading = false,
                            course = state.course?.copy(
                                status = CourseStatus.REGISTRABLE
                            )
                        )
                }

                is Result.Success -> {
                    // initView() runs with forceRefresh false, so the lists reload through the
                    // connectivity check before the success flags are set.
                    initView()
                    state =
                        state.copy(isEnrollSuccessful = true, isEnrollFailed = false, isLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the one-off result and dialog flags. It leaves isLoading, unEnrollAlertDialog and the
     * sticky flags alone.
     */
    fun onDismiss() {
        state = state.copy(
            isDiscoveryError = false,
            isUnEnrollSuccessful = false,
            isUnEnrollFailed = false,
            isEnrollSuccessful = false,
            isEnrollFailed = false,
            showMfaEmailDialog = false
        )
    }

    private fun unEnrollCourse(selectedCourseId: String) {
        // The alert dialog is hidden while the request runs and shown again on failure. On success
        // it stays hidden.
        postCourseUnEnrollment.execute(selectedCourseId).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(
                        isLoading = true,
                        unEnrollAlertDialog = false
                    )
                }

                is Result.Failure -> {
                    state = state.copy(
                        isUnEnrollFailed = true,
                        unEnrollAlertDialog = true,
                        isUnEnrollSuccessful = false,
                        isLoading = false
                    )
                }

                is Result.Success -> {
                    // Clears loading before the success flags are set and the reload starts.
                    state = state.copy(isLoading = false)
                    unEnrollSuccessAlert()
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun unEnrollSuccessAlert() {
        state = state.copy(isUnEnrollSuccessful = true, isUnEnrollFailed = false)
        // Reloads the dashboard with forceRefresh false, so the enrolled list and sticky card
        // reflect the unenrolment.
        initView()
    }

    private fun onChangeScrollPosition(position: Int) {
        // Only stores the index. The state does not change, so nothing recomposes.
        listScrollPosition = position
    }
}
