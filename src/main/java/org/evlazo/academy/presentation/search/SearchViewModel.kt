/*
 * Runs a course search screen. It holds one Compose-observed state value that every event replaces
 * through copy, and it loads search history and the user profile when created. A search first
 * posts the query to the history service. When that call ends, whether it succeeded or failed, it
 * starts the course discovery request, whose courses and count are written back into state. Filter
 * changes and filter resets rerun the search straight away. Enrollment marks the selected course
 * as enrolled while the request is pending and restores it if the request fails.
 */
package org.evlazo.academy.presentation.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment
import org.evlazo.academy.domain.interactors.search.DeleteSearchHistory
import org.evlazo.academy.domain.interactors.search.GetSearchHistory
import org.evlazo.academy.domain.interactors.search.PostSearchText
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.SearchHistoryItemModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.dashboard.HomeContract

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getSearchHistory: GetSearchHistory,
    private val postSearchHistory: PostSearchText,
    private val deleteSearchHistory: DeleteSearchHistory,
    private val getDiscoveryCourses: GetDiscoverLearningCourses,
    private val getUserProfile: GetUserProfile,
    private val postCourseEnrollment: PostCourseEnrollment,
) : ViewModel() {

    /**
     * Readers recompose only when a new value is assigned, so every change below builds a copy
     * instead of mutating fields.
     */
    var state by mutableStateOf(SearchContract.State())

    /**
     * Holds whichever stage of the current search is running: postSearch stores the history post
     * job, then its callback overwrites it with the discovery job, so a new search cancels the
     * stage in progress.
     */
    private var searchJob: Job? = null

    private val _uiEvent = Channel<HomeContract.Navigation>()
    /**
     * receiveAsFlow hands each sent element to only one collector.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Both requests start at once in viewModelScope; neither waits for the other.
     */
    init {
        requestSearchHistory()
        requestUserProfile()
    }

    /**
     * Filter events store the new value before calling doSearch, so the search reads the updated
     * filter; with an empty query doSearch only shows the history.
     */
    fun onEvent(event: SearchContract.Event) {
        when (event) {
            is SearchContract.Event.UpdateQuery -> updateQuery(event.query)
            is SearchContract.Event.DeleteSearchHistory -> requestDeleteSearchHistory(event.id)
            is SearchContract.Event.UpdateRefreshState -> state =
                state.copy(isRefreshRequired = event.isRefreshRequired)

            is SearchContract.Event.SetCurrentLocaleLanguageCode -> setCurrentLocaleCode(event.code)

            is SearchContract.Event.SetReleaseDate -> {
                setReleaseDate(event.limit)
                doSearch()
            }

            is SearchContract.Event.SetCompletionTimeLimit -> {
                setCompletionTimeLimit(event.limit)
                doSearch()
            }

            is SearchContract.Event.SetLanguage -> {
                setLanguage(event.language)
                doSearch()
            }

            is SearchContract.Event.Search -> doSearch()
            is SearchContract.Event.HistoryItemSelected -> research(event.query)
            SearchContract.Event.ResetSearch -> resetSearch()
            is SearchContract.Event.ResetFilters -> {
                resetAllFilters()
                doSearch()
            }

            is SearchContract.Event.ResetLanguage -> {
                resetLanguage()
                doSearch()
            }

            is SearchContract.Event.UpdateOnClickState -> onDismiss()
            is SearchContract.Event.Enroll -> enrollCourse(event.selectedCourseId)
        }
    }

    private fun enrollCourse(selectedCourseId: String) {
        postCourseEnrollment.execute(selectedCourseId).onEach {
            // Loading sets the course to ENROLLED before the server answers; Failure puts it back
            // to REGISTRABLE, and Success keeps it.
            state = when (it) {
                is Result.Loading -> state.copy(
                    isEnrolling = true,
                    selectedCourse = state.selectedCourse?.copy(status = CourseStatus.ENROLLED)
                )

                is Result.Success -> state.copy(isEnrolling = false, isEnrollSuccessful = true, isEnrollFailed = false)
                is Result.Failure -> state.copy(
                    isEnrolling = false, isEnrollSuccessful = false, isEnrollFailed = true, selectedCourse = state.selectedCourse?.copy(
                        status = CourseStatus.REGISTRABLE
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun resetSearch() {
        // Clears the text and results but leaves the filters as they are.
        state = state.copy(query = "", showSearchHistory = true, filteredCourses = emptyFlow())
    }

    private fun requestDeleteSearchHistory(id: Int) {
        deleteSearchHistory(id).onEach {
            when (it) {
                is Result.Loading -> state = state.copy(isSearchHistoryLoading = true)
                is Result.Failure -> state = state.copy(searchHistory = state.searchHistory, isSearchHistoryLoading = false)
                is Result.Success -> {
                    val searchHistory = state.searchHistory
                    // The list is changed in place and then stored again through copy.
                    state.searchHistory.firstOrNull { it.id == id }?.let { searchHistory.remove(it) }
                    state = state.copy(searchHistory = searchHistory, isSearchHistoryLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    internal fun requestSearchHistory() {
        // Success copies the items into a new ArrayList, so the in-place remove on delete works on
        // this ViewModel's own list.
        getSearchHistory().onEach {
            when (it) {
                is Result.Loading -> state = state.copy(isSearchHistoryLoading = true)
                is Result.Failure -> state = state.copy(searchHistory = arrayListOf(), isSearchHistoryLoading = false)
                is Result.Success -> state = state.copy(
                    searchHistory = arrayListOf<SearchHistoryItemModel>().apply { addAll(it.value) },
                    isSearchHistoryLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun setReleaseDate(limit: Int) {
        state = state.copy(releaseDateLimit = limit)
    }

    private fun setLanguage(language: String) {
        state = state.copy(languageCode = language)
    }

    private fun setCompletionTimeLimit(limit: Int) {
        state = state.copy(completionTime = limit)
    }

    private fun resetAllFilters() {
        // Sets both limits to 0 and the language back to the default; the caller then runs the
        // search.
        setReleaseDate(0)
        setCompletionTimeLimit(0)
        resetLanguage()
    }

    private fun resetLanguage() {
        // If defaultLanguageCode is empty, doSearch sends a null language, meaning no language
        // filter.
        setLanguage(state.defaultLanguageCode)
    }

    private fun updateQuery(text: String) {
        state = state.copy(query = text)
        // A blank but non-empty query such as "  " clears the results and shows history, yet keeps
        // the text, and doSearch would still search for it because it is not empty.
        if (text.isBlank()) state = state.copy(filteredCourses = emptyFlow(), showSearchHistory = true)
    }

    private fun research(query: String) {
        // The selected history text replaces the current query before searching.
        updateQuery(query)
        doSearch()
    }

    private fun postSearch(query: String, callback: () -> Unit) {
        // Stops any earlier search, whether it is still posting history or already loading
        // courses.
        searchJob?.cancel()
        searchJob = postSearchHistory(query).onEach {
            when (it) {
                is Result.Loading -> state = state.copy(filteredCourses = emptyFlow(), showSearchHistory = false)
                is Result.Failure -> callback.invoke()
                is Result.Success -> {
                    callback.invoke()
                    requestSearchHistory()
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun doSearch() {
        val query = state.query
        // An empty code becomes null, so "" sends no language while "en" is passed through.
        val language = state.languageCode.takeUnless { it.isEmpty() }

        if (query.isNullOrEmpty()) {
            state = state.copy(showSearchHistory = true)
            return
        }
        // The discovery request starts only after the history post returns, so both never run for
        // the same query at once.
        postSearch(query) {
            // The count lambda updates filteredCoursesCounter separately from the result flow
            // handled below.
            searchJob = getDiscoveryCourses(
                language = language,
                search = query,
                removeEnrolledCourses = false
            ) { count ->
                state = state.copy(filteredCoursesCounter = count)
            }.onEach {
                // Loading keeps the previous state; Failure falls back to showing history; Success
                // stores the course flow itself for the screen to collect.
                when (it) {
                    is Result.Loading -> {

                    }
                    is Result.Failure -> state = state.copy(filteredCourses = emptyFlow(), showSearchHistory = true)
                    is Result.Success -> state = state.copy(filteredCourses = it.value, showSearchHistory = false)
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun setCurrentLocaleCode(code: String) {
        // Changing the locale also resets the chosen language to the default but does not rerun
        // the search.
        state = state.copy(currentLocaleCode = code, languageCode = state.defaultLanguageCode)
    }

    private fun requestUserProfile() {
        // Only Success changes state; on loading or failure the profile keeps its earlier value.
        getUserProfile().onEach {
            when (it) {
                is Result.Failure, Result.Loading -> {

                }
                is Result.Success -> {
                    state = state.copy(userProfile = it.value)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun onDismiss() {
        // Clears the enrollment outcome flags; the selected course keeps the status that
        // enrollCourse gave it.
        state = state.copy(
            isEnrollFailed = false,
            isEnrollSuccessful = false,
            isEnrollClicked = false,
        )
    }

}
