/*
 * Drives a partner profile screen: it reads an org name from the saved state, loads that learning
 * space's data through injected use cases, and keeps everything the UI shows in one
 * Compose-observed `state` snapshot. UI actions arrive through `onEvent`, which routes them to
 * private handlers that either copy new values into `state` or start a use-case flow collected in
 * `viewModelScope`. Each flow maps Loading, Success and Failure onto loading flags, data fields
 * and, for most requests, an `UnknownIssue` sent on `errorEvents`. A successful section-detail
 * load decides which tabs exist and which resource lists are fetched. About and initiative-detail
 * loads classify the video URL and, for a non-YouTube URL that holds a Vimeo id, replace
 * `videoURL` with the result of a Vimeo config request.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses
import org.evlazo.academy.domain.interactors.GetDiscoveryTotalItemCount
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativeFeaturedResources
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativesSummary
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativesSummaryDetails
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceAbout
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceResources
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceSectionDetail
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceTags
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceTagsFilterResources
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceVimeo
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSectionDataModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceTagsModel
import org.evlazo.academy.presentation._common.data.PartnerDetailTabs
import org.evlazo.academy.presentation._common.data.Result

/**
 * Every handler below changes the screen only by assigning a new `copy` of `state`, so each field
 * not named in a `copy` call keeps its previous value.
 */
