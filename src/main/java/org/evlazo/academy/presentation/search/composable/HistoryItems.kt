/*
 * Builds the search screen's history list: an extension on the lazy list scope adds a row per
 * saved search, and each row turns taps into search contract events for the caller. Tapping the
 * row sends the entry's text as a selection, while its close icon sends the entry's id for
 * deletion. The list wrapper forwards each event first and only then clears focus.
 */
package org.evlazo.academy.presentation.search.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.search.SearchContract
import org.evlazo.academy.util.AcademyTextStyles

fun LazyListScope.historySearchItems(
    searchState: SearchContract.State,
    focusManager: FocusManager,
    onEvent: (SearchContract.Event) -> Unit
) {

    if (searchState.searchHistory.isEmpty()) {
        item {
        }
    } else {
        item {
        }

        // One row per history entry, in list order. Passing true to clearFocus forces focus off
        // the focused component even if it would otherwise keep it.
        items(searchState.searchHistory) { searchHistoryModel ->
            SearchTextItem(
                searchTextId = searchHistoryModel.id,
                searchText = searchHistoryModel.searchText,
                onEvent = {
                    onEvent(it)
                    focusManager.clearFocus(true)
                }
            )
        }
    }
}

@Composable
fun SearchTextItem(
    searchTextId: Int,
    searchText: String,
    onEvent: (SearchContract.Event) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable {
                // Selection carries the displayed text, while deletion below uses the numeric id,
                // so two entries with the same text are still deleted separately.
                onEvent(SearchContract.Event.HistoryItemSelected(searchText))
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(AcademyIcon.history),
            contentDescription = null,
            tint = AcademyColor.neutral700
        )

        Text(
            searchText,
            modifier = Modifier.weight(.8f),
            maxLines = 2,
            style = AcademyTextStyles.textStyleBodyRegular(
                TextAlign.Start,
                color = gray700
            )
        )

        // This clickable sits inside the row's clickable, so a tap on the icon is handled here and
        // sends only the delete event, not a selection.
        Icon(painterResource(AcademyIcon.close),
            contentDescription = null,
            modifier = Modifier.clickable {
                onEvent(SearchContract.Event.DeleteSearchHistory(searchTextId))
            }
        )
    }
}

/**
 * Wraps an empty content block in the app theme.
 */
@Composable
fun SearchItemPreview() {
    WHOAcademyTheme(
        content = {

        }
    )
}
