/*
 * Builds the search screen, which shows paged course results or search history and links its own
 * view model with flags held in the main activity's view model. Several effects watch those shared
 * flags (enroll clicked, show course details, show organization, share course). Each acts once and
 * then resets its flag through an event, so the same value does not fire it again. Results coming
 * back from course details go both to the search model and back to the previous screen. View-model
 * UI events are handled by SearchScreenUiEventCollector, and the list body is built by
 * SearchListContent.
 */
package org.evlazo.academy.presentation.search

import java.util.Locale
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.AcademyTopBar
import org.evlazo.academy.core.designsystem.compoment.ShowEnrollAndUnEnrollSnackBar
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.dashboard.PaddedColumnLoader
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.search.composable.BottomSheetLanguage

@Composable
fun SearchScreen(
    model: SearchViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
    updateList: ResultRecipient<CourseDetailsScreenDestination, CourseNavigationResult>,
    resultNavigator: ResultBackNavigator<MyLearningNavigationResult>,
) {

    // When course details returns a value, its refresh flag is sent to the search model and then
    // passed back to the previous screen with a null second argument. A cancel does nothing.
    updateList.onNavResult { result ->
        when(result){
            NavResult.Canceled -> {

            }
            is NavResult.Value ->{
                model.onEvent(SearchContract.Event.UpdateRefreshState(result.value.isCourseRefreshRequired))
                resultNavigator.setResult(MyLearningNavigationResult(result.value.isCourseRefreshRequired, null))
            }
        }
    }
    
    // Tracks which filter sheet is open, with FilterType.None meaning none. It is handed to
    // SearchListContent so list items can open a sheet, and only Language renders one below.
    val displayBottomSheet = remember {
        mutableStateOf(FilterType.None)
    }

    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    val keyboardIsOpen = remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()

    // derivedStateOf recomposes only when the boolean flips, not on every scroll offset change. It
    // becomes true once item 0 scrolls out of view and the first visible index becomes 1.
    val firstItemHasBeenScrolled =
        remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // This is a snapshot taken on each composition, and most effects below read from it. The
    // enroll effect instead reads hasOverlayState directly.
    val mainActivityState = mainActivityViewModel.hasOverlayState.value
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Keyed on the enroll-clicked flag. When the flag turns true, the stored course id is enrolled
    // and the flag is reset to false. The reset restarts the effect, but the if skips it.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.isEnrollCourseClicked){
        if(mainActivityViewModel.hasOverlayState.value.isEnrollCourseClicked){
            model.onEvent(SearchContract.Event.Enroll(mainActivityViewModel.hasOverlayState.value.enrollCourseId))
            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.CourseEnroll(false))
        }
    }

    // The flag is reset before navigating so that recomposing with the same state cannot navigate
    // twice. If no course is selected, the flag stays set.
    LaunchedEffect(key1 = mainActivityState.shouldShowCourseDetailsPage){
        if(mainActivityState.shouldShowCourseDetailsPage){
            val data = mainActivityState.selectedCourseModel
            if(data != null){
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(false, data))
                navigator.navigate(CourseDetailsScreenDestination(data.id, data.org, data.isGateway))
            }
        }
    }

    // After a successful enrollment, the click state is updated and the main model is asked to
    // show course details. That request triggers the navigation effect above, so enrolling leads
    // to the course page only while a selected course exists.
    LaunchedEffect(key1 = model.state.isEnrollSuccessful){
        if(model.state.isEnrollSuccessful){
            val data = mainActivityState.selectedCourseModel
            if(data!= null){
                model.onEvent(SearchContract.Event.UpdateOnClickState)
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(true, data))
            }
        }
    }

    // Works like the course-details effect, but opens the partner screen for the selected course's
    // org.
    LaunchedEffect(key1 = mainActivityState.shouldShowOrganizationDetailsPage){
        if(mainActivityState.shouldShowOrganizationDetailsPage){
            val data = mainActivityState.selectedCourseModel
            if(data != null){
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldShowOrganizationDetailsPage(false, data))
                navigator.navigate(PartnerScreenDestination(data.org))
            }
        }
    }

    // Builds the share link from a fixed base plus the course id, adding a source query for
    // gateway courses. The flag is reset only after shareCourse has been called.
    LaunchedEffect(key1 = mainActivityState.shouldShareCourse){
        if(mainActivityState.shouldShareCourse){
            val data = mainActivityState.selectedCourseModel
            if(data != null){
                val baseUrl = "https://academy.example/coursewares/"
                val courseUrl = if(data.isGateway) "${baseUrl}${data.id}?source=gateway" else "$baseUrl${data.id}"
                shareCourse(context, courseUrl)
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldShareCourse(false, data))
            }
        }
    }

    // Back first closes the bottom sheet flagged in the main state. The back stack is popped only
    // when no sheet is shown.
    BackHandler(
        onBack = {
            if(mainActivityState.shouldShowBottomSheet){
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(false))
            }else{
                navigator.popBackStack()
            }
        }
    )

    // Runs once while this screen stays in composition and sends the default locale's language
    // code, for example "en", to the model.
    LaunchedEffect(Unit) {
        model.onEvent(SearchContract.Event.SetCurrentLocaleLanguageCode(Locale.getDefault().language))
    }

    // scaffoldState is remembered, so collection starts once and lasts as long as the composition.
    // Each event is handled with the screen's scope, the navigator and both view models.
    LaunchedEffect(scaffoldState) {
        model.uiEvent.collect(SearchScreenUiEventCollector(scope, navigator, model, mainActivityViewModel))
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        scaffoldState = scaffoldState,
        topBar = {
            Box(modifier = Modifier
                .height(56.dp)
                .padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                AcademyTopBar(
                    title = AnnotatedString(stringResource(id = R.string.general_search)),
                    userProfile = model.state.userProfile,
                    resultNavigator = resultNavigator,
                    navigator = navigator,
                    isBackEnabled = true,
                    isSearchEnabled = false
                )
            }
        },
        snackbarHost = {
            ShowEnrollAndUnEnrollSnackBar(
                snackBarHost = it,
                isEnrollSuccessful = model.state.isEnrollSuccessful,
                isEnrollFailed = model.state.isEnrollFailed,
                isUnknownIssue = model.state.isUnknownIssue,
                onDismiss = {
                    dismissSearchSnackBar(model = model)
                }
            )
        },
        content = { padding ->

            val courses = model.state.filteredCourses.collectAsLazyPagingItems()

            val shouldShowLoader = !model.state.showSearchHistory &&
                    courses.loadState.refresh is LoadState.Loading

            val courseDataNotEmpty = courses.itemCount > 0

            val shouldShowNoCourseMessage = courses.loadState.refresh is LoadState.NotLoading &&
                    !model.state.showSearchHistory && !courseDataNotEmpty

            val shouldShowSearchHistory = model.state.showSearchHistory

            LazyColumn(
                modifier = Modifier
                    .background(AcademyColor.main50)
                    .fillMaxSize()
                    .padding(paddingValues = padding), state = listState
            ) {
                // Decides what the list shows. The loader appears only while a refresh is loading
                // and history is hidden. The empty message appears only once refresh is not
                // loading, no items exist and history is hidden. SearchListContent returns a
                // function that is applied to this LazyColumn's scope.
                SearchListContent(
                    shouldShowSearchHistory,
                    model,
                    focusManager,
                    shouldShowNoCourseMessage,
                    shouldShowLoader,
                    courseDataNotEmpty,
                    courses,
                    keyboardIsOpen,
                    displayBottomSheet,
                    mainActivityViewModel,
                    scope,
                    navigator
                ).invoke(this)
            }
        }
    )

    // Runs on every recomposition while the list is scrolled past its first item, so focus is
    // dropped as soon as the user scrolls.
    if(firstItemHasBeenScrolled.value){
        focusManager.clearFocus()
    }

    // Only Language opens a sheet. The chosen code goes to the model through SetLanguage, and the
    // trailing lambda closes the sheet by resetting to None.
    when(displayBottomSheet.value){
        FilterType.Language -> {
            BottomSheetLanguage(previousLanguageCode = model.state.languageCode, setLanguage = {code ->
                model.onEvent(SearchContract.Event.SetLanguage(code))
            }) {
                displayBottomSheet.value = FilterType.None
            }
        }
        else -> {
            //no-op
        }
    }
}

/**
 * Full-size placeholder with 16dp horizontal padding and top-aligned content, delegating to
 * PaddedColumnLoader with 15.
 */
@Composable
fun SearchPaddingLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaddedColumnLoader(15)
    }
}
