/*
 * Drives the my-learning screen by keeping one Compose-observed state object that every request
 * replaces with a modified copy as its results arrive. A ReInit event starts a connectivity check
 * and an auth-profile load. Each successful connectivity result loads the user profile, which in
 * turn loads the learner summary and offline courses. When the device is online, the course
 * requests also start. The saved-state "type" argument picks between a single paginated list for
 * one course stage and a dashboard of several stage previews. Each request collects its flow in
 * viewModelScope, so updates land in arrival order, and navigation is sent once through a channel.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.core.designsystem.compoment.constants.LongPressType
import org.evlazo.academy.domain.interactors.GetAwardsSummary
import org.evlazo.academy.domain.interactors.GetCompletedCourses
import org.evlazo.academy.domain.interactors.GetFilteredCourses
import org.evlazo.academy.domain.interactors.GetLearnerSummary
import org.evlazo.academy.domain.interactors.GetPaginatedFilteredCourses
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment
import org.evlazo.academy.domain.interactors.offline.GetOfflineCourses
import org.evlazo.academy.domain.interactors.user.GetAuthProfile
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.offline.DeleteOfflineCourse
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

/**
 * Hilt builds this with a SavedStateHandle whose "type" and "count" entries are read in
 * handlerFilterType to choose between list mode and dashboard mode.
 */
