/*
 * Shows the learner's downloaded courses and lets them delete several at once, working with two
 * view models. The offline view model supplies the list and loading flags and receives delete
 * requests. The main-activity view model holds shared overlay state: a bottom sheet and one-shot
 * flags for opening course details, opening an organization page, sharing a course or deleting a
 * course. Each flag is watched by its own LaunchedEffect, which acts on the selected course and
 * then sets the flag back to false. Selection mode lives in a local remembered boolean, while each
 * course's checked state lives in a mutable state on its CourseDetailModel, so the top bar, list
 * and delete button all stay in sync.
 */
package org.evlazo.academy.presentation.learning.offline

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.charcoal80
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.FileUtil

@Composable
fun MyOfflineCourseScreen(
    model: MyLearningOfflineViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator
) {
    // The same list state is handed to the LazyColumn below, so the header shadow follows how far
    // the list has scrolled.
    val lazyListState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the result of shouldAnimateHeader changes, not
    // on every scroll pixel.
    val shadowVisibility by remember {
        derivedStateOf { shouldAnimateHeader(lazyListState) }
    }

    val coroutineScope = rememberCoroutineScope()

    // The key true never changes, so collection starts once when the screen enters composition and
    // is not restarted on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(true) {
        model.uiEvent.collect(
            MyOfflineCourseEventCollector(
                coroutineScope,
                navigator,
                model,
                mainActivityViewModel
            )
        )
    }

    val context = LocalContext.current

    // Kept as a State object rather than a plain delegate so the same instance can be passed to
    // OfflineCourseLazyColumnContent, which can then read and change selection mode.
    val isEnableCheckBoxState = remember { mutableStateOf(false) }
    var isEnableCheckBox by isEnableCheckBoxState

    val state = model.state
    val offlineCourseList = state.offlineCourse
    // Reading .value here subscribes this composable to the overlay state, so every flag change
    // below triggers recomposition and restarts the keyed effects.
    val mainActivityState = mainActivityViewModel.hasOverlayState.value

    // Back first closes an open bottom sheet and only pops the screen when no sheet is shown; if
    // the sheet is shown but its type is null, the press is consumed with no effect.
    BackHandler {
        if (mainActivityState.shouldShowBottomSheet) {
            mainActivityState.bottomSheetType?.let { type ->
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.UpdateBottomSheetState(
                        false,
                        type
                    )
                )
            }
        } else navigator.popBackStack()
    }

    // Keyed on the flag, so the effect reruns each time it flips; only the true value does any
    // work.
    LaunchedEffect(mainActivityState.shouldShowCourseDetailsPage) {
        if(mainActivityState.shouldShowCourseDetailsPage) {
            // Captured before the reset event below, because that event passes false for this
            // value and the navigation must use what was requested.
            val shouldStartDownloading = mainActivityState.shouldStartDownloading
            mainActivityState.selectedCourseModel?.let {
                // The flag is cleared before navigating, so coming back to this screen, which
                // re-enters composition with the current state, does not open the details page a
                // second time.
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(
                        false,
                        it, false
                    )
                )
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseId = it.id,
                        org = it.org,
                        isGateway = it.isGateway,
                        shouldStartDownloading = shouldStartDownloading
                    )
                )
            }
        }
    }

    // Same clear-then-navigate pattern as the details page, using only the selected course's org.
    LaunchedEffect(mainActivityState.shouldShowOrganizationDetailsPage) {
        if(mainActivityState.shouldShowOrganizationDetailsPage) {
            mainActivityState.selectedCourseModel?.let {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShowOrganizationDetailsPage(false, it)
                )
                navigator.navigate(
                    PartnerScreenDestination(org = it.org)
                )
            }
        }
    }

    LaunchedEffect(mainActivityState.shouldShareCourse) {
        if(mainActivityState.shouldShareCourse) {
            // Gateway courses get an extra source query; for example id 42 gives the base path
            // plus "42?source=gateway", while a non-gateway course gives the base path plus "42".
            mainActivityState.selectedCourseModel?.let { course ->
                val deepLinkUrl: String = if (course.isGateway) {
                    StringBuilder(
                        "https://academy.example/coursewares/",
                    ).append("${course.id}?").append("source=gateway").toString()
                } else {
                    StringBuilder(
                        "https://academy.example/coursewares/",
                    ).append("${course.id}").toString()
                }
                shareCourse(
                    context = context,
                    shareUrl = deepLinkUrl
                )

                // Reset after the share sheet is started, so the effect does not share again when
                // the flag key is next read as true.
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShareCourse(
                        false,
                        course
                    )
                )
            }
        }
    }

    // The delete is carried out by the offline view model; the main-activity view model only
    // raises and clears the request flag.
    LaunchedEffect(mainActivityState.shouldDeleteOfflineCourse) {
        if(mainActivityState.shouldDeleteOfflineCourse) {
            mainActivityState.selectedCourseModel?.let { courseModel ->
                model.onEvent(
                    MyLearningOfflineContract.Event.DeleteOfflineCourse(
                        courseModel
                    )
                )
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldDeleteOfflineCourse(false, courseModel))
            }
        }
    }

    // The trash icon only appears when there is something to delete; closing selection mode also
    // unchecks every course so no hidden selection survives.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(color = blue05),
        topBar = {
            OfflineCourseTopBar(
                shadowVisibility = shadowVisibility,
                isEnableCheckBox = isEnableCheckBox,
                isTrashIconVisible = offlineCourseList.isNotEmpty(),
                title = stringResource(id = R.string.my_learning_section_downloads),
                navigationBackClick = { navigator.popBackStack() },
                clickDeleteIcon = { isEnableCheckBox = true },
                clickOnClose = {
                    isEnableCheckBox = false
                    updateCheckBox(offlineCourseList, false)
                },
                clickOnSelectAll = { updateCheckBox(offlineCourseList, true) }
            )
        },
        bottomBar = {
            val isVisible = offlineCourseList.any { it.isCheckedDeletedCourseInOfflineMode.value }
            if (isVisible) {
                // Rebuilt on every composition of the bottom bar; reading each
                // isCheckedDeletedCourseInOfflineMode.value means any checkbox change recomposes
                // this block and updates the total.
                val courseList = arrayListOf<CourseModel>()
                var totalEstimatedSize = 0L
                offlineCourseList.forEach {
                    if (it.isCheckedDeletedCourseInOfflineMode.value) {
                        // The total is the sum of the on-disk sizes of the checked courses, looked
                        // up by course id; for example two checked courses of 10 MB and 5 MB give
                        // 15 MB in the label.
                        totalEstimatedSize += FileUtil.getSizeOfFile(context, it.courseId)
                        courseList.add(it.toCourse())
                    }
                }

                // The label is the general delete string followed by the formatted total in
                // parentheses, and the button is always enabled because it only exists while at
                // least one course is checked.
                DeletedButton(
                    buttonLabel = stringResource(id = R.string.general_delete) + " (" + FileUtil.formatFileSize(totalEstimatedSize) + ")",
                    isEnable = true,
                    onClick = deleteOfflineCoursesClick(courseList, model)
                )
            }
        }
    ) {
        // The spinner takes precedence over everything else; the list or empty screen is only
        // considered once loading ends.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Only this branch applies the Scaffold's inner padding; the empty screen fills the
            // whole area itself.
            if (offlineCourseList.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(it)
                        .background(
                            color = blue05
                        )
                        .padding(
                            horizontal = 16.dp
                        )
                        .fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        vertical = 8.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        space = 24.dp,
                        alignment = Alignment.Top
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The helper returns a LazyListScope extension, which is invoked here on the
                    // LazyColumn's scope so its items are emitted into this list.
                    OfflineCourseLazyColumnContent(
                        offlineCourseList = offlineCourseList,
                        context = context,
                        isEnableCheckBox = isEnableCheckBoxState,
                        mainActivityViewModel = mainActivityViewModel,
                        myLearningOfflineViewModel = model
                    ).invoke(this)

                }
            } else {
                // An empty list without showEmptyScreen leaves the content area blank.
                if (state.showEmptyScreen) {
                    MyLearningOnlineEmptyScreen()
                }
            }
        }
    }
}

