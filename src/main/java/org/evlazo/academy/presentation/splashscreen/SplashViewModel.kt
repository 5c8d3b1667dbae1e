/*
 * Chooses the first screen after the splash from network availability, the stored session and the
 * user's profile. Online, the connection check decides the next step: a connected user has the
 * token refreshed, and only a successful refresh leads to the profile request. A user who is not
 * connected goes straight to the profile request. Offline, only the local logged-in status is
 * read. Loading progress is kept in Compose state, and the chosen destination goes out once
 * through a channel.
 */
package org.evlazo.academy.presentation.splashscreen

import androidx.compose.runtime.State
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
import org.evlazo.academy.data.local.CheckUserLoggedInStatus
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.domain.interactors.GetAccessTokenWithRefresh
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility
import org.evlazo.academy.domain.interactors.GetUserAlreadyConnected
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.presentation._common.data.Result

/**
 * Picks the first screen after the splash. Every terminal branch clears isLoading, then
 * sends one navigation effect.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    getUserAlreadyConnected: GetUserAlreadyConnected,
    private var getAccessTokenWithRefresh: GetAccessTokenWithRefresh,
    private val getUserProfile: GetUserProfile,
    setHelpfulTipsVisibility: SetHelpfulTipsVisibility,
    getHelpfulTipsVisibility: GetHelpfulTipsVisibility,
    networkHandler: NetworkHandler,
    checkUserLoggedInStatus: CheckUserLoggedInStatus,
) : ViewModel() {

    /**
     * Every update copies the whole state and changes only isLoading.
     */
    private val _viewState = mutableStateOf(SplashscreenContract.State())
    val viewState: State<SplashscreenContract.State> = _viewState
    /**
     * A default Channel is rendezvous, so each send suspends its flow until the UI receives.
     * Through receiveAsFlow each effect reaches a single collector and is never replayed.
     */
    private val _uiEvent = Channel<SplashscreenContract.Effect>()
    val uiEvent: Flow<SplashscreenContract.Effect> = _uiEvent.receiveAsFlow()

    init {
        // Helpful tips are switched back on whenever they are found hidden
        getHelpfulTipsVisibility().onEach {
            // This collection runs for the whole life of viewModelScope, so it keeps reacting
            // after navigation too.
            if (!it)
                setHelpfulTipsVisibility(true)
        }.launchIn(viewModelScope)

        // Network availability is read once, at construction, and is not checked again.
        if (networkHandler.isNetworkAvailable()) {
            getUserAlreadyConnected().onEach { result ->
                when (result) {
                    is Result.Loading -> {
                        // This is the only place isLoading is set to true; every later branch sets
                        // it back to false or leaves it as it is.
                        _viewState.value = _viewState.value.copy(isLoading = true)
                    }

                    is Result.Success -> {
                        val isUserAlreadyConnected = result.value
                        if (isUserAlreadyConnected) {
                            // The constructor property is passed in as an argument.
                            refreshAccessToken(getAccessTokenWithRefresh)
                        } else {
                            requestUserProfile()
                        }
                    }

                    is Result.Failure -> {
                        _viewState.value = _viewState.value.copy(isLoading = false)
                        _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToStartLearning)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // A coroutine is needed here because send suspends until the UI collects.
            viewModelScope.launch {
                _viewState.value = _viewState.value.copy(isLoading = false)
                if (checkUserLoggedInStatus.isUserLoggedIn())
                    _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToHome)
                else
                    _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToStartLearning)
            }
        }
    }

    private fun requestUserProfile() {
        // Each call starts a new collection in viewModelScope. Both online routes reach this
        // method at most once per emission.
        getUserProfile.invoke(true)
            .onEach { result ->
                when (result) {
                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        val data = result.value
                        // The two branches cover both Boolean values: onboarding true leads to
                        // Home and false leads to Onboarding.
                        if (data.onboarding) {
                            _viewState.value = _viewState.value.copy(isLoading = false)
                            _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToHome)
                        } else if (!data.onboarding) {
                            _viewState.value = _viewState.value.copy(isLoading = false)
                            _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToOnboarding)
                        }
                    }

                    is Result.Failure -> {
                        // A failed profile request ends on the start-learning screen, whichever
                        // route led here.
                        _viewState.value = _viewState.value.copy(isLoading = false)
                        _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToStartLearning)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The parameter hides the property of the same name, so this method uses whichever instance is
     * passed in.
     */
    private fun refreshAccessToken(getAccessTokenWithRefresh: GetAccessTokenWithRefresh) {
        getAccessTokenWithRefresh.invoke()
            .onEach { result ->
                when (result) {
                    is Result.Loading -> {}

                    is Result.Success -> {
                        val isTokenRefreshed = result.value
                        // A false result is handled the same way as a Failure: loading stops and
                        // the start-learning screen is chosen.
                        if (isTokenRefreshed) {
                            requestUserProfile()
                        } else {
                            _viewState.value = _viewState.value.copy(isLoading = false)
                            _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToStartLearning)
                        }
                    }

                    is Result.Failure -> {
                        _viewState.value = _viewState.value.copy(isLoading = false)
                        _uiEvent.send(SplashscreenContract.Effect.Navigation.NavigateToStartLearning)
                    }

                }
            }.launchIn(viewModelScope)
    }
}
