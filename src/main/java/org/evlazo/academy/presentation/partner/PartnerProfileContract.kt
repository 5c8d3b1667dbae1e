/*
 * Declares the partner profile screen's contract: one error type, the events the screen can raise,
 * and the state snapshot it renders. Events either ask for data (about info, initiatives summaries
 * and details, resources, tag filters, a video URL) or report UI changes (sheets, tag selection,
 * language, promo video playback, current tab). State gathers loading flags, paged course flows,
 * lists, filter counts and tab toggles. Because several State fields are var, an existing State
 * instance can be changed in place as well as through copy.
 */
package org.evlazo.academy.presentation.partner

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSectionDataModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceTagsModel
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDataModel
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDetailsModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState
import org.evlazo.academy.presentation._common.data.PartnerDetailTabs
import org.evlazo.academy.util.UiText

/**
 * Has no members of its own and serves only as a namespace for Error, Event and State.
 */
class PartnerProfileContract {

    /**
     * Sealed with a single subtype, so a when over Error needs only the UnknownIssue branch.
     */
    sealed class Error {
        data object UnknownIssue : Error() {
            /**
             * The text is kept as a string resource reference rather than a resolved string, and
             * since UnknownIssue is a data object, every use shares this one message.
             */
            val message: UiText = UiText.StringResource(R.string.general_unknown_issue)
        }
    }

    /**
     * Implements ViewEvent so these events can go through the shared base event type.
     */
    sealed class Event : ViewEvent {
        data class RequestLearningSpaceAbout(val type: String) : Event()
        data class RequestLearningSpaceInitiativesSummary(val type: String) : Event()
        data class RequestLearningSpaceResources(val org: String) : Event()
        data object RequestDiscoveryResources : Event()
        data object RequestLearningSpaceTagsFilterResources : Event()
        data class RequestLearningSpaceVimeoURL(val url: String) : Event()
        /**
         * The flag gives the requested visibility of the sheet, so the same event both opens and
         * closes it.
         */
        data class ShowTermsAndConditionsSheet(val showTermsConditionsSheet: Boolean) : Event()
        data class UpdateInitiativesSheetStatus(val initiativesSheetStatus: Boolean) : Event()
        data class UpdateInitiativesSelectedData(val initiativesSelectedData: String) : Event()
        /**
         * The selection is an Int and carries no tag model.
         */
        data class TagsItemSelection(val tagsItemSelection: Int) : Event()
        data object ResetTagsItemSelection : Event()
        data object ResetTheFilters : Event()
        /**
         * Carries both a type string and an Int id, whereas RequestLearningSpaceInitiativesSummary
         * carries only the type.
         */
        data class RequestLearningSpaceInitiativesSummaryDetails(
            val type: String,
            val id: Int
        ) : Event()

        data class UpdateSelectedLanguageCode(val languageCode: String) : Event()
        data class UpdateVideoType(val videoType: Boolean) : Event()
        data class UpdatePlayIconStatus(val playIconStatus: Boolean) : Event()
        data class UpdatePromoVideoVisibility(val promoVideoVisibility: Boolean) : Event()
        data class SetPromoVideoFullScreen(val isPromoVideoInFullScreenView: Boolean) : Event()
        /**
         * forceUpdate defaults to false, so a caller passing only currentTime, e.g.
         * UpdatePromoVideoCurrentTime(12.5f), sends forceUpdate = false.
         */
        data class UpdatePromoVideoCurrentTime(
            val currentTime: Float,
            val forceUpdate: Boolean = false
        ) : Event()

        /**
         * The tab is nullable, so null can be sent as the current tab, matching
         * State.currentTabScreen, which also starts as null.
         */
        data class UpdateCurrentTab(val currentTabScreen: PartnerDetailTabs?) : Event()
        data object UpdateTagsFilterResourcesStatus : Event()
    }

    /**
     * Defaults describe an empty screen: resourcesList and featuredResourcesList are flowOf() with
     * no emissions, languageSelected is "all", every loading flag is false, and
     * promoVideoVisibility alone starts true. Being a data class, equals and hashCode cover the
     * var fields too, so writing totalCount, coursesTagsList or the promo video fields on a live
     * instance changes that same object's equality rather than producing a new State.
     */
    data class State(
        val learningSpaceAboutModel: LearningSpaceAboutModel? = null,
        val isCompletedLearningSpaceAboutLoading: Boolean = false,
        val isCompletedLearningSpaceResourcesLoading: Boolean = false,
        val resourcesList: Flow<PagingData<CourseModel>> = flowOf(),
        val languageSelected: String = "all",
        val isResetFilter: Boolean = false,
        val org: String = "",
        var totalCount: Int = 0,
        val showTermsConditionsSheet: Boolean = false,
        var aboutFeaturedCourseCount: Int = 0,
        val featuredResourcesList: Flow<PagingData<CourseModel>> = flowOf(),
        val initiativesFeaturedResourcesList: List<CourseModel> = emptyList(),
        var coursesTagsList: List<LearningSpaceTagsModel> = emptyList(),
        val isTagsListLoading: Boolean = false,
        val initiativesSheetStatus: Boolean = false,
        val initiativesSelectedData: String = "",
        val isCompletedInitiativesSummaryLoading: Boolean = false,
        val isCompletedInitiativesSummaryDetailsLoading: Boolean = false,
        val initiativesList: List<LearningSpaceInitiativesSummaryDataModel> = emptyList(),
        val initiativesId: Int = 0,
        val initiativesSummaryDetailsData: LearningSpaceInitiativesSummaryDetailsModel? = null,
        val filterTotalCount: Int = 0,
        val filterTagCount: Int = 0,
        val filterLangCount: Int = 0,
        val videoURL: String? = "",
        val videoType: Boolean = false,
        val playIconStatus: Boolean = false,
        var isPromoVideoInFullScreenView: Boolean = false,
        var isPromoVideoPlayed: Boolean = false,
        var promoVideoCurrentTime: Float = 0f,
        val sectionList: List<LearningSpaceSectionDataModel> = ArrayList(),
        val sectionTabTitle: ArrayList<String> = arrayListOf(),
        val enabledTagsList: ArrayList<PartnerDetailTabs> = ArrayList(),
        var currentTabScreen: PartnerDetailTabs? = null,
        var enabledFilterTags: Boolean = false,
        var isAboutEnabled: Boolean = false,
        var isCoursesEnabled: Boolean = false,
        var isInitiativesEnabled: Boolean = false,
        val promoVideoVisibility: Boolean = true,
    ) : ViewState
}
