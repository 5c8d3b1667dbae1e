/*
 * Backs the achievements screen, where a credentials count is fetched first and the paginated
 * credentials list is requested only when that count allows it. Both results are merged into one
 * state flow. Filter events rerun the same count-then-list chain with an award type or a status
 * query. countJob and listJob hold the active collections, so a newer request cancels older ones
 * and stale results cannot overwrite newer state. One-shot navigation goes out through a channel
 * rather than through state.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.evlazo.academy.domain.interactors.achievements.GetCredentialsCount
import org.evlazo.academy.domain.interactors.achievements.GetPaginatedCredentialsList
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.presentation.learning.achievements.list.data.SnackBarType

@HiltViewModel
class AchievementViewModel @Inject constructor(
    private val getCredentialsCount: GetCredentialsCount,
    private val getPaginatedCredentialsList: GetPaginatedCredentialsList,
    private val getCourseStructure: GetCourseDetail
) : ViewModel() {

    /**
     * Every write goes through update with copy, so each branch changes only the fields it names
     * and leaves the rest as they were.
     */
    private val _state = MutableStateFlow(AchievementContract.State())
    var state: StateFlow<AchievementContract.State> = _state.asStateFlow()

    /**
     * The default rendezvous Channel with receiveAsFlow hands each navigation event to a single
     * collector exactly once, unlike state, which is replayed to new collectors.
     */
    private val _uiEvent = Channel<AchievementContract.Navigation>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Kept so a later request can cancel the earlier collections; without them, a slow response
     * for an old filter could land after a newer one.
     */
    private var countJob: Job? = null
    private var listJob: Job? = null


    /**
     * Initial load with skeleton. A count above zero loads the list. Zero, or the -1 that signals
     * failure, ends loading and raises the snack bar with credentialsCount set to 0 and no
     * snackBarType.
     */
    init {
        requestCredentialsCount(
            shouldShowSkeleton = true,
            updateState = { count ->
                if (count > 0) {
                    requestPaginatedCredentialsList(
                        null, null,
                        shouldShowSkeleton = true,
                        updateState = { response ->
                            _state.update {
                                it.copy(
                                    isLoading = false, isPagerLoading = false,
                                    credentials = response, credentialsCount = count
                                )
                            }
                        }
                    )
                } else _state.update { it.copy(isLoading = false, isPagerLoading = false, credentialsCount = 0, shouldShowSnackBar = true) }
            }
        )
    }

    /**
     * Function that get the No. of credentials
     */
    private fun requestCredentialsCount(
        queryAwardType: String? = null,
        awardStatus: String? = null,
        shouldShowSkeleton: Boolean = false,
        updateState: ((Int) -> Unit)? = null
    ) {
        // Each call cancels the previous count and list collections and starts a new one in
        // viewModelScope.
        countJob?.cancel()
        // The list is cancelled here too, so a list from the previous filter cannot arrive while
        // the new count is still loading.
        listJob?.cancel()
        countJob = getCredentialsCount(
            status = awardStatus,
            awardType = queryAwardType
        )
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        // Failure is reported as -1, so each caller's count > 0 check sends it
                        // down the empty-result branch.
                        updateState?.invoke(-1)
                    }

                    is Result.Loading -> _state.update {
                        // isPagerLoading follows shouldShowSkeleton, so only the init load (true)
                        // shows the skeleton; filter calls use the default false.
                        it.copy(isLoading = true, isPagerLoading = shouldShowSkeleton)
                    }

                    is Result.Success -> {
                        // The callback runs inside the count collection, so any list request it
                        // starts is nested in it; a later Success emission would start a new list
                        // request and cancel the previous one.
                        updateState?.invoke(result.value)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Function that requests the paginated list of credentials
     */
    private fun requestPaginatedCredentialsList(
        queryAwardType: String?, awardStatus: String?, shouldShowSkeleton: Boolean,
        updateState: (Flow<PagingData<MyCredentialModel>>) -> Unit
    ) {
        // Only the list job is cancelled, because this runs from inside countJob's collector;
        // cancelling countJob here would cancel the caller itself.
        listJob?.cancel()
        listJob = getPaginatedCredentialsList(
            status = awardStatus,
            awardType = queryAwardType,
            shouldShowSkeleton = shouldShowSkeleton
        )
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {}
                    is Result.Loading -> _state.update { it.copy(isPagerLoading = shouldShowSkeleton) }
                    is Result.Success -> {
                        // Only the inner paging flow reference is stored; the UI collects it, so
                        // pages load as the UI scrolls.
                        updateState.invoke(result.value.flow)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun onEvent(events: AchievementContract.Events) {
        when (events) {
            is AchievementContract.Events.OnFilterEvent -> {
                // clickedAwardType is recorded immediately, but selectedAwardFilter changes only
                // when a list arrives. After an empty result, for example EXPIRED with count 0,
                // the two differ and the previous credentials stay shown.
                _state.update { it.copy(isLoading = false, shouldShowSnackBar = false, snackBarType = null, clickedAwardType = events.awardType) }
                when (events.awardType) {
                    // ALL requests the list without checking the count, so even 0 or -1 still
                    // triggers a list request.
                    AchievementAwardType.ALL -> {
                        requestCredentialsCount(
                            updateState = { count ->
                                requestPaginatedCredentialsList(null, null, false,) { response ->
                                    _state.update {
                                        it.copy(
                                            isLoading = false,
                                            credentials = response, credentialsCount = count, selectedAwardFilter = events.awardType
                                        )
                                    }
                                }
                            }
                        )
                    }

                    // EXPIRED is sent as a status query, not as an award type.
                    AchievementAwardType.EXPIRED -> {
                        requestCredentialsCount(
                            awardStatus = events.awardType.queryConstants,
                            updateState = { count ->
                                if(count > 0) {
                                    requestPaginatedCredentialsList(null, events.awardType.queryConstants, false,) { response ->
                                        _state.update {
                                            it.copy(
                                                isLoading = false,
                                                credentials = response, credentialsCount = count, selectedAwardFilter = events.awardType
                                            )
                                        }
                                    }
                                } else {
                                    // The empty or failed branch leaves credentials,
                                    // credentialsCount and selectedAwardFilter untouched and only
                                    // shows the EXPIRED snack bar.
                                    _state.update{ it.copy(isLoading = false, shouldShowSnackBar = true, snackBarType = SnackBarType.EXPIRED) }
                                }
                            }
                        )
                    }

                    else -> {
                        // Any other award type is sent as an award type query, and an empty result
                        // shows the AWARDS snack bar.
                        requestCredentialsCount(
                            queryAwardType = events.awardType.queryConstants,
                            updateState = { count ->
                                if (count > 0) {
                                    requestPaginatedCredentialsList(events.awardType.queryConstants, null, false,) { response ->
                                        _state.update {
                                            it.copy(
                                                isLoading = false,
                                                credentials = response, credentialsCount = count, selectedAwardFilter = events.awardType
                                            )
                                        }
                                    }
                                } else _state.update { it.copy(isLoading = false, shouldShowSnackBar = true, snackBarType = SnackBarType.AWARDS) }
                            }
                        )
                    }
                }
            }

            is AchievementContract.Events.ResetSnackBarState -> {
                // Clears the snack bar flags once the UI has shown it, so it does not reappear
                // when state is collected again.
                _state.update {
                    it.copy(shouldShowSnackBar = false, snackBarType = null)
                }
            }

            is AchievementContract.Events.GetCourseDetails -> {
                // This collection is not held in a job, so each event starts its own collection.
                // Only Success is handled; Loading and Failure change nothing.
                getCourseStructure.execute(events.courseID).onEach { result ->
                    if (result is Result.Success) {
                        // With a rendezvous channel, send suspends until the UI takes the event,
                        // so courseDetail is written to state only after navigation has been
                        // delivered.
                        _uiEvent.send(AchievementContract.Navigation.OpenVleScreen)
                        _state.update { it.copy(snackBarType = null, courseDetail = result.value) }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