/**
 * Writes the same value into every course's mutable state, which recomposes the checkboxes and the
 * delete button; an empty list does nothing.
 */
private fun updateCheckBox(offlineCourseList: List<CourseDetailModel>, isChecked: Boolean) {
    offlineCourseList.forEach { it.isCheckedDeletedCourseInOfflineMode.value = isChecked }
}

/**
 * The bar has three layouts: back and title when there is nothing to delete; back, title and a
 * delete icon when courses exist; and select-all, a spacer and a close icon in selection mode. The
 * delete icon enters selection mode and the close icon leaves it, both through callbacks owned by
 * the caller.
 */
@Composable
fun OfflineCourseTopBar(
    shadowVisibility: Boolean,
    isEnableCheckBox: Boolean = false,
    isTrashIconVisible: Boolean = false,
    title: String,
    navigationBackClick: () -> Unit,
    clickDeleteIcon: () -> Unit,
    clickOnClose: () -> Unit,
    clickOnSelectAll: () -> Unit
) {
    // Flat and tinted when shadowVisibility is true, white with a 5 dp shadow when it is false.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = blue05)
            .height(56.dp),
        color = if (shadowVisibility) blue05
        else Color.White,
        elevation = if (!shadowVisibility) 5.dp else 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Built before the branch but used only in the non-selection layout.
            val backButtonModifier = Modifier
                .customRippleEffect(
                    onClick = {
                        navigationBackClick()
                    }
                )
                .padding(8.dp)

            // Selection mode needs both flags, so with an empty list the normal back-and-title
            // layout shows even if selection mode is still set.
            if (isTrashIconVisible && isEnableCheckBox) {
                Image(
                    modifier = Modifier
                        .customRippleEffect(
                            onClick = {
                                clickOnSelectAll()
                            }
                        )
                        .padding(8.dp),
                    painter = painterResource(id = AcademyIcon.selectAll),
                    contentDescription = "Select All"
                )
                // Pushes the close icon to the far end, taking the place the weighted title fills
                // in the other layout.
                Spacer(modifier = Modifier.weight(weight = 1f))
            } else {
                Image(
                    modifier = backButtonModifier,
                    painter = painterResource(id = AcademyIcon.back),
                    contentDescription = "Back"
                )
                // The 56 dp end padding reserves room so the title does not run under the trailing
                // icon.
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(end = 56.dp),
                    text = title,
                    style = AcademyTextStyles.textStyleBodyRegular(
                        textAlign = TextAlign.Start,
                        color = charcoal80
                    ),
                )
            }

            // Nothing is drawn at the end when the list is empty, so the bar then shows only back
            // and title.
            if (isTrashIconVisible) {
                if (isEnableCheckBox) {
                    Image(
                        modifier = Modifier
                            .customRippleEffect(
                                onClick = {
                                    clickOnClose()
                                }
                            )
                            .padding(8.dp),
                        painter = painterResource(id = AcademyIcon.crossMark),
                        contentDescription = "Close",
                        colorFilter = ColorFilter.tint(blue700)
                    )
                } else {
                    Image(
                        modifier = Modifier
                            .customRippleEffect(
                                onClick = {
                                    clickDeleteIcon()
                                }
                            )
                            .padding(8.dp),
                        painter = painterResource(id = AcademyIcon.deleteIcon),
                        contentDescription = "Delete",
                        colorFilter = ColorFilter.tint(blue700)
                    )
                }
            }
        }
    }
}

/**
 * Shown when no courses are downloaded: a cloud download icon, a headline and an explanation,
 * centered vertically with 16 dp between them.
 */
@Composable
fun MyLearningOnlineEmptyScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = blue05)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        Image(
            painter = painterResource(id = AcademyIcon.cloudDownload),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            colorFilter = ColorFilter.tint(blue500)
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.never_be_without_learning),
            style = AcademyTextStyles.textStyleSubTitleLarge(
                textAlign = TextAlign.Center,
                color = black70
            )
        )
        // textAlign is set both directly and in the style; the direct argument takes precedence in
        // Text.
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.download_courses_so_you_ll_never_be_without_something_new_to_learn_even_offline),
            style = AcademyTextStyles.textStyleBodyRegular(
                textAlign = TextAlign.Center,
                color = gray700
            )
        )
    }
}
