package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.domain.model.constants.LanguageItem
import org.evlazo.academy.presentation._common.data.Availability
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.PacingFilter
import org.evlazo.academy.presentation._common.data.SecondaryLanguage
import org.evlazo.academy.presentation._common.data.SortByFilter

private class DiscoveryModalBottomSheetLazyColumnContent(
    private val discoveryLearningSpaceList: List<DiscoverLearningSpaceItemModel>,
    private val isExpendedSortByView: MutableState<Boolean>,
    private val selectedSortBy: MutableState<String>,
    private val isShowMoreExpended: MutableState<Boolean>,
    private val isExpendedCreatorView: MutableState<Boolean>,
    private val selectedCreators: MutableState<String>,
    private val isExpendedPacingView: MutableState<Boolean>,
    private val selectedPacing: MutableState<String>,
    private val isExpendedLanguageView: MutableState<Boolean>,
    private val isShowMoreLanguageExpended: MutableState<Boolean>,
    private val selectedLanguagesList: SnapshotStateList<String>,
    private val isExpendedAvailabilityView: MutableState<Boolean>,
    private val selectedAvailability: MutableState<String>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumnScope: LazyListScope) {

        lazyColumnScope.item(content = { SortByHeader(isExpendedSortByView) })

        // Option rows are emitted only while the section is expanded; collapsing drops them from
        // the list.
        if (isExpendedSortByView.value) {
            SortByFilter.entries.forEach { currentFilter ->
                lazyColumnScope.item(content = {
                    SortByOption(
                        currentFilter, selectedSortBy
                    )
                })
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        // Collapsed, only the first 3 creators show; an empty list produces no creator rows.
        val creatorsList = if (isShowMoreExpended.value) discoveryLearningSpaceList
        else discoveryLearningSpaceList.take(3)

        lazyColumnScope.item(content = { CreatorHeader(isExpendedCreatorView) })

        if (isExpendedCreatorView.value) {
            creatorsList.forEach { creator ->
                lazyColumnScope.item(content = { CreatorItem(creator, selectedCreators) })
            }

            // The toggle appears only when something is hidden, so 3 or fewer creators never get
            // it.
            if (discoveryLearningSpaceList.size > 3) {
                lazyColumnScope.item(content = { ShowMoreCreators(isShowMoreExpended) })
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        lazyColumnScope.item(content = { PacingHeader(isExpendedPacingView) })

        if (isExpendedPacingView.value) {
            PacingFilter.entries.forEach { currentFilter ->
                lazyColumnScope.item(content = {
                    FilterRadioButtonView(
                        stringResource(currentFilter.titleId),
                        (selectedPacing.value == currentFilter.filterItemName),
                        { selectedPacing.value = currentFilter.filterItemName })
                })
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        lazyColumnScope.item(content = {
            FilterTitleView(
                isExpendedLanguageView.value, stringResource(R.string.my_profile_language_heading)
            ) { isExpendedLanguageView.value = !isExpendedLanguageView.value }
        })

        if (isExpendedLanguageView.value) {
            // The set tracks codes already added, so each language code yields one row however
            // often it appears across both enums.
            val seenLangCodes = mutableSetOf<String>()
            val localLanguageList = mutableListOf<LanguageItem>()

            // Keeps only the first language seen for each language code
            fun addUniqueLanguage(language: LanguageItem, isPrimary: Boolean) {
                if (seenLangCodes.add(language.code)) {
                    localLanguageList.add(
                        LanguageItem(lang = language.lang, code = language.code, isPrimary = isPrimary)
                    )
                }
            }

            // Primary languages are added before secondary ones, so a code present in both keeps
            // isPrimary = true.
            Language.entries.forEach { langItem ->
                addUniqueLanguage(
                    LanguageItem(langItem.titleId.toString(), langItem.code, true), true
                )
            }

            SecondaryLanguage.entries.forEach { langItem ->
                addUniqueLanguage(
                    LanguageItem(langItem.titleId.toString(), langItem.code, false), false
                )
            }

            // An empty list adds neither language rows nor the show-more row.
            if (localLanguageList.isNotEmpty()) {
                // Collapsed, only the first 6 languages show; with 9 unique codes, 6 rows appear
                // plus the show-more row.
                val languageList = if (isShowMoreLanguageExpended.value) localLanguageList
                else localLanguageList.take(6)

                languageList.forEach { currentLanguage ->
                    lazyColumnScope.item(content = {
                            LanguageItemView(
                                currentLanguage, selectedLanguagesList
                            )
                        })
                }

                // With exactly 6 or fewer languages, every one is already visible, so no show-more
                // row is added.
                if (localLanguageList.size > 6) {
                    lazyColumnScope.item(content = { ShowMoreLanguages(isShowMoreLanguageExpended) })
                }
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        lazyColumnScope.item(content = { AvailabilityHeader(isExpendedAvailabilityView) })

        if (isExpendedAvailabilityView.value) {
            Availability.entries.forEach { currentFilter ->
                lazyColumnScope.item(content = {
                    AvailabilityItem(
                        currentFilter, selectedAvailability
                    )
                })
            }
        }
    }
}
