/*
 * Loads discovery courses, learning spaces, the user profile and the language constants when
 * created, and keeps everything in one Compose-observable State that each flow collector replaces
 * with a modified copy. UI events come in through onEvent and are routed to the filter, enrollment
 * and sheet handlers. A filter change writes the chosen values into state and then requests
 * courses, because requestDiscoverLearningCourses reads its filter from state and takes no
 * arguments. Failures of the course, learning-space and about requests are sent as UnknownIssue on
 * a channel exposed as a flow. Several requests share skeletonLoader, so whichever emits last
 * decides it.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses
import org.evlazo.academy.domain.interactors.GetDiscoverLearningSpace
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceAbout
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.discovery.DiscoveryContract.Error
import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event
import org.evlazo.academy.presentation.discovery.DiscoveryContract.State

@HiltViewModel
class DiscoveryViewModel @Inject constructor(
    private val getDiscoverLearningCourses: GetDiscoverLearningCourses,
    private val getDiscoveryLearningSpace: GetDiscoverLearningSpace,
    private val getLearningSpaceAbout: GetLearningSpaceAbout,
    private val postCourseEnrollment: PostCourseEnrollment,
    private val getUserProfile: GetUserProfile,
    private val getProfessionalInfoConstantsDetails: ProfessionalInfoConstantDetails
) : ViewModel() {
    /**
     * Every update is a copy followed by reassignment, so Compose sees a new value and recomposes;
     * changing a field in place would not be observed.
     */
    var state by mutableStateOf(State())

    /**
     * Channel() is a rendezvous channel, so send suspends until something collects errorEvents.
     * receiveAsFlow hands each error to one collector only, not to all of them.
     */
    private val _errorEvents: Channel<Error> = Channel()
    val errorEvents = _errorEvents.receiveAsFlow()

    init {
        // All four requests start as soon as the view model is created. ReInit runs the same set
        // again and launches new collectors without cancelling the earlier ones.
        initView()
    }

    private fun initView() {
        requestDiscoverLearningCourses()
        requestDiscoverLearningSpace()
        requestUserProfile()
        requestConstantsData()

    }

    /**
     * UpdateSelectedFilter puts selectLanguages into checkBoxSelectedLanguageCode;
     * applyDiscoveryFilter copies it into selectedLanguageCode before the request.
     * UpdateOnClickState only clears the enrollment flags.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Event.ReInit -> initView()
            is Event.RequestDiscoveryCourses -> requestDiscoverLearningCourses()
            is Event.UpdateLanguageSheetSelectedOptions -> updateLanguageSheetSelected(event.languageSheetSelected)
            is Event.UpdateSelectedFilter ->  updateSelectedFilter(
                event.selectedSortBy,
                event.selectLanguages,
                event.selectedCreator,
                event.selectedPacing,
                event.selectedAvailability
            )
            is Event.GetSelectedCourseModel -> getSelectedCourseModel(event.courseModel)
            is Event.Enroll -> enrollCourse()
            is Event.ResetTheFilters -> {
                // ResetTheFilters clears the filters and reloads. UpdateResetFilters below only
                // sets the flag to false.
                resetDiscoveryFilter(true)
            }

            is Event.UpdateBottomSheetState -> updateBottomSheetState(event.shouldShowBottomSheet)
            is Event.UpdateOnClickState -> onDismiss()
            is Event.UpdateResetFilters -> resetDiscoveryFilter(false)

        }
    }

    private fun requestConstantsData() {
        // Only Success is handled, so after Loading or Failure languageList keeps its previous
        // value.
        getProfessionalInfoConstantsDetails.execute()
            .onEach { result ->
                if (result is Result.Success)
                    state = state.copy(
                        languageList = result.value.languageList
                    )
            }.launchIn(viewModelScope)
    }

    private fun updateBottomSheetState(shouldShowBottomSheet: Boolean) {
        state = state.copy(
            shouldShowBottomSheet = shouldShowBottomSheet
        )
    }

    /**
     * The order matters: the checkbox selection must reach selectedLanguageCode before the request
     * runs, because the request reads the language from state.
     */
    private fun applyDiscoveryFilter() {
        state = state.copy(shouldShowChipView = true, shouldShowBottomSheet = false)
        updateSelectedLanguageCode(state.checkBoxSelectedLanguageCode)
        requestDiscoverLearningCourses()
    }

    private fun resetDiscoveryFilter(isResetFilter: Boolean) {
        // With false (the filter sheet has taken over the applied values), only the flag changes;
        // the chips, the filters and the course list are left as they are.
        state = state.copy(isResetFilter = isResetFilter)
        if (isResetFilter){
            clearTheFilters()
            requestDiscoverLearningCourses()
        }
    }

    private fun clearTheFilters() {
        // Passing empty strings runs the full apply path: the banner hidden and a course request
        // with the language sent as "all".
        updateSelectedFilter("", "", "","","")
        // The request already sent inside updateSelectedFilter used "all" through ifBlank. This
        // leaves selectedLanguageCode as "all" rather than empty, while the filter icon is hidden
        // because all three checked fields are empty.
        updateSelectedLanguageCode("all")
    }

    private fun getSelectedCourseModel(courseModel: CourseModel) {
        state = state.copy(selectedCourseModel = courseModel)
    }

    private fun updateLanguageSheetSelected(languageSheetSelected: Boolean) {
        // When a filter is applied, opening the language sheet reloads the checkboxes from the
        // applied code, so ticks that were never applied are dropped.
        state =
            if (state.showFirstActionFilterIcon)
                state.copy(
                    checkBoxSelectedLanguageCode = state.selectedLanguageCode,
                    languageSheetSelected = languageSheetSelected
                )
            else
                state.copy(languageSheetSelected = languageSheetSelected)
    }

    private fun updateSelectedFilter(
        selectedSortBy: String,
        selectedLanguageCode: String,
        selectedCreator: String,
        selectedPacing: String,
        selectedAvailability: String
    ) {
        // Pacing and availability are not checked. For example, only pacing "self" with the other
        // three empty gives false, and the filter icon stays hidden.
        val shouldShowFilter =
            !(selectedLanguageCode.isEmpty() && selectedCreator.isEmpty() && selectedSortBy.isEmpty())

        // isResetFilter is set to true on every call, including the call with empty strings made
        // by clearTheFilters.
        state = state.copy(
            isResetFilter = true,
            checkBoxSelectedLanguageCode = selectedLanguageCode,
            selectedSortBy = selectedSortBy,
            selectedCreator = selectedCreator,
            selectedPacing = selectedPacing,
            selectedAvailability = selectedAvailability,
            showFirstActionFilterIcon = shouldShowFilter
        )
        // The creator value is passed as the learning-space type; without a creator there is no
        // learning space to ask for, and no banner.
        if (selectedCreator.isNotEmpty()) requestLearningSpaceAbout(selectedCreator)
        else state = state.copy(shouldShowBannerView = false)
        // This runs in both branches. With a creator, the about request and the course request run
        // at the same time and both write skeletonLoader.
        applyDiscoveryFilter()
    }

    private fun updateSelectedLanguageCode(languageCode: String) {
        state = state.copy(selectedLanguageCode = languageCode)
    }

    private fun requestDiscoverLearningCourses() {
        // A blank code is sent as "all"; for example, "" or " " becomes "all". Enrolled courses
        // are never filtered out here.
        getDiscoverLearningCourses(
            language = state.selectedLanguageCode.ifBlank { "all" },
            sortBy = state.selectedSortBy,
            org = state.selectedCreator,
            availability = state.selectedAvailability,
            pacing = state.selectedPacing,
            removeEnrolledCourses = false,
            onTotalItemCount = { count ->
                state = state.copy(discoveryCoursesCount = count)
            }
        ).onEach { result ->
            when (result) {
                is Result.Failure -> {
                    // Because send suspends until the error is received, skeletonLoader stays true
                    // until a collector takes the error.
                    _errorEvents.send(Error.UnknownIssue)
                    state = state.copy(skeletonLoader = false)
                }
                is Result.Loading -> state = state.copy(skeletonLoader = true)
                is Result.Success -> state = state.copy(skeletonLoader = false, discoveryCourseList = result.value)
            }
        }.launchIn(viewModelScope)
    }

    private fun requestDiscoverLearningSpace() {
        getDiscoveryLearningSpace()
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        _errorEvents.send(Error.UnknownIssue)
                        state = state.copy(skeletonLoader = false)
                    }

                    Result.Loading -> {
                        state = state.copy(skeletonLoader = true)
                    }

                    is Result.Success -> {
                        // WHO Academy's own learning spaces are listed before the others
                        val academySpaces = result.value.filter {
                            "WHO Academy" == it.orgShortName || "WHOA" == it.orgShortName
                        }
                        // For example, orgShortName values [X, WHOA, Y, WHO Academy] become [WHOA,
                        // WHO Academy, X, Y]. Both groups keep their original order.
                        val otherSpaces = result.value.filterNot {
                            "WHO Academy" == it.orgShortName || "WHOA" == it.orgShortName
                        }

                        state = state.copy(
                            skeletonLoader = false,
                            discoveryLearningSpaceList = academySpaces + otherSpaces
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only Success is handled; on Loading and Failure userProfile is left unchanged.
     */
    private fun requestUserProfile() {
        getUserProfile()
            .onEach { result ->
                if (result is Result.Success){
                    state = state.copy(
                        userProfile = result.value
                    )
                }
            }.launchIn(viewModelScope)
    }

    private fun enrollCourse() {
        // With no selected course the enroll event does nothing and no flags change.
        state.selectedCourseModel?.let { courseModel ->
            postCourseEnrollment.execute(courseModel.id).onEach { result ->
                state =
                    when (result) {
                        is Result.Failure -> state.copy(
                            skeletonLoader = false,
                            isEnrollSuccessful = false,
                            isEnrollFailed = true
                        )
                        is Result.Loading -> state.copy(skeletonLoader = true)
                        is Result.Success -> {
                            // After enrolling, the course list is fetched again with the current
                            // filters, so its state reflects the enrollment.
                            requestDiscoverLearningCourses()
                            state.copy(
                                skeletonLoader = false,
                                isEnrollSuccessful = true,
                                isEnrollFailed = false
                            )
                        }
                    }
            }.launchIn(viewModelScope)
        }
    }

    private fun requestLearningSpaceAbout(type: String) {
        getLearningSpaceAbout(type).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(
                        skeletonLoader = true,
                        isCompletedLearningSpaceAboutLoading = true,
                        shouldShowBannerView = false
                    )
                }
                is Result.Failure -> {
                    _errorEvents.send(Error.UnknownIssue)
                    state = state.copy(
                        skeletonLoader = false,
                        isCompletedLearningSpaceAboutLoading = false,
                        shouldShowBannerView = false
                    )
                }
                is Result.Success -> {
                    // If isLearningSpaceEnabled is null, state is not updated. skeletonLoader and
                    // isCompletedLearningSpaceAboutLoading then stay true from the Loading branch.
                    result.value.isLearningSpaceEnabled?.let {
                        state = state.copy(
                            skeletonLoader = false,
                            isCompletedLearningSpaceAboutLoading = false,
                            shouldShowBannerView = it,
                            learningSpaceAboutModel = result.value
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Also reached through UpdateOnClickState. It clears both enrollment flags so a success or
     * failure message is not shown again.
     */
    fun onDismiss() {
        state = state.copy(
            isEnrollSuccessful = false,
            isEnrollFailed = false
        )
    }
}