@HiltViewModel
class PartnerProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLearningSpaceAbout: GetLearningSpaceAbout,
    private val getLearningSpaceResources: GetLearningSpaceResources,
    private val getDiscoveryTotalItemCount: GetDiscoveryTotalItemCount,
    private val getDiscoverLearningCourses: GetDiscoverLearningCourses,
    private val getInitiativeFeaturedResources: GetInitiativeFeaturedResources,
    private val getLearningSpaceVimeo: GetLearningSpaceVimeo,
    private val getInitiativesSummary: GetInitiativesSummary,
    private val getInitiativesSummaryDetails: GetInitiativesSummaryDetails,
    private val getLearningSpaceSectionDetail: GetLearningSpaceSectionDetail,
    private val getLearningSpaceTags: GetLearningSpaceTags,
    private val getLearningSpaceTagsFilterResources: GetLearningSpaceTagsFilterResources,
) : ViewModel() {
    /**
     * One immutable snapshot is replaced on every change. Because the property is Compose state,
     * reading it in a composable recomposes that composable whenever a new copy is assigned.
     */
    var state by mutableStateOf(PartnerProfileContract.State())
    /**
     * `Channel()` with no capacity is a rendezvous channel. A `send` suspends until a collector
     * receives it, so a failing flow pauses at the send until the UI collects `errorEvents`.
     */
    private val _errorEvents = Channel<PartnerProfileContract.Error>()
    /**
     * `receiveAsFlow` hands each error to a single collector, so two collectors would split the
     * errors between them rather than both seeing every error.
     */
    val errorEvents = _errorEvents.receiveAsFlow()

    init {
        // With no "org" entry, nothing loads and `state.org` keeps its default value.
        savedStateHandle.get<String>("org")?.let { orgName ->
            requestLearningSpaceSectionDetail(orgName)
            requestLearningSpaceAbout(orgName)
            requestLearningSpaceInitiativesSummary(orgName)
            requestGetLearningSpaceTags(orgName)
            // The four requests above take `orgName` directly. Later requests such as the resource
            // and discovery loads read `state.org` instead, so it has to be stored here.
            state = state.copy(org = orgName)
        }
    }

    /**
     * This is the single public entry point for UI actions. `updateVideoView` also calls it to
     * update the video type and to request the Vimeo config.
     */
    fun onEvent(event: PartnerProfileContract.Event) {
        when (event) {
            is PartnerProfileContract.Event.RequestLearningSpaceAbout -> requestLearningSpaceAbout(event.type)
            is PartnerProfileContract.Event.RequestLearningSpaceResources -> requestLearningSpaceResources()
            is PartnerProfileContract.Event.RequestDiscoveryResources -> requestDiscoveryResources()
            is PartnerProfileContract.Event.UpdateSelectedLanguageCode -> updateSelectedLanguageCode(
                event.languageCode
            )

            is PartnerProfileContract.Event.ShowTermsAndConditionsSheet -> showTermsAndConditionsSheet(
                event.showTermsConditionsSheet
            )

            is PartnerProfileContract.Event.TagsItemSelection -> tagsItemSelection(event.tagsItemSelection)
            is PartnerProfileContract.Event.ResetTagsItemSelection -> resetTagsItemSelection()
            is PartnerProfileContract.Event.UpdateInitiativesSelectedData -> updateInitiativesTags(event.initiativesSelectedData)
            is PartnerProfileContract.Event.UpdateInitiativesSheetStatus -> updateInitiativesSheetStatus(
                event.initiativesSheetStatus
            )

            is PartnerProfileContract.Event.RequestLearningSpaceInitiativesSummary -> requestLearningSpaceInitiativesSummary(
                event.type
            )

            is PartnerProfileContract.Event.RequestLearningSpaceInitiativesSummaryDetails -> requestLearningSpaceInitiativesSummaryDetails(
                event.type, event.id
            )

            is PartnerProfileContract.Event.RequestLearningSpaceVimeoURL -> requestLearningSpaceVimeoURL(
                event.url
            )

            is PartnerProfileContract.Event.UpdateVideoType -> updateVideoType(event.videoType)
            is PartnerProfileContract.Event.UpdatePlayIconStatus -> updatePlayIconStatus(event.playIconStatus)
            is PartnerProfileContract.Event.SetPromoVideoFullScreen -> {
                // Only the flag is stored here. Nothing else in this class reads it.
                state = state.copy(isPromoVideoInFullScreenView = event.isPromoVideoInFullScreenView)
            }

            is PartnerProfileContract.Event.UpdatePromoVideoVisibility -> {
                state = state.copy(promoVideoVisibility = event.promoVideoVisibility)
            }

            is PartnerProfileContract.Event.UpdatePromoVideoCurrentTime -> {
                // The stored time only moves forward unless `forceUpdate` is set. For example,
                // with 30 stored, an event carrying 12 is ignored, but 12 with `forceUpdate` is
                // stored, which allows a seek back or a reset.
                if (state.promoVideoCurrentTime < event.currentTime || event.forceUpdate)
                    state = state.copy(promoVideoCurrentTime = event.currentTime)
            }

            is PartnerProfileContract.Event.UpdateCurrentTab ->
                updateCurrentTab(event.currentTabScreen)

            is PartnerProfileContract.Event.RequestLearningSpaceTagsFilterResources ->
                requestLearningSpaceTagsFilterResources()

            is PartnerProfileContract.Event.UpdateTagsFilterResourcesStatus ->
                updateTagsFilterResourcesStatus(state.coursesTagsList)

            is PartnerProfileContract.Event.ResetTheFilters ->{
                // Order matters here. Tags are cleared first, then the language becomes "all" with
                // the reset flag set, and only then does the discovery reload read
                // `state.languageSelected`, so it fetches the unfiltered list.
                resetTagsItemSelection()
                updateSelectedLanguageCode(languageCode = "all", isResetFilter = true);
                requestDiscoveryResources()
            }
        }
    }

    /**
     * This stores the list and derives the filter button flag from it. With 2 of 5 tags checked,
     * `checkedCount` is 2 and `enabledFilterTags` is true; with none checked it is false.
     */
    private fun updateTagsFilterResourcesStatus(tagsList: List<LearningSpaceTagsModel>) {
        val checkedCount = tagsList.count { it.isChecked }
        state = state.copy(
            coursesTagsList = tagsList,
            enabledFilterTags = checkedCount >= 1
        )
    }

    private fun updateCurrentTab(currentTabScreen: PartnerDetailTabs?) {
        state = state.copy(currentTabScreen = currentTabScreen)
    }

    private fun updatePlayIconStatus(playIconStatus: Boolean) {
        state = state.copy(playIconStatus = playIconStatus)
    }

    private fun updateVideoType(videoType: Boolean) {
        state = state.copy(videoType = videoType)
    }

    /**
     * The tag list stays in place with every check cleared, so `enabledFilterTags` becomes false
     * through the shared update.
     */
    private fun resetTagsItemSelection() {
        updateTagsFilterResourcesStatus(
            tagsList = state.coursesTagsList.map { item ->
                item.copy(isChecked = false)
            }
        )
    }

    /**
     * Toggles the tag whose id matches. For example, id 4 unchecked becomes checked and a second
     * event unchecks it. An id absent from the list changes no tag, but the enabled flag is still
     * recomputed.
     */
    private fun tagsItemSelection(tagsItemSelection: Int) {
        updateTagsFilterResourcesStatus(
            tagsList = state.coursesTagsList.map { item ->
                if (item.id == tagsItemSelection)
                    item.copy(isChecked = !item.isChecked)
                else
                    item
            }
        )
    }

    /**
     * Besides building the id string, this also refreshes `enabledFilterTags` as a side effect.
     */
    private fun getSelectedTagsId(): String {
        val isTagSelected = state.coursesTagsList.any { item -> item.isChecked }
        state = state.copy(enabledFilterTags = isTagSelected)

        // Checked ids 3 and 7 give "3,7"; no checked tag gives "".
        return state.coursesTagsList.filter { item -> item.isChecked }
            .map { it.id }
            .joinToString(",")
            .ifEmpty {
                ""
            }
    }

    private fun showTermsAndConditionsSheet(showTermsConditionsSheet: Boolean) {
        state = state.copy(showTermsConditionsSheet = showTermsConditionsSheet)
    }

    /**
     * The default of false means an ordinary language pick clears `isResetFilter`. Only the reset
     * path in `onEvent` sets it to true.
     */
    private fun updateSelectedLanguageCode(languageCode: String, isResetFilter: Boolean = false) {
        state = state.copy(languageSelected = languageCode, isResetFilter = isResetFilter)
    }

    private fun updateInitiativesSheetStatus(initiativesSheetStatus: Boolean) {
        state = state.copy(initiativesSheetStatus = initiativesSheetStatus)
    }

    /**
     * Selecting a different initiative also blanks `videoURL`, so the previous initiative's video
     * is no longer shown.
     */
    private fun updateInitiativesTags(tags: String) {
        state = state.copy(initiativesSelectedData = tags, videoURL = "")
    }

    /**
     * The trailing lambda receives the total resource count and stores it as
     * `aboutFeaturedCourseCount`. The flow itself supplies the featured list for the current org
     * and language.
     */
    private fun requestLearningSpaceResources() {
        getLearningSpaceResources(
            org = state.org,
            language = state.languageSelected
        ) { totalResources ->
            state = state.copy(aboutFeaturedCourseCount = totalResources)
        }.onEach { result ->
            when (result) {
                is Result.Loading -> {
                    // `isCompletedLearningSpaceResourcesLoading` is shared with the discovery,
                    // tags-filter and initiative featured loads. Whichever of them finishes first
                    // sets it back to false.
                    state = state.copy(isCompletedLearningSpaceResourcesLoading = true)
                }

                is Result.Success -> state = state.copy(
                    isCompletedLearningSpaceResourcesLoading = false,
                    featuredResourcesList = result.value
                )
                is Result.Failure -> {
                    // The state update below waits until this error is received, because of the
                    // rendezvous channel.
                    _errorEvents.send(PartnerProfileContract.Error.UnknownIssue)
                    state = state.copy(
                        isCompletedLearningSpaceResourcesLoading = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The total from the lambda goes to `totalCount`, which `getResourcesTotalCount` and the
     * tags-filter load also write. The value that lands last is the one the UI sees.
     */
    private fun requestDiscoveryResources() {
        getDiscoverLearningCourses(
            language = state.languageSelected,
            org = state.org,
            removeEnrolledCourses = false
        ) { totalResources ->
            state = state.copy(totalCount = totalResources)
        }.onEach { result ->
            when (result) {
                is Result.Failure -> {
                    _errorEvents.send(PartnerProfileContract.Error.UnknownIssue)
                    state = state.copy(isCompletedLearningSpaceResourcesLoading = false)
                }

                is Result.Loading -> {
                    state = state.copy(isCompletedLearningSpaceResourcesLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(
                        isCompletedLearningSpaceResourcesLoading = false,
                        resourcesList = result.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This load uses the About loading flag and reports no error on failure; it only clears that
     * flag.
     */
    private fun getResourcesTotalCount() {
        getDiscoveryTotalItemCount(state.org, state.languageSelected).onEach { result ->
            when (result) {
                is Result.Failure -> {
                    state = state.copy(isCompletedLearningSpaceAboutLoading = false)
                }

                is Result.Loading -> {
                    state = state.copy(isCompletedLearningSpaceAboutLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(
                        isCompletedLearningSpaceAboutLoading = false, totalCount = result.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A success with null `courses` becomes an empty list, so the UI always receives a non-null
     * list.
     */
    private fun requestInitiativeFeaturedResources(initiativesId: Int) {
        getInitiativeFeaturedResources(initiativesId).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedLearningSpaceResourcesLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(
                        isCompletedLearningSpaceResourcesLoading = false, initiativesFeaturedResourcesList = result.value.courses ?: listOf()
                    )
                }

                is Result.Failure -> {
                    _errorEvents.send(
                        PartnerProfileContract.Error.UnknownIssue
                    )
                    state = state.copy(
                        isCompletedLearningSpaceResourcesLoading = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * On success the model and video URL are stored together. `videoType` is true only for a
     * YouTube-shaped URL, and `updateVideoView` then handles the non-YouTube case. Failure sends
     * no error event.
     */
    private fun requestLearningSpaceAbout(type: String) {
        getLearningSpaceAbout(type).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedLearningSpaceAboutLoading = true)
                }

                is Result.Failure -> {
                    state = state.copy(isCompletedLearningSpaceAboutLoading = false)
                }

                is Result.Success -> {
                    // A null URL is checked as an empty string, which is not YouTube.
                    // `state.videoURL` keeps the nullable value.
                    val videoUrl = result.value.about?.videoUrl ?: ""
                    state = state.copy(
                        isCompletedLearningSpaceAboutLoading = false,
                        learningSpaceAboutModel = result.value,
                        videoURL = result.value.about?.videoUrl,
                        videoType = isValidYouTubeUrl(videoUrl)
                    )
                    if (state.learningSpaceAboutModel != null) {
                        updateVideoView()
                    }
                }

            }

        }.launchIn(viewModelScope)
    }

    /**
     * The config result replaces `videoURL`. A null result value clears the URL. This load shares
     * the About loading flag with the About and count loads.
     */
    private fun requestLearningSpaceVimeoURL(url: String) {
        getLearningSpaceVimeo(url).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedLearningSpaceAboutLoading = true)
                }

                is Result.Failure -> {
                    state = state.copy(isCompletedLearningSpaceAboutLoading = false)
                }

                is Result.Success -> {
                    state = state.copy(
                        isCompletedLearningSpaceAboutLoading = false,
                        videoURL = result.value?.url
                    )
                }

            }

        }.launchIn(viewModelScope)
    }

    /**
     * `isCompletedInitiativesSummaryLoading` is also driven by the section-detail load, so the two
     * requests started in `init` both write it.
     */
    private fun requestLearningSpaceInitiativesSummary(type: String) {
        getInitiativesSummary(type).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedInitiativesSummaryLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(
                        initiativesList = result.value,
                        isCompletedInitiativesSummaryLoading = false
                    )
                }

                is Result.Failure -> {
                    _errorEvents.send(
                        PartnerProfileContract.Error.UnknownIssue
                    )
                    state = state.copy(
                        isCompletedInitiativesSummaryLoading = false
                    )
                }

            }

        }.launchIn(viewModelScope)
    }

    /**
     * On success the detail's video is classified the same way as the About video. The featured
     * resources for the same `id` are then requested, so that list follows the chosen initiative.
     */
    private fun requestLearningSpaceInitiativesSummaryDetails(type: String, id: Int) {
        getInitiativesSummaryDetails(type, id).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedInitiativesSummaryDetailsLoading = true)
                }

                is Result.Success -> {
                    val videoUrl = result.value.videoUrl ?: ""
                    state = state.copy(
                        initiativesSummaryDetailsData = result.value,
                        isCompletedInitiativesSummaryDetailsLoading = false,
                        videoURL = result.value.videoUrl,
                        videoType = isValidYouTubeUrl(videoUrl)
                    )
                    if (state.initiativesSummaryDetailsData != null) {
                        updateVideoView()
                        requestInitiativeFeaturedResources(id)
                    }
                }

                is Result.Failure -> {
                    state = state.copy(isCompletedInitiativesSummaryDetailsLoading = false)
                }

            }

        }.launchIn(viewModelScope)
    }

    /**
     * An empty section list stops here, which leaves no tabs and loads no resources. Otherwise,
     * tabs are built before the enable flags, and the flag step triggers the resource loads.
     */
    private fun requestLearningSpaceSectionDetail(type: String) {
        getLearningSpaceSectionDetail(type).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedInitiativesSummaryLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(isCompletedInitiativesSummaryLoading = false, sectionList = result.value)
                    if (state.sectionList.isNotEmpty()) {
                        getLearningSpacesSectionsTabs()
                        getLearningSpacesSectionsTabEnabledStatus()
                    }
                }


                is Result.Failure -> {
                    _errorEvents.send(PartnerProfileContract.Error.UnknownIssue)
                    state = state.copy(
                        isCompletedInitiativesSummaryLoading = false
                    )
                }

            }

        }.launchIn(viewModelScope)
    }

    /**
     * The fetched list replaces any earlier one, including its checked states. `enabledFilterTags`
     * is not recomputed here.
     */
    private fun requestGetLearningSpaceTags(type: String) {
        getLearningSpaceTags(type).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isTagsListLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(
                        coursesTagsList = result.value,
                        isTagsListLoading = false
                    )
                }

                is Result.Failure -> {
                    _errorEvents.send(PartnerProfileContract.Error.UnknownIssue)
                    state = state.copy(
                        isTagsListLoading = false
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * `getSelectedTagsId()` runs first as an argument, so `enabledFilterTags` is refreshed before
     * the request. Only tag ids and language are passed; `state.org` is not.
     */
    private fun requestLearningSpaceTagsFilterResources() {
        getLearningSpaceTagsFilterResources(
            getSelectedTagsId(),
            state.languageSelected
        ) { totalResources ->
            state = state.copy(
                totalCount = totalResources
            )
        }
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        _errorEvents.send(PartnerProfileContract.Error.UnknownIssue)
                        state = state.copy(isCompletedLearningSpaceResourcesLoading = false)
                    }

                    is Result.Loading -> {
                        state = state.copy(isCompletedLearningSpaceResourcesLoading = true)
                    }

                    is Result.Success -> {
                        state = state.copy(
                            isCompletedLearningSpaceResourcesLoading = false, resourcesList = result.value
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }


    private fun updateVideoView() {
        if (!state.videoType) {
            val videoURL = state.videoURL ?: ""
            val videoId = getVimeoVideoId(videoURL)
            if (!videoId.isNullOrEmpty()) {
                onEvent(PartnerProfileContract.Event.UpdateVideoType(videoType = false))
                val updatedVideoURL = "https://player.vimeo.com/video/$videoId/config"
                onEvent(
                    PartnerProfileContract.Event.RequestLearningSpaceVimeoURL(
                        url = updatedVideoURL
                    )
                )
            }
        }

    }

    private fun getVimeoVideoId(url: String): String? {
        val regex = """(?:vimeo\.com/(?:channels/\w+/)?video/|player\.vimeo\.com/video/)(\d+)""".toRegex()
        return regex.find(url)?.groups?.get(1)?.value
    }

    private fun isValidYouTubeUrl(url: String): Boolean {
        val youtubePattern = """(?i)^(https?://)?(www\.)?(youtube\.com|youtu\.be)/.*""".toRegex()
        return youtubePattern.matches(url)
    }

    /**
     * Tabs keep the order of `sectionList`. Enabled sections for which `getEnabledTab` yields null
     * are skipped. Because `copy` is shallow, state holds these same list instances, and each
     * iteration reassigns them.
     */
    private fun getLearningSpacesSectionsTabs(): List<PartnerDetailTabs> {
        val tabEnabledList = arrayListOf<PartnerDetailTabs>()
        val tabEnabledTitleList = arrayListOf<String>()
        filterLearningSpaceSectionTab().filter { item ->
            item.isEnabled
        }.forEach { item ->
            val tabEnabled = PartnerDetailTabs.getEnabledTab(item.name)
            tabEnabled?.let { partnerDetailTabs ->
                tabEnabledTitleList.add(item.title.orEmpty())
                tabEnabledList.add(partnerDetailTabs)
                state = state.copy(
                    sectionTabTitle = tabEnabledTitleList,
                    enabledTagsList = tabEnabledList
                )
            }
        }
        // When no tab qualifies, `currentTabScreen` keeps whatever value it already had.
        if (state.enabledTagsList.isNotEmpty()) {
            initializeTabCurrentScreen()
        }
        return tabEnabledList
    }

    private fun initializeTabCurrentScreen() {
        // The first enabled tab becomes the current one. Its name is matched against the three
        // known tab names, and any other name sets no current tab.
        val getFirstEnabledTab = state.enabledTagsList[0].name
        val currentTabScreen = when (getFirstEnabledTab) {
            "about" -> PartnerDetailTabs.about
            "courses" -> PartnerDetailTabs.courses
            "initiatives" -> PartnerDetailTabs.initiatives
            else -> null
        }
        state = state.copy(currentTabScreen = currentTabScreen)
    }

    /**
     * Only these three section names can become tabs. Names such as "about_featuredresources" are
     * used only for the enable flags below.
     */
    private fun filterLearningSpaceSectionTab(): List<LearningSpaceSectionDataModel> {
        return state.sectionList.filter { item ->
            item.name == "about" || item.name == "courses" || item.name == "initiatives"
        }
    }


    /**
     * `isAboutEnabled` comes from the "about_featuredresources" section, not from "about" itself.
     * An enabled "courses" section starts both the total count and the discovery list.
     */
    private fun getLearningSpacesSectionsTabEnabledStatus() {
        val isFeatureResourceSectionEnabled =
            state.sectionList.any { item -> item.isEnabled && item.name == "about_featuredresources" }
        val isCoursesSectionEnabled =
            state.sectionList.any { item -> item.isEnabled && item.name == "courses" }

        if (isFeatureResourceSectionEnabled) {
            requestLearningSpaceResources()
        }
        if (isCoursesSectionEnabled) {
            getResourcesTotalCount()
            requestDiscoveryResources()
        }
        val isInitiativesFeature =
            state.sectionList.any { item -> item.isEnabled && item.name == "initiatives_featuredresources" }

        // These flags are stored after the loads have been launched, so a flow result can update
        // state before the flags are set.
        state = state.copy(
            isAboutEnabled = isFeatureResourceSectionEnabled,
            isCoursesEnabled = isCoursesSectionEnabled,
            isInitiativesEnabled = isInitiativesFeature
        )
    }
}
