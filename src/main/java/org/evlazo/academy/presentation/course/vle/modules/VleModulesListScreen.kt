/*
 * Shows the module index of a course as a screen that hands a chosen unit back to the screen that
 * opened it. VleModulesListScreen reads the state of the shared CourseDetailViewModel and picks
 * what to draw: a loading view, or the section list built by CreateList for an enrolled course.
 * CreateList lays out a top bar with a back arrow and a lazy list of CourseChaptersCard items, one
 * per course section. Tapping a section header sends an expand event to the view model, whose
 * state then drives the cards on the next recomposition. Picking a unit pops this screen and
 * delivers its SequenceUnitId through the ResultBackNavigator.
 */
package org.evlazo.academy.presentation.course.vle.modules

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.course.detail.CourseDetailContract
import org.evlazo.academy.presentation.course.detail.CourseDetailViewModel
import org.evlazo.academy.presentation.course.enrolled.CourseChaptersCard
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Entry composable whose branch order matters: isLoading is checked first and isError second, so
 * the course list appears only once both flags are false and a course is present.
 */
@Composable
fun VleModulesListScreen(
    model: CourseDetailViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<SequenceUnitId>,
) {
    // With enabled set to false this handler never runs, so the system back press uses default
    // navigation and returns no result.
    BackHandler(false) {
        resultNavigator.navigateBack(onlyIfResumed = true)
    }

    when {
        model.state.isLoading -> {
            LoadingScreen()
        }

        model.state.isError -> {
            LoadingScreen()
        }

        // A loaded course that is not enrolled matches this branch but draws nothing, leaving the
        // screen blank.
        model.state.course != null -> {
            if (model.state.course?.isEnrolled == true) {
                CreateList(model.state.course!!, resultNavigator, model)
            }
        }
    }
}

/**
 * Builds the scaffolded section list for an already loaded, enrolled course; viewModel supplies
 * per-section expand state, the current unit and the profile picture, and receives expand clicks.
 */
@Composable
fun CreateList(
    course: CourseDetailModel,
    resultNavigator: ResultBackNavigator<SequenceUnitId>,
    viewModel: CourseDetailViewModel
) {
    val layoutDirection = LocalLayoutDirection.current
    // Landscape widens the start inset of the top bar and both side insets of the list to 80dp.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Remembered across recompositions so the scroll position holds while expand clicks rebuild
    // the cards.
    val listState = rememberLazyListState()
    Scaffold(
        modifier = Modifier,
        topBar = {
            Card(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = Color.White,
                elevation = 8.dp
            ) {
                Row(
                    modifier = Modifier
                        .height(56.dp)
                        .padding(
                            start = if (isLandscape) 80.dp else 20.dp,
                            end = 20.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back arrow pops the screen with no result; onlyIfResumed ignores taps that
                    // arrive after this destination has stopped being resumed, such as a second
                    // quick tap.
                    Image(
                        painter = painterResource(AcademyIcon.arrowBack),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                resultNavigator.navigateBack(onlyIfResumed = true)
                            }
                    )
                    Text(
                        text = stringResource(id = R.string.module_index),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = AcademyTextStyles.textStyleBodyRegular(
                            color = gray700
                        )
                    )
                }
            }
        },
    ) { paddingValues ->
        val topPadding = paddingValues.calculateTopPadding()
        val bottomPadding = paddingValues.calculateBottomPadding()
        // In landscape a fixed 80dp replaces the Scaffold's start and end padding; in portrait the
        // Scaffold values pass through, resolved for the current layout direction.
        val startPadding =
            if (isLandscape) 80.dp else paddingValues.calculateStartPadding(layoutDirection)
        val endPadding =
            if (isLandscape) 80.dp else paddingValues.calculateEndPadding(layoutDirection)
        Box(
            modifier = Modifier
                .padding(
                    start = startPadding,
                    top = topPadding,
                    end = endPadding,
                    bottom = bottomPadding
                )
                .background(blue05)
        ) {
            // The padding comes after the white background, so the 16dp gap inside the list is
            // also white.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(16.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(
                    space = 16.dp,
                    alignment = Alignment.Top,
                ),
                horizontalAlignment = Alignment.Start,

                ) {
                // The state is read once here and shared by every card built in this pass.
                val state = viewModel.state

                // The index is zero-based, so index + 1 numbers the sections from 1: the third
                // section, index 2, is shown as 3. Unit selection pops the screen with the chosen
                // SequenceUnitId as the result, and unlike the back arrow it does not pass
                // onlyIfResumed.
                itemsIndexed(course.sections) { index, section ->
                    CourseChaptersCard(
                        course = course,
                        section = section,
                        index = index + 1,
                        isEnrolled = course.isEnrolled,
                        unitId = state.unitId,
                        userProfilePicUrlString = state.userProfile?.profilePic,
                        sectionExpandState = state.sectionExpandStateList,
                        onSectionSelected = {
                            viewModel.onEvent(
                                CourseDetailContract.Event.OnSectionExpandClick(
                                    it
                                )
                            )
                        },
                        onUnitSelect = { sequenceUnitId ->
                            resultNavigator.navigateBack(
                                result = sequenceUnitId
                            )
                        }
                    )

                }
            }
        }
    }
}
