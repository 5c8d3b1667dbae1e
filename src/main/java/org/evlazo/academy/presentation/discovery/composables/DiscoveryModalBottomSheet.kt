/*
 * Builds a filter sheet for discovery that keeps working copies of the sort, creators, pacing,
 * availability and language selections, seeded from the previously applied values. The lazy list
 * content reads and writes those same state holders, and the bottom bar's clear and apply actions
 * are built over them, so all three see one shared set of selections. A true isResetFilter makes
 * an effect copy the previous values back and then call onResetFilter. The header surface's
 * elevation follows the list's scroll state. ShowMoreView is a stateless toggle row whose label
 * and icon swap on isExpanded.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.presentation._common.composable.WhoClearAllAndApplyButton
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun DiscoveryModalBottomSheet(
    previousLanguageCode: String = "",
    previousSelectedSortBy: String = "",
    previousSelectedCreators: String = "",
    discoveryLearningSpaceList: List<DiscoverLearningSpaceItemModel> = listOf(),
    previousSelectedPacing: String = "",
    previousSelectedAvailability: String = "",
    isResetFilter: Boolean = false,
    onResetFilter: () -> Unit,
    onClickApplyButton: (String, String, String, String, String) -> Unit
) {
    // These are remembered without keys, so later changes to the previous* parameters do not
    // reseed them; only the reset effect rereads those parameters.
    val selectedSortByOptionState = remember { mutableStateOf(previousSelectedSortBy) }
    val selectedCreatorsState = remember { mutableStateOf(previousSelectedCreators) }
    val selectedPacingState = remember { mutableStateOf(previousSelectedPacing) }
    val selectedAvailabilityState = remember { mutableStateOf(previousSelectedAvailability) }
    // Starts from the codes in previousLanguageCode; the reset effect below also reloads it from
    // that code.
    val selectedLanguagesListState = remember {
        mutableStateListOf<String>().apply {
            // For example, "en,fr" becomes ["en", "fr"]. The isNotEmpty check matters because
            // splitting an empty string gives one blank element, which would otherwise become a
            // selected language.
            if (previousLanguageCode.isNotEmpty()) addAll(previousLanguageCode.split(","))
        }
    }
    val scrollState = rememberLazyListState()
    // derivedStateOf runs shouldAnimateHeader again on each scroll change, but readers recompose
    // only when the Boolean result changes. True gives the header elevation 0.dp and false gives
    // 5.dp.
    val shadowVisibility = remember { derivedStateOf { shouldAnimateHeader(scrollState) } }

    // Both show-more toggles start collapsed and are owned here, so they keep their state while
    // the list content recomposes.
    val isShowMoreExpended = remember { mutableStateOf(false) }
    val isShowMoreLanguageExpended = remember { mutableStateOf(false) }

    // Every section starts expanded; the content composable flips these holders in place.
    val isExpendedSortByView = remember { mutableStateOf(true) }
    val isExpendedCreatorView = remember { mutableStateOf(true) }
    val isExpendedPacingView = remember { mutableStateOf(true) }
    val isExpendedLanguageView = remember { mutableStateOf(true) }
    val isExpendedAvailabilityView = remember { mutableStateOf(true) }

    // Restore the previously applied selections when a reset is requested
    LaunchedEffect(isResetFilter) {
        // The effect reruns only when the key changes. After a true value, onResetFilter has to
        // lead the caller to set the flag back to false, or a later reset request with the same
        // true value will not run the effect again.
        if (isResetFilter) {
            selectedSortByOptionState.value = previousSelectedSortBy
            selectedCreatorsState.value = previousSelectedCreators
            selectedPacingState.value = previousSelectedPacing
            selectedAvailabilityState.value = previousSelectedAvailability
            // The list is cleared before refilling, so it ends up holding exactly the previous
            // codes instead of adding them to the current selection.
            selectedLanguagesListState.clear()
            if (previousLanguageCode.isNotEmpty()) {
                selectedLanguagesListState.addAll(previousLanguageCode.split(","))
            }
            // This is called last, so the caller is notified only after every selection has been
            // restored.
            onResetFilter()
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // This is an empty fixed-height surface that only casts the header shadow.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            elevation = if (shadowVisibility.value) {
                0.dp
            } else {
                5.dp
            },
        ) {
        }

        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(blue05),
            bottomBar = {
                WhoClearAllAndApplyButton(
                    secondaryTextId = R.string.general_clear,
                    primaryTextId = R.string.search_filter_apply,
                    isEnableApplyButton = true,
                    isEnableClearAllButton = true,
                    onClickClearAllButton = remember {
                        // This is remembered without keys, so the action is built once. That still
                        // works because it captures the state holders themselves, which stay the
                        // same instances for this composable's lifetime, not their current values.
                        ResetFiltersAction(
                            selectedLanguagesListState,
                            selectedCreatorsState,
                            selectedPacingState,
                            selectedAvailabilityState,
                            selectedSortByOptionState
                        )
                    },
                    onClickApplyButton = remember(onClickApplyButton) {
                        // This is keyed on onClickApplyButton, so a new callback from the caller
                        // rebuilds the action instead of keeping a stale lambda. The four string
                        // states and the language list are passed as holders, so the values read
                        // at click time are current.
                        ApplyFiltersAction(
                            selectedLanguagesListState,
                            onClickApplyButton,
                            selectedSortByOptionState,
                            selectedCreatorsState,
                            selectedPacingState,
                            selectedAvailabilityState
                        )
                    }
                )
            }
        ) { innerPadding ->

            Column(modifier = Modifier.fillMaxWidth().padding(innerPadding)) {
                // The content gets the same state holders that the bottom-bar actions captured, so
                // edits in the list are exactly what apply and clear act on.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 16.dp,
                        top = innerPadding.calculateTopPadding(),
                        end = 16.dp,
                        bottom = innerPadding.calculateBottomPadding()
                    ),
                    state = scrollState,
                    content = DiscoveryModalBottomSheetLazyColumnContent(
                        discoveryLearningSpaceList = discoveryLearningSpaceList,
                        isExpendedSortByView = isExpendedSortByView,
                        selectedSortBy = selectedSortByOptionState,
                        isShowMoreExpended = isShowMoreExpended,
                        isExpendedCreatorView = isExpendedCreatorView,
                        selectedCreators = selectedCreatorsState,
                        isExpendedPacingView = isExpendedPacingView,
                        selectedPacing = selectedPacingState,
                        isExpendedLanguageView = isExpendedLanguageView,
                        isShowMoreLanguageExpended = isShowMoreLanguageExpended,
                        selectedLanguagesList = selectedLanguagesListState,
                        isExpendedAvailabilityView = isExpendedAvailabilityView,
                        selectedAvailability = selectedAvailabilityState
                    )
                )
            }
        }
    }
}

/**
 * The caller owns the expanded flag and must flip it in onShowMoreExpanded; this view only shows
 * the "show less" text and icon when isExpanded is true and the "show more" ones otherwise.
 */
@Composable
fun ShowMoreView(
    isExpanded: Boolean,
    onShowMoreExpanded: () -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(8.dp)
                .customRippleEffect(onClick = { onShowMoreExpanded() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = if (isExpanded) R.string.hamburger_menu_show_less else R.string.hamburger_menu_show_more),
                style = AcademyTextStyles.textStyleBodyMedium(
                    color = blue500
                )
            )
            // RippleCustomTheme is provided only to the icon's subtree, not to the row that holds
            // the click modifier.
            CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
                Image(
                    modifier = Modifier.padding(start = 8.dp),
                    painter = painterResource(id = if (isExpanded) AcademyIcon.showLess else AcademyIcon.showMore),
                    contentDescription = "Toggle icon",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(color = blue500)
                )
            }
        }
    }
}
