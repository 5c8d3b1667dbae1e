/*
 * Shows a bottom sheet for filtering a partner's courses by language. It keeps its own list of
 * checked language codes, seeded once from state.languageSelected and cleared when isResetFilter
 * turns true. The options come from the Language and SecondaryLanguage enums, merged by code, with
 * the first six shown until the list is expanded. Nothing reaches the screen's state until Apply
 * is pressed. Apply then sends the joined codes, refreshes the filter status, requests resources
 * and closes the sheet.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.constants.LanguageItem
import org.evlazo.academy.presentation._common.composable.WhoClearAllAndApplyButton
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.SecondaryLanguage
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation.discovery.composables.DiscoveryOption
import org.evlazo.academy.presentation.discovery.composables.FilterTitleView
import org.evlazo.academy.presentation.discovery.composables.ShowMoreView
import org.evlazo.academy.presentation.partner.PartnerProfileContract

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartnerCoursesFilterBottomSheet(
    state: PartnerProfileContract.State,
    modelSheetState: ModalBottomSheetState,
    isResetFilter: Boolean = false,
    onEventSent: (event: PartnerProfileContract.Event) -> Unit
) {

    // Used only to call the suspending modelSheetState.hide() from the Apply click handler, which
    // is not itself a coroutine.
    val coroutineScope = rememberCoroutineScope()

    //  content scroll state enabled
    val bottomSheetScrollState = rememberScrollState()

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. At offset 0 the header has no elevation, and once content scrolls under it the header
    // gets a 5dp shadow.
    val isShadowVisible = remember {
        derivedStateOf { bottomSheetScrollState.value == 0 }
    }

    var isShowMoreLanguageExpanded by remember { mutableStateOf(false) }
    // A snapshot state list, so checking or unchecking an option recomposes its checkbox.
    // Insertion order is kept and becomes the order of the comma-joined string on Apply.
    val selectedLanguageCodes = remember { mutableStateListOf<String>() }

    // Keyed on Unit, so it runs only on first composition, and later changes to
    // state.languageSelected do not reseed the list. "en,fr" adds "en" and "fr", "en,en" adds "en"
    // once, and an empty string adds a single "" entry.
    LaunchedEffect(Unit) {
        state.languageSelected.split(",").map {
            if (!selectedLanguageCodes.contains(it))
                selectedLanguageCodes.add(it)
        }
    }

    // Expansion flag for the language heading arrow. It starts expanded and is flipped by
    // FilterTitleView's arrow click.
    var languageFilterLabelExpanded by remember { mutableStateOf(true) }

    // Reruns only when isResetFilter changes value. Clearing happens only on a false-to-true
    // change, so a second reset needs the flag to go back to false first.
    LaunchedEffect(isResetFilter) {
        if (isResetFilter && selectedLanguageCodes.isNotEmpty()) {
            selectedLanguageCodes.clear()
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 100dp bottom padding keeps the last options from sitting under the button bar, which
        // is drawn over this column at the bottom of the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 100.dp
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ).height(56.dp),
                elevation = if (isShadowVisible.value) 0.dp else 5.dp,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.filter_sort_and_filter),
                    style = AcademyTextStyles.textStyleSubTitleMedium(
                        textAlign = TextAlign.Center,
                        color = gray700
                    )
                )
            }
            // Bound to bottomSheetScrollState, so scrolling here is what drives isShadowVisible
            // for the header above.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .verticalScroll(bottomSheetScrollState),
                verticalArrangement = Arrangement.spacedBy(
                    space = 8.dp,
                    alignment = Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Language
                FilterTitleView(
                    isExpandedView = languageFilterLabelExpanded,
                    title = stringResource(id = R.string.my_profile_language_heading),
                    onArrowClick = {
                        languageFilterLabelExpanded = !languageFilterLabelExpanded
                    }
                )

                // Rebuilt on every recomposition. The set records which codes have been seen, and
                // the list keeps the first item for each code in enum order.
                val uniqueLanguages = mutableSetOf<String>()
                val uniqueLanguageItem = mutableListOf<LanguageItem>()

                // Set.add returns false for a code already present, so a later duplicate is
                // dropped. The stored item is rebuilt with the isPrimaryLanguage argument rather
                // than the passed item's own flag.
                fun addUniqueLanguage(language: LanguageItem,isPrimaryLanguage : Boolean) {
                    if (uniqueLanguages.add(language.code)) {
                        uniqueLanguageItem.add(LanguageItem(language.lang, language.code,isPrimaryLanguage))
                    }
                }

                // Primary languages are added before secondary ones, so they appear first and win
                // when both enums share a code.
                enumValues<Language>().forEach { language ->
                    addUniqueLanguage(LanguageItem(
                        language.titleId.toString(),
                        language.code,
                        true),true)
                }
                enumValues<SecondaryLanguage>().forEach { language ->
                    addUniqueLanguage(
                        LanguageItem(
                            language.titleId.toString(),
                            language.code,
                            false
                        ),false
                    )
                }

                if (uniqueLanguageItem.isNotEmpty()) {
                    // the first 6 languages unless the list is expanded
                    val languagesToShow = if (isShowMoreLanguageExpanded) uniqueLanguageItem else uniqueLanguageItem.take(6)
                    languagesToShow.forEach { language ->
                        DiscoveryOption(title = stringResource(language.lang.toInt()), checked = selectedLanguageCodes.contains(language.code)) { isChecked ->
                            if (isChecked) {
                                // No duplicate check is made, since the box shows checked whenever
                                // the code is already present.
                                selectedLanguageCodes.add(language.code)
                            } else {
                                // MutableList.remove drops only the first matching entry.
                                selectedLanguageCodes.remove(language.code)
                            }
                        }
                    }
                    // The toggle appears only when something is hidden. With exactly 6 languages
                    // no Show more view is drawn.
                    if (uniqueLanguageItem.size > 6) {
                        ShowMoreView(isExpanded = isShowMoreLanguageExpanded) {
                            isShowMoreLanguageExpanded = !isShowMoreLanguageExpanded
                        }
                    }
                }
            }
        }

        // Aligned to the bottom of the outer Box and painted white, so it stays fixed while the
        // options scroll behind it.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 4.dp,
                            bottom = 8.dp
                        )
                        .height(1.dp),
                    color = gray250
                )
                // Clear resets the screen's tag selection and empties the local codes. It neither
                // sends a language update nor hides the sheet.
                WhoClearAllAndApplyButton(
                    secondaryTextId = R.string.general_clear,
                    primaryTextId = R.string.search_filter_apply,
                    isEnableClearAllButton = true,
                    isEnableApplyButton = true,
                    onClickClearAllButton = {
                        onEventSent(PartnerProfileContract.Event.ResetTagsItemSelection)
                        selectedLanguageCodes.clear()
                    },
                    onClickApplyButton = {
                        val lang = if (selectedLanguageCodes.isNotEmpty())
                            selectedLanguageCodes.filter {
                                // Drops blank entries left by seeding, so ["", "de"] becomes "de".
                                // A list holding only "" still passes isNotEmpty and joins to an
                                // empty string rather than "all".
                                it.isNotEmpty()
                            }.joinToString(",")
                        else "all"
                        onEventSent(PartnerProfileContract.Event.UpdateSelectedLanguageCode(lang))
                        onEventSent(PartnerProfileContract.Event.UpdateTagsFilterResourcesStatus)
                        if (state.enabledFilterTags) {
                            onEventSent(PartnerProfileContract.Event.RequestLearningSpaceTagsFilterResources)
                        }else{
                            onEventSent(PartnerProfileContract.Event.RequestDiscoveryResources)
                        }
                        coroutineScope.launch {
                            // hide() suspends while the sheet animates closed, which is why it
                            // runs inside the launched coroutine.
                            modelSheetState.hide()
                        }
                    })
            }
        }
    }
}
