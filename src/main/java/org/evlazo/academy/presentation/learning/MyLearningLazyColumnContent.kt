/*
 * Builds the item list of the learning screen's lazy column, adding rows in a fixed order: a top
 * spacer, optional achievements, the enrolled courses, an optional task list, an optional
 * downloads and archive section, and a bottom spacer. The class is a function object over
 * LazyListScope, so an instance can be passed directly as a LazyColumn content lambda. Most inputs
 * are plain values fixed when the object is built. isLoading and viewModel.state are read each
 * time the list is built, and viewModel.state is read again inside items and click handlers. Every
 * navigation goes through the one shared navigator, and award confirmation is forwarded as an
 * event to the main activity view model.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.GeneralInformationScreenDestination
import org.evlazo.academy.presentation.destinations.LearningInterestScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningListScreenDestination
import org.evlazo.academy.presentation.destinations.MyOfflineCourseScreenDestination

internal class MyLearningLazyColumnContent(
    private val awardsSummaryModel: AwardsSummaryModel?,
    private val isNetworkConnected: Boolean,
    private val viewModel: MyLearningViewModel,
    private val archiveCount: Int,
    private val navigator: DestinationsNavigator,
    private val isDownloadEnabled: Boolean,
    private val courseCount: Int,
    private val courses: List<CourseModel>,
    private val courseLoading: State<Boolean>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val isLoading: State<Boolean>,
    ) : Function1<LazyListScope, Unit> {
    /**
     * Each call adds a fresh set of items to the given scope, so it relies on the caller invoking
     * it once per content build.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Both conditions are needed: a loaded summary is still hidden while offline, and being
        // online shows nothing until a summary exists.
        if (awardsSummaryModel != null && isNetworkConnected) {
            lazyColumn.item {
                with(AchievementsItem(
                    navigator = navigator,
                    viewModel = viewModel,
                )) { Content() }
            }
        }
        // Added unconditionally, so the course section stays visible offline; it handles
        // connectivity and loading itself through the flags passed in.
        lazyColumn.item {
            with(EnrolledCoursesItem(
                isNetworkConnected = isNetworkConnected,
                isDownloadEnabled = isDownloadEnabled,
                courseCount = courseCount,
                courses = courses,
                viewModel = viewModel,
                navigator = navigator,
                courseLoading = courseLoading,
                mainActivityViewModel = mainActivityViewModel,
            )) { Content() }
        }
        // Offline, the list ends after the course item and the bottom spacer: no tasks and no
        // downloads or archive section.
        if (isNetworkConnected) {
            // The task list waits until loading finishes and then also needs shouldMyTaskView,
            // while the section below only checks its counts.
            if (!isLoading.value) {
                if (viewModel.state.shouldMyTaskView) {
                    lazyColumn.item {
                        // State flags are passed under different names: profile comes from
                        // shouldMyTaskEnrolled, syllabus from shouldShowNextCourseAvailable and
                        // completion from shouldAwardNameConfirmation.
                        MyLearningTasksList(
                            shouldMyTaskProfile = viewModel.state.shouldMyTaskEnrolled,
                            shouldMyTaskSyllabus = viewModel.state.shouldShowNextCourseAvailable,
                            shouldMyTaskCompletion = viewModel.state.shouldAwardNameConfirmation,
                            shouldMyTaskProfileUrl = viewModel.state.shouldMyTaskProfileUrl,
                            shouldMyTaskLearnInterests = viewModel.state.shouldMyTaskLearnInterests,
                            onLearningInterest = remember(navigator) { {
                                // Wrapped in remember keyed on navigator, so the same lambda
                                // instance is reused across recompositions until the navigator
                                // changes.
                                navigator.navigate(
                                    LearningInterestScreenDestination
                                )
                            } },
                            onGeneralInformation = remember(navigator) {
                                { navigator.navigate(GeneralInformationScreenDestination) }
                            },
                            onDiscoveryList = remember(navigator) {
                                { navigator.navigate(DiscoveryListScreenDestination()) }
                            },
                            onAwardNameConfirmation = {
                                (viewModel.state.userProfile)?.let {
                                    // Only fires when the user profile is loaded; with a null
                                    // profile the click does nothing.
                                    mainActivityViewModel.onEvent(
                                        MainActivityContract.MainActivityEvents.AwardNameConfirmationWithShowBottomSheet(
                                            it, true,
                                            if (viewModel.state.awardNameConfirmation.isNotEmpty()) {
                                                // A non-empty awardNameConfirmation picks the plain
                                                // confirmation sheet.
                                                BottomSheetType.AWARD_NAME_CONFIRMATION
                                            } else {
                                                // An empty awardNameConfirmation picks the edit
                                                // variant instead, for example when no name is
                                                // stored yet.
                                                BottomSheetType.AWARD_EDIT_NAME_CONFIRMATION
                                            }
                                        )
                                    )
                                }
                            },
                        )
                    }
                }
            }

            // Either count being positive is enough: 0 offline courses and 2 archived ones still
            // shows the section.
            if (viewModel.state.offlineCourseCount > 0 || archiveCount > 0) {
                lazyColumn.item {
                    // The click handler is remembered with archiveCount as a key, so a changed
                    // count rebuilds it and the archive destination receives the current value.
                    MoreList(
                        archiveCount = archiveCount,
                        isDownload = isDownloadEnabled,
                        downloadCount = viewModel.state.offlineCourseCount,
                        onMoreItemClick = remember(navigator, archiveCount) {
                            { moreItemType: MoreLearningSectionsItemType ->
                                when (moreItemType) {
                                    // Downloads opens the offline course screen with no arguments.
                                    MoreLearningSectionsItemType.Downloads -> {
                                        navigator.navigate(
                                            MyOfflineCourseScreenDestination,
                                        )
                                    }

                                    // Archived opens the generic list screen with the "ARCHIVED"
                                    // key and the archive count; any other item type is ignored.
                                    MoreLearningSectionsItemType.Archived -> {
                                        navigator.navigate(
                                            MyLearningListScreenDestination(
                                                "ARCHIVED",
                                                archiveCount
                                            )
                                        )
                                    }

                                    else -> Unit
                                }
                            }
                        },
                    )
                }
            }
        }
        // Always added last, after every conditional section.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
