/*
 * Builds the rows of a filter bottom sheet inside a lazy column, with sections for sort, creators,
 * pacing, language and availability separated by dividers. Each section is a title row, followed
 * by its option rows only while that section's expanded flag is true. The class is itself a
 * function over LazyListScope, so a LazyColumn can take it directly as its content lambda. All
 * expansion and selection state lives in caller-owned MutableState and SnapshotStateList objects,
 * which the emitted rows read and write. Because invoke reads the flag values while adding items,
 * changing a flag changes which rows are emitted the next time the content runs.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import org.evlazo.academy.presentation._common.ui.gray250

/**
 * Holds no state of its own: the flags and selections passed in are shared with the caller and
 * mutated directly by the rows it emits.
 */
internal class DiscoveryModalBottomSheetLazyColumnContent(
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

        lazyColumnScope.item(content = { with(SortByFilterTitle(isExpendedSortByView)) { invoke() } })

        if (isExpendedSortByView.value) {
            SortByFilter.entries.forEach { currentFilter ->
                lazyColumnScope.item(content = {
                    with(SortByFilterItem(
                        currentFilter, selectedSortBy
                    )) { Content() }
                })
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        // When collapsed, only the first three learning spaces are listed. For example, ten spaces
        // give three rows plus the show-more row, and all ten rows once isShowMoreExpended is
        // true.
        val creatorsList = if (isShowMoreExpended.value) discoveryLearningSpaceList
        else discoveryLearningSpaceList.take(3)

        lazyColumnScope.item(content = { with(CreatorsFilterTitle(isExpendedCreatorView)) { Content() } })

        if (isExpendedCreatorView.value) {
            creatorsList.forEach { creator ->
                lazyColumnScope.item(content = { with(CreatorsFilterItem(creator, selectedCreators)) { Content() } })
            }

            // The show-more row is added only when more than three entries exist. It stays in the
            // list after expanding.
            if (discoveryLearningSpaceList.size > 3) {
                lazyColumnScope.item(content = { with(ShowMoreItem(isShowMoreExpended)) { Content() } })
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        lazyColumnScope.item(content = { with(PacingFilterTitle(isExpendedPacingView)) { Content() } })

        if (isExpendedPacingView.value) {
            // Pacing is single-choice: a row counts as selected when its filterItemName equals
            // selectedPacing, and a tap overwrites that value, replacing any earlier choice.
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

        // Unlike the other sections, the language title row toggles its flag inline rather than
        // through a dedicated title class.
        lazyColumnScope.item(content = {
            FilterTitleView(
                isExpendedLanguageView.value, stringResource(R.string.my_profile_language_heading)
            ) { isExpendedLanguageView.value = !isExpendedLanguageView.value }
        })

        if (isExpendedLanguageView.value) {
            // The merged language list is rebuilt on every invoke. Primary languages are added
            // before secondary ones, so a code found in both enums keeps only its primary entry,
            // with isPrimary true.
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

            // This guard only skips the section when both language enums are empty.
            if (localLanguageList.isNotEmpty()) {
                // When collapsed, the first six merged languages are shown. For example, eight
                // languages give six rows plus a show-more row.
                val languageList = if (isShowMoreLanguageExpended.value) localLanguageList
                else localLanguageList.take(6)

                languageList.forEach { currentLanguage ->
                    lazyColumnScope.item(content = {
                            with(LanguageOptionItem(
                                currentLanguage, selectedLanguagesList
                            )) { invoke() }
                        })
                }

                // The show-more row appears only when the merged list has more than six entries,
                // so that some are hidden.
                if (localLanguageList.size > 6) {
                    lazyColumnScope.item(content = { with(ShowMoreLanguagesItem(isShowMoreLanguageExpended)) { invoke() } })
                }
            }
        }

        lazyColumnScope.item(content = { HorizontalDivider() })

        lazyColumnScope.item(content = { with(AvailabilityTitle(isExpendedAvailabilityView)) { invoke() } })

        // Availability options are rendered by AvailabilityFilterItem, which shares
        // selectedAvailability with every row.
        if (isExpendedAvailabilityView.value) {
            Availability.entries.forEach { currentFilter ->
                lazyColumnScope.item(content = {
                    with(AvailabilityFilterItem(
                        currentFilter, selectedAvailability
                    )) { Content() }
                })
            }
        }
    }
}

/**
 * A full-width, 1dp gray line with 8dp of space above and below and a 4dp end inset, placed
 * between the filter sections.
 */
@Composable
private fun HorizontalDivider() = Divider(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 0.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
        .height(height = 1.dp),
    color = gray250
)
