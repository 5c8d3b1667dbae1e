/*
 * Holds the search screen's building blocks. The header feeds query edits, search and reset as
 * events to SearchViewModel. Empty results offer the language filter through a shared bottom-sheet
 * state. A flow collector opens a selected course. The helpers return lambdas or composables so
 * the screen can pass them to lists and buttons.
 */
package org.evlazo.academy.presentation.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.AcademySearchBar
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.composable.WhoButton
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.dashboard.HomeContract
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The search field: typing updates the query, the keyboard's search action and the search icon
 * run the search, closing clears it.
 */
@Composable
internal fun SearchHeader(
    viewModel: SearchViewModel,
    focusManager: FocusManager,
    isKeyboardOpen: MutableState<Boolean>
) {
    // One lambda serves both the keyboard's search key and the search icon, so both send Search
    // and drop focus in the same way.
    val search = {
        viewModel.onEvent(SearchContract.Event.Search)
        focusManager.clearFocus()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AcademyColor.main50)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // A null query is shown as an empty field.
        AcademySearchBar(
            value = viewModel.state.query ?: "",
            onValueChange = { viewModel.onEvent(SearchContract.Event.UpdateQuery(it)) },
            onClose = {
                viewModel.onEvent(SearchContract.Event.ResetSearch)
                focusManager.clearFocus()
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { search() }),
            onFocusChanged = { isKeyboardOpen.value = it },
            searchAction = search
        )
    }
}

/**
 * History rows hand their events straight to the view model.
 */
internal fun searchHistoryClick(viewModel: SearchViewModel): (SearchContract.Event) -> Unit =
    viewModel::onEvent

/**
 * Opens the language filter sheet.
 */
internal fun filterHandler(displayBottomSheet: MutableState<FilterType>): () -> Unit =
    { displayBottomSheet.value = FilterType.Language }

/**
 * Shown when a search returns nothing: a message and a language-filter button.
 */
@Composable
internal fun EmptyResultContent(
    viewModel: SearchViewModel,
    displayBottomSheet: MutableState<FilterType>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.no_results_found),
            style = AcademyTextStyles.textStyleSubTitleMedium(
                textAlign = TextAlign.Center,
                color = AcademyColor.neutral800
            )
        )
        // Enabled only when the query is neither null nor empty.
        WhoButton(
            textId = R.string.search_filter_language,
            onClick = filterHandler(displayBottomSheet),
            enabled = viewModel.state.query.isNullOrEmpty().not()
        )
    }
}

@Composable
internal fun loadingIndicatorItem() = SearchPaddingLoader()

/**
 * Centered spinner shown at the list's end while more results load.
 */
@Composable
internal fun appendLoadingItem() = Box(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    contentAlignment = Alignment.Center
) {
    CircularProgressIndicator()
}

/**
 * Sends UpdateOnClickState to the view model; the snackbar has no state of its own here.
 */
internal fun dismissSearchSnackBar(model: SearchViewModel) =
    model.onEvent(SearchContract.Event.UpdateOnClickState)

/**
 * Opens the reader for the course the view model loaded.
 */
internal class SearchScreenUiEventCollector(
    private val scope: CoroutineScope,
    private val navigator: DestinationsNavigator,
    private val model: SearchViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : FlowCollector<HomeContract.Navigation> {
    override suspend fun emit(value: HomeContract.Navigation) {
        // Without a selected course every event is dropped, whatever its type.
        val course = model.state.selectedCourse ?: return
        // Only OpenVleScreen navigates. The course is read before the launch, so a later change to
        // the selection does not affect this navigation.
        if (value is HomeContract.Navigation.OpenVleScreen) scope.launch {
            org.evlazo.academy.presentation.dashboard.navigateToVLE(
                navigator,
                course,
                MainEventForwarder(mainActivityViewModel)
            )
        }
    }
}