@HiltViewModel
class MyLearningViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getFilteredCourses: GetFilteredCourses,
    private val getLearnerSummary: GetLearnerSummary,
    private val getAwardsSummary: GetAwardsSummary,
    private val getCompletedCourses: GetCompletedCourses,
    private val getPaginatedFilterCourses: GetPaginatedFilteredCourses,
    private val getUserProfile: GetUserProfile,
    private val getCourseStructure: GetCourseDetail,
    private val postCourseUnEnrollment: PostCourseUnEnrollment,
    private val isDeviceConnected: IsDeviceConnected,
    private val getOfflineCourses: GetOfflineCourses,
    private val getOfflineFolder: GetOfflineFolder,
    private val deleteOfflineCourse: DeleteOfflineCourse,
    private val getAuthProfile: GetAuthProfile,
    private val patchUserProfile: UpdateUserProfile,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Backed by mutableStateOf, so each reassignment notifies Compose readers. Every update copies
     * the current value at the moment it runs, so concurrent collectors each change only their own
     * fields on top of the latest state.
     */
    var state: MyLearningContract.State by mutableStateOf(MyLearningContract.State())

    /**
     * A default Channel has no buffer, so send suspends until the UI collects. receiveAsFlow hands
     * each navigation event to a single collector rather than replaying it.
     */
    private val _uiEvent = Channel<MyLearningContract.Navigation>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Both requests are launched independently, and neither waits for the other.
     */
    private fun initView(forceRefresh: Boolean = false) {
        requestDeviceConnected(forceRefresh)
        requestAuthProfile()
    }

    private fun requestAuthProfile() {
        getAuthProfile().onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The checks compare against false, so a null isEnrolled or
                    // isAwardNameConfirmation does not count as a pending task. Example: enrolled,
                    // name confirmed, image set, interests empty gives shouldMyTaskView true, and
                    // only shouldMyTaskLearnInterests among the task flags is true.
                    val hasPendingProfileTasks = result.value.isEnrolled == false || result.value.isAwardNameConfirmation == false || result.value.profileImageUrl.isEmpty() || result.value.interests.isEmpty()
                    val firstName = result.value.name
                    // shouldShowNextCourseAvailable reads enrolledCourses as it stands when this
                    // emission arrives. If the in-progress request has not delivered yet, the list
                    // is still empty and the flag can be true.
                    state = state.copy(
                        shouldMyTaskView = hasPendingProfileTasks,
                        awardNameConfirmation = firstName,
                        shouldMyTaskEnrolled = result.value.isEnrolled == false,
                        shouldShowNextCourseAvailable = result.value.isEnrolled == true && state.enrolledCourses.isEmpty(),
                        shouldAwardNameConfirmation = result.value.isAwardNameConfirmation == false,
                        shouldMyTaskProfileUrl = result.value.profileImageUrl.isEmpty(),
                        shouldMyTaskLearnInterests = result.value.interests.isEmpty()
                    )
                }

                is Result.Loading -> {
                    Timber.i("Auth Profile fetching in progress")
                }

                is Result.Failure -> {
                    Timber.e("Error fetching auth profile: ${result.message}")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The connectivity flow may emit several times, and each emission reruns the work below.
     * Loading maps to UNKNOWN, and a Failure is treated the same as offline.
     */
    private fun requestDeviceConnected(forceRefresh: Boolean = false) {
        isDeviceConnected().onEach { result ->
            state = when (result) {
                is Result.Loading -> {
                    state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.UNKNOWN
                    )
                }

                is Result.Success -> {
                    // This runs for both connected and disconnected results, so the profile, and
                    // through it the offline course list, still loads offline. Only the online
                    // branch fetches server course lists.
                    requestUserProfile(forceRefresh)
                    if (result.value) {
                        handlerFilterType(forceRefresh)
                        state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.CONNECTED
                        )
                    } else {
                        state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                        )
                    }
                }

                is Result.Failure -> {
                    state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * When "type" is present the screen shows one stage: the stage is stored and its paginated
     * list is requested. A present "count" then overwrites listTotalCount. When "type" is absent
     * the dashboard data is loaded instead.
     */
    private fun handlerFilterType(forceRefresh: Boolean = false) {
        val type: String? = savedStateHandle["type"]
        type?.let {
            getTypeofScreen(it)
            // An unrecognised type string leaves typeOfScreen without a filterQuery, so the list
            // falls back to the in-progress query.
            val filterQueryType = state.typeOfScreen?.filterQuery
                ?: CourseStages.IN_PROGRESS.filterQuery
            requestPaginatedFilterCourses(filterQueryType)
        }

        val count: Int? = savedStateHandle["count"]
        count?.let {
            state = state.copy(
                listTotalCount = it
            )
        }
        if (type == null) fetchAllData(forceRefresh)
    }

    /**
     * On first load userProfile is usually still null, so the summary and offline requests are
     * skipped here. requestUserProfile issues them itself once the profile arrives. The dashboard
     * loads only in-progress and archived previews here. Starting-soon and completed are fetched
     * through refreshCoursesList.
     */
    private fun fetchAllData(forceRefresh: Boolean = false) {
        requestAwardsSummary(forceRefresh)
        state.userProfile?.let {
            val userId = it.id
            requestLearnerSummary(userId)
            requestOfflineCourses(userId)
        }
        requestFilteredCourses(CourseStages.IN_PROGRESS.filterQuery, forceRefresh)
        requestFilteredCourses(CourseStages.ARCHIVED.filterQuery, forceRefresh)
    }

    /**
     * Single entry point from the UI. Each event maps to one private handler, and those handlers
     * only change state or launch flows.
     */
    fun onEvent(event: MyLearningContract.Event) {
        when (event) {
            is MyLearningContract.Event.ReInit -> {
                // The swipe flag is stored before the reload so the UI can tell a pull-to-refresh
                // from a normal init. The same forceRefresh value is then passed down to every
                // cached request.
                state = state.copy(onSwipeRefresh = event.forceRefresh)
                initView(event.forceRefresh)
            }

            is MyLearningContract.Event.GetCourseDetails -> loadCourseDetails(event.courseID)
            is MyLearningContract.Event.RefreshCourses -> refreshCoursesList(event.typeOfScreen)
            is MyLearningContract.Event.UpdatePaginatedCourses -> requestForUpdatePaginatedCourses()
            is MyLearningContract.Event.UpdateCurrentTab -> updateCurrentTab(event.currentTab)
            is MyLearningContract.Event.GetSelectedCourseModel -> getSelectedCourseModel(event.longPressType)
            is MyLearningContract.Event.UnEnroll -> unEnrollCourse(
                event.myLearningScreenType,
                event.selectedCourseId
            )

            is MyLearningContract.Event.DeleteOfflineCourse -> deleteOfflineCourse(event.deletedOfflineCourse.id)
            is MyLearningContract.Event.UpdateAwardNameConfirmation -> {
                updateUserGeneralInfo(
                    event.firstName,
                    event.lastName
                )
            }
            is MyLearningContract.Event.UpdateUserProfileFlag -> state = state.copy(updateUserProfileIsFailed = false)
        }
    }

    /**
     * The delete use case needs the full course detail, so the detail is fetched first. Nothing is
     * deleted if that fetch does not succeed or if no user profile is loaded. The call below goes
     * to the injected property through invoke, not to this function of the same name.
     */
    private fun deleteOfflineCourse(courseId: String) {
        getCourseStructure.execute(id = courseId).onEach { result ->
            if (result is Result.Success) {
                // Looked up again for each successful detail emission, so the folder is resolved
                // at delete time.
                val offlineFolder = getOfflineFolder.getOfflineFolder()
                state.userProfile?.let {
                    val userId = it.id
                    deleteOfflineCourse.invoke(
                        userId = userId,
                        courseDetails = result.value,
                        courseId = courseId,
                        destinationFolder = offlineFolder,
                    ).onEach {
                        // Only the delete flow drives isLoading here, and Success and Failure both
                        // just end the loading state.
                        state = when (it) {
                            is Result.Success -> state.copy(isLoading = false)
                            is Result.Failure -> state.copy(isLoading = false)
                            is Result.Loading -> state.copy(isLoading = true)
                        }
                    }.launchIn(viewModelScope)
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * First refreshes the dashboard section for the current stage, or the whole dashboard when no
     * stage is set. It then reloads the paginated list with the refresh flag raised so the list
     * section knows its contents changed.
     */
    private fun requestForUpdatePaginatedCourses() {
        val typeOfScreen = state.typeOfScreen
        refreshCoursesList(typeOfScreen?.filterQuery)
        val requestType = typeOfScreen?.filterQuery ?: CourseStages.IN_PROGRESS.filterQuery
        requestPaginatedFilterCourses(requestType, true)
    }

    /**
     * Success converts the numbers to display strings. Contributions are compacted with
     * formatNumber, and the hours and assessments use plain toString.
     */
    private fun requestLearnerSummary(userId: Int) {
        getLearnerSummary.invoke(true, userId).onEach {
            when (it) {
                is Result.Failure -> {
                    state = state.copy(
                        learnerSummaryLoading = false,
                    )
                }

                is Result.Loading -> {
                    state = state.copy(
                        learnerSummaryLoading = true,
                    )
                }

                is Result.Success -> {
                    state = state.copy(
                        learnerSummaryLoading = false,
                        timeSpentHours = it.value.timeSpentHours.toString(),
                        totalContributions = formatNumber(it.value.totalContributions),
                        completedAssessments = it.value.completedAssessments.toString()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only a Success changes state, so Loading and Failure keep whatever awards list was shown
     * before.
     */
    private fun requestAwardsSummary(forceRefresh: Boolean = false) {
        getAwardsSummary.invoke(forceRefresh).onEach {
            when (it) {
                is Result.Failure -> {}
                is Result.Loading -> {}
                is Result.Success -> {
                    state = state.copy(awardsSummaryList = it.value)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Integer division keeps only the leading digit of each range. For example, 999 gives "999",
     * 4567 gives "4K+", 45678 gives "40K+", 456789 gives "400K+" and 4567890 gives "4M+". Negative
     * values fall into the first branch and print unchanged.
     */
    private fun formatNumber(value: Int): String = when {
        value < 1_000 -> value.toString()
        value < 10_000 -> "${value / 1_000}K+"
        value < 100_000 -> "${value / 10_000}0K+"
        value < 1_000_000 -> "${value / 100_000}00K+"
        else -> "${value / 1_000_000}M+"
    }

    /**
     * A Success carries an inner flow, and collect suspends this onEach until that flow ends. Each
     * inner emission replaces the list and its count. A Failure empties both, so a stale offline
     * list is not kept.
     */
    private fun requestOfflineCourses(userId: Int) {
        getOfflineCourses.invoke(userId).onEach { result ->
            when (result) {
                is Result.Success -> result.value.collect { offlineCourses ->
                    state = state.copy(
                        offlineCourseLoading = false,
                        offlineCourse = offlineCourses,
                        offlineCourseCount = offlineCourses.size,
                    )
                }

                is Result.Failure -> state = state.copy(
                    offlineCourseLoading = false,
                    offlineCourse = listOf(),
                    offlineCourseCount = 0,
                )

                is Result.Loading -> {
                    state = state.copy(offlineCourseLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only records the selected tab. No data is fetched for the change.
     */
    private fun updateCurrentTab(currentTab: CourseDetailTabs) {
        state = state.copy(currentScreen = currentTab)
    }

    /**
     * A null or empty stage reloads the whole dashboard with forceRefresh. COMPLETED uses its own
     * use case. A stage string that maps to none of the listed stages does nothing.
     */
    private fun refreshCoursesList(typeOfScreen: String?) {
        if (typeOfScreen.isNullOrEmpty()
                .not()
        ) when (CourseStages.getCourseStages(typeOfScreen)) {
            CourseStages.IN_PROGRESS -> requestFilteredCourses(
                CourseStages.IN_PROGRESS.filterQuery,
                true
            )

            CourseStages.STARTING_SOON -> requestFilteredCourses(
                CourseStages.STARTING_SOON.filterQuery,
                true
            )

            CourseStages.COMPLETED -> requestCompletedCourses()

            CourseStages.ARCHIVED -> requestFilteredCourses(CourseStages.ARCHIVED.filterQuery, true)

            else -> {}
        }
        else fetchAllData(true)
    }

    /**
     * Stores the stage parsed from the navigation argument. Later refreshes and the paginated
     * fallback read it from state.
     */
    private fun getTypeofScreen(typeOfScreen: String) {
        state = state.copy(
            typeOfScreen = CourseStages.getCourseStages(typeOfScreen)
        )
    }

    /**
     * Only IN_PROGRESS and STARTING_SOON have their own fields. Any other filter (ARCHIVED) is
     * written into the archived fields; COMPLETED goes through requestCompletedCourses. Each
     * section keeps only the first 3 courses as a preview, while the total fields hold the full
     * server count (0 when count is null).
     */
    private fun requestFilteredCourses(filterType: String, forceRefresh: Boolean = false) {
        // Every Success also writes the shared listTotalCount, so when several stages load at once
        // the last one to arrive wins. Example: fetchAllData asks for in-progress (count 12) and
        // archived (count 4). If archived answers second, listTotalCount ends at 4.
        getFilteredCourses.invoke(filterType, forceRefresh).onEach { result ->
            if (filterType == CourseStages.IN_PROGRESS.filterQuery) {
                state = when (result) {
                    is Result.Failure -> state.copy(
                        isEnrolledCoursesLoading = false
                    )

                    is Result.Loading -> state.copy(isEnrolledCoursesLoading = true)
                    is Result.Success -> state.copy(
                        isEnrolledCoursesLoading = false,
                        listTotalCount = result.value.count ?: 0,
                        enrolledTotalCount = result.value.count ?: 0,
                        enrolledCourses = result.value.data.take(3)
                    )
                }
            } else if (filterType == CourseStages.STARTING_SOON.filterQuery) {
                state = when (result) {
                    is Result.Failure -> state.copy(
                        isStartingSoonLoading = false
                    )

                    is Result.Loading -> state.copy(
                        isStartingSoonLoading = true
                    )

                    is Result.Success -> state.copy(
                        isStartingSoonLoading = false,
                        listTotalCount = result.value.count ?: 0,
                        startingSoonTotalCount = result.value.count ?: 0,
                        startingSoonCourses = result.value.data.take(3)
                    )
                }
            } else {
                state = when (result) {
                    is Result.Failure -> state.copy(
                        isArchivedCoursesLoading = false
                    )

                    is Result.Loading -> state.copy(
                        isArchivedCoursesLoading = true
                    )

                    is Result.Success -> state.copy(
                        isArchivedCoursesLoading = false,
                        listTotalCount = result.value.count ?: 0,
                        archivedTotalCount = result.value.count ?: 0,
                        archivedCourses = result.value.data.take(3)
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The refresh flag is copied into state on every emission. Initial loads pass false. Refreshes
     * after un-enrolment or pagination updates pass true.
     */
    private fun requestPaginatedFilterCourses(
        filterType: String,
        isLearningSectionRefreshRequired: Boolean = false
    ) {
        getPaginatedFilterCourses.invoke(filterType).onEach { result ->
            state = when (result) {
                is Result.Failure -> state.copy(
                    isLearningSectionRefreshRequired = isLearningSectionRefreshRequired,
                    isLoading = false
                )

                is Result.Loading -> state.copy(
                    isLearningSectionRefreshRequired = isLearningSectionRefreshRequired,
                    isLoading = true
                )

                is Result.Success -> state.copy(
                    isLearningSectionRefreshRequired = isLearningSectionRefreshRequired,
                    isLoading = false,
                    paginatedList = result.value
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Called without a refresh argument, unlike the filtered requests. It fills the completed
     * preview with at most 3 courses and writes the shared listTotalCount.
     */
    private fun requestCompletedCourses() {
        getCompletedCourses.execute().onEach {
            state = when (it) {
                is Result.Loading -> state.copy(
                    isCompletedCourseLoading = true,
                )

                is Result.Failure -> state.copy(
                    isCompletedCourseLoading = false,
                )

                is Result.Success -> state.copy(
                    isCompletedCourseLoading = false,
                    listTotalCount = it.value.count ?: 0,
                    completedTotalCount = it.value.count ?: 0,
                    completedCourse = it.value.data.take(3)
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loading raises offlineCourseLoading because the offline list cannot be requested until the
     * profile id is known.
     */
    private fun requestUserProfile(forceRefresh: Boolean = false) {
        getUserProfile.invoke(forceRefresh).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(offlineCourseLoading = true)
                }

                is Result.Failure -> {}

                is Result.Success -> {
                    // The id is passed straight to the dependent requests, so they do not rely on
                    // state.userProfile, which is set just after.
                    val userId = result.value.id
                    requestLearnerSummary(userId)
                    requestOfflineCourses(userId)
                    state = state.copy(
                        userProfile = result.value,
                    )
                }

            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only a Success matters here. The course is written to state before navigation is sent, so
     * the opened screen can read it.
     */
    private fun loadCourseDetails(courseID: String) {
        getCourseStructure.execute(courseID).onEach { courseResponse ->
            if (courseResponse is Result.Success) {
                state = state.copy(
                    course = courseResponse.value
                )
                _uiEvent.send(MyLearningContract.Navigation.OpenVleScreen)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Remembers which dashboard section was long-pressed. unEnrollCourse uses it to decide which
     * section to reload.
     */
    private fun getSelectedCourseModel(longPressType: LongPressType.MyLearningTab) {
        state = state.copy(
            longPressType = longPressType
        )
    }

    /**
     * Loading and Failure only set the loading and result flags. A Success reloads the auth
     * profile, because enrolment status drives the task flags. It then reloads either the list
     * screen or the long-pressed dashboard section.
     */
    private fun unEnrollCourse(
        myLearningScreenType: MyLearningScreenType,
        selectedCourseId: String
    ) {
        postCourseUnEnrollment.execute(selectedCourseId).onEach {
            when (it) {
                is Result.Failure -> {
                    state = state.copy(
                        isLoading = false,
                        isError = true,
                        isUnEnrollSuccessful = false,
                        isUnEnrollFailed = true
                    )
                }

                is Result.Loading -> {
                    state = state.copy(
                        isLoading = true,
                        isError = false
                    )
                }

                is Result.Success -> {
                    requestAuthProfile()
                    if (MyLearningScreenType.MY_LEARNING_LIST_SCREEN == myLearningScreenType) {
                        requestForUpdatePaginatedCourses()
                    } else {
                        // A long-press type outside the four listed leaves every section
                        // unrefreshed, though the success flags below are still set.
                        when (state.longPressType) {
                            LongPressType.MyLearningTab.ArchiveCourses -> requestFilteredCourses(
                                CourseStages.ARCHIVED.filterQuery,
                                true
                            )

                            LongPressType.MyLearningTab.CompletedCourses -> requestCompletedCourses()
                            LongPressType.MyLearningTab.InProgressCourses -> requestFilteredCourses(
                                CourseStages.IN_PROGRESS.filterQuery,
                                true
                            )

                            LongPressType.MyLearningTab.StartingSoonCourses -> requestFilteredCourses(
                                CourseStages.STARTING_SOON.filterQuery,
                                true
                            )

                            else -> {}
                        }
                    }
                    // These flags are written right after the reload flows are launched. The
                    // reloaded course data then arrives separately through those flows.
                    state = state.copy(isLearningSectionRefreshRequired = true, isLoading = false, isUnEnrollSuccessful = true, isUnEnrollFailed = false,)
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Does nothing until a profile is loaded. Every other field is copied from the current profile
     * so the update carries them unchanged. Only the names come from the event, and award-name
     * confirmation is set to true. Ids that are not numeric become null through toIntOrNull.
     */
    private fun updateUserGeneralInfo(
        firstName: String?,
        lastName: String?
    ) {
        state.userProfile?.let {
            patchUserProfile.execute(
                firstName = firstName.toString(),
                lastName = lastName.toString(),
                publicName = it.displayName,
                genderId = it.gender.id.toIntOrNull(),
                genderUdf = it.genderUdf,
                countryId = it.country.id,
                dateOfBirth = it.dateOfBirth,
                city = it.cityName,
                roleId = it.role.id.toIntOrNull(),
                roleUdf = it.roleUdf,
                tenure = it.roleTenure.id.toIntOrNull(),
                experience = it.experience.id.toIntOrNull(),
                affiliation = it.affiliation.id.toIntOrNull(),
                education = it.education.id.toIntOrNull(),
                isAwardNameConfirmation = true
            ).onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        state = state.copy(
                            isLoading = false,
                            updateUserProfileIsFailed = true,
                            updateUserProfileIsSuccess = true
                        )
                    }

                    is Result.Loading -> {
                        state = state.copy(
                            isLoading = true,
                            updateUserProfileIsFailed = false
                        )
                    }

                    is Result.Success -> {
                        state = state.copy(
                            isLoading = false,
                            updateUserProfileIsFailed = false,
                            updateUserProfileIsSuccess = true
                        )
                        // Reloading the auth profile recomputes shouldAwardNameConfirmation and
                        // the other task flags from the updated server data.
                        requestAuthProfile()
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Resets both un-enrol result flags once the UI has shown the outcome, so it is not shown
     * again.
     */
    fun onDismiss(){
        state =  state.copy(isUnEnrollSuccessful = false, isUnEnrollFailed = false)

    }

}
