/*
 * Defines the discovery feature's contract as three nested types. State is one snapshot of filter
 * selections, the paged course flow, learning-space items, enrollment flags and visibility flags
 * for the sheet, chips and banner. Event is a sealed set of requests, and Error is a sealed set of
 * failures. Filter choices are plain strings, both in State and in event payloads.
 */
package org.evlazo.academy.presentation.discovery

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.constants.LanguageModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.util.UiText

class DiscoveryContract {
    /**
     * Every field has a default, so State() builds a valid initial value. The language filter
     * starts at "all" while the other filters start empty, and flowOf() emits no pages until a
     * real flow is assigned. Fields declared var can be reassigned on an existing instance without
     * copy().
     */
    data class State(
        val skeletonLoader: Boolean = false,
        val selectedLanguageCode: String = "all",
        val showFirstActionFilterIcon: Boolean = false,
        val isResetFilter: Boolean = false,
        val checkBoxSelectedLanguageCode: String = "",
        val discoveryCoursesCount: Int = 0,
        var discoveryCourseList: Flow<PagingData<CourseModel>> = flowOf(),
        var shouldShowNoPlaceHolder: Boolean = false,
        var discoveryLearningSpaceList: List<DiscoverLearningSpaceItemModel> = listOf(),
        val languageSheetSelected: Boolean = true,
        val selectedSortBy: String = "",
        val selectedCreator: String = "",
        val selectedPacing: String = "",
        val selectedAvailability: String = "",
        val selectedCourseModel: CourseModel? = null,
        val userProfile: UserProfileModel? = null,
        val languageList: List<LanguageModel> = mutableListOf(),
        var isEnrollSuccessful: Boolean = false,
        var isEnrollFailed: Boolean = false,
        var shouldShowBottomSheet: Boolean = false,
        var shouldShowChipView: Boolean = false,
        val isCompletedLearningSpaceAboutLoading: Boolean = false,
        val shouldShowBannerView: Boolean = false,
        val learningSpaceAboutModel: LearningSpaceAboutModel? = null
    )

    /**
     * Data objects carry no payload, while the data classes carry the value the request needs.
     */
    sealed class Event {
        data object RequestDiscoveryCourses : Event()
        data object Enroll : Event()
        data object UpdateOnClickState : Event()
        data object UpdateResetFilters : Event()
        data object ReInit : Event()
        data object ResetTheFilters : Event()
        data class GetSelectedCourseModel(val courseModel: CourseModel) : Event()
        data class UpdateBottomSheetState(val shouldShowBottomSheet: Boolean) : Event()
        /**
         * All five filter values travel in one event rather than one event per filter.
         */
        data class UpdateSelectedFilter(
            val selectedSortBy: String,
            val selectLanguages: String,
            val selectedCreator: String,
            val selectedPacing: String,
            val selectedAvailability: String
        ) : Event()

        data class UpdateLanguageSheetSelectedOptions(val languageSheetSelected: Boolean) :
            Event()
    }

    sealed class Error {
        data object UnknownIssue : Error() {
            /**
             * Holds a string resource reference inside UiText rather than resolved text.
             */
            val message: UiText = UiText.StringResource(R.string.general_unknown_issue)
        }
    }
}
