/*
 * Defines the search screen's contract: one state snapshot, the events that implement ViewEvent,
 * and a separate set of navigation targets. State holds the filtered courses as a Flow of
 * PagingData, so results are read by collecting that flow rather than from a list. Loading,
 * enrollment and filter values sit beside the results in the same snapshot.
 */
package org.evlazo.academy.presentation.search

import androidx.paging.PagingData
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.evlazo.academy.domain.model.SearchHistoryItemModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class SearchContract {

    /**
     * Defaults give language "EN", an empty course flow and a visible search history.
     * defaultLanguageCode, isEnrollFailed and isUnknownIssue are var, so they can change in place
     * without copy().
     */
    data class State(
        var defaultLanguageCode: String = "",
        val languageCode: String = "EN",
        val filteredCourses: Flow<PagingData<CourseModel>> = emptyFlow(),
        val filteredCoursesCounter: Int = 0,
        val searchHistory: ArrayList<SearchHistoryItemModel> = ArrayList(),
        val isSearchHistoryLoading: Boolean = false,
        val showSearchHistory: Boolean = true,
        val isCoursesLoading: Boolean = false,
        val isRefreshRequired: Boolean = false,
        val query: String? = null,
        val releaseDateLimit: Int = 0,
        val completionTime: Int = 0,
        val userProfile: UserProfileModel? = null,
        val isEnrollSuccessful: Boolean = false,
        var isEnrollFailed: Boolean = false,
        var isUnknownIssue: Boolean = false,
        val selectedCourse: CourseDetailModel? = null,
        val isEnrolling: Boolean = false,
        val isEnrollClicked: Boolean = false,
        val currentLocaleCode: String = ""
    ) : ViewState

    /**
     * Events that need input carry it as a field; data object events carry none.
     */
    sealed class Event : ViewEvent {
        data object Search : Event()
        data object ResetSearch : Event()
        data object ResetFilters : Event()
        data object ResetLanguage : Event()
        data class SetCurrentLocaleLanguageCode(val code: String) : Event()
        data class SetLanguage(val language: String) : Event()
        data class UpdateQuery(val query: String) : Event()
        data class UpdateRefreshState(val isRefreshRequired: Boolean) : Event()
        data class HistoryItemSelected(val query: String) : Event()
        /**
         * History entries are deleted by Int id, while HistoryItemSelected passes the query text
         * itself.
         */
        data class DeleteSearchHistory(val id: Int) : Event()
        data class SetReleaseDate(val limit: Int) : Event()
        data class SetCompletionTimeLimit(val limit: Int) : Event()
        data object UpdateOnClickState : Event()
        data class Enroll(val selectedCourseId: String) : Event()
    }

    /**
     * Navigation does not extend Event, and its only target is OpenVleScreen.
     */
    sealed class Navigation {
        data object OpenVleScreen : Navigation()
    }
}
