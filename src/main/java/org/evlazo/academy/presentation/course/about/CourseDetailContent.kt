package org.evlazo.academy.presentation.course.about

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import org.evlazo.academy.core.designsystem.util.LocalNinetyTwoPercentScreenWidth
import org.evlazo.academy.core.designsystem.util.LocalSeventyEightPercentScreenWidth
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId

/**
 * Renders the course detail screen as one vertical list whose rows depend on two flags: whether
 * the promo video is in full screen and whether the screen was reached through course detail
 * navigation. In full screen only the video row is emitted. Otherwise the title, info, overview,
 * divider, tabbed overview, summary and second divider rows follow the video. Recommendations and
 * a closing row are added only when isCourseDetailNavigation is true. Callbacks are only forwarded
 * here and never invoked.
 */
@Composable
fun CourseDetailContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    course: CourseDetailModel,
    credentialsCount: Int,
    modulesCount: Int,
    unitsCount: Int,
    effortTime: String,
    userProfilePicUrlString: String?,
    isCourseDetailNavigation: Boolean,
    isMoreLearningCoursesLoading: Boolean = false,
    isPromoVideoInFullScreen: Boolean = false,
    isPromoVideoPlayed: Boolean = false,
    moreLearningCourses: List<CourseModel> = emptyList(),
    openCourseDetailsDialog: () -> Unit,
    onModulesUnitClick: (SequenceUnitId) -> Unit,
    onRecommendedCourseClick: ((courserId: String, courseName: String, isAccessible: Boolean) -> Unit)? = null,
    onRecommendedCourseLonPress: (CourseModel) -> Unit = {},
    onFullScreenModeClick: ((Boolean) -> Unit)? = null,
    videoCurrentTime: ((Float, Boolean) -> Unit)? = null,
    getCurrentTime: (() -> Float)? = null,
    onPlayClick: (() -> Unit)? = null,
    tabList: List<CourseDetailTab> = emptyList(),
    courseDetailTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit,
    learningSpaceCourseSummaryDataModel: LearningSpaceCourseSummaryModel? = null,
    openBottomSheet: () -> Unit,
    popBack: () -> Unit,
    courseOverviewDataModel: CourseOverviewModel? = null,
    hasOverview: Boolean? = null,
    sectionExpandState: List<Boolean> = emptyList(),
    onSectionSelected: ((index: Int) -> Unit)? = null
) {
    // Read so that start and end padding resolve to the correct physical side in right-to-left
    // layouts.
    val layoutDirection = LocalLayoutDirection.current
    val orientation = LocalConfiguration.current.orientation
    // Only ORIENTATION_LANDSCAPE counts as landscape, so portrait and undefined orientations both
    // take the portrait width below.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    // Chooses between the two composition-local widths by orientation. The result is used only
    // through lazyRowModifier, which reaches the tabbed overview row alone.
    val rowWidth: Dp = if (isLandscape) LocalSeventyEightPercentScreenWidth.current else LocalNinetyTwoPercentScreenWidth.current
    val lazyRowModifier = Modifier.width(rowWidth)

    // The caller's padding applies only outside full screen. In full screen the box fills the
    // whole screen and paddingValues is ignored, so the video is not inset.
    Box(
        modifier = if (!isPromoVideoInFullScreen) {
            // Each side is resolved separately, so the current layout direction decides whether
            // start maps to the left or the right.
            Modifier.padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection),
                bottom = paddingValues.calculateBottomPadding()
            )
        } else Modifier.fillMaxSize()
    ) {
        // listState comes from the caller, so the caller owns the scroll position and can read or
        // drive it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(blue05),
            state = listState
        ) {
            // The title row is dropped while the promo video is in full screen.
            if (!isPromoVideoInFullScreen) {
                item {
                    CourseTitleItem(
                        course = course,
                        isCourseDetailNavigation = isCourseDetailNavigation,
                        isLandscape = isLandscape
                    )
                }
            }

            // This is the only row emitted in both modes, so in full screen it is the first and
            // only item of the list.
            item {
                // Optional callbacks are wrapped in holder types before being passed on, and nulls
                // are handed to those wrappers as they are.
                CourseDetailVideoItem(
                    isPromoVideoPlayed = isPromoVideoPlayed,
                    isCourseDetailNavigation = isCourseDetailNavigation,
                    isLandscape = isLandscape,
                    course = course,
                    onPlayClick = PlayClickAction(onPlayClick),
                    isPromoVideoInFullScreen = isPromoVideoInFullScreen,
                    videoCurrentTime = VideoCurrentTimeListener(videoCurrentTime),
                    getCurrentTime = CurrentTimeProvider(getCurrentTime),
                    onFullScreenModeClick = FullScreenModeClickListener(onFullScreenModeClick)
                )
            }

            // Every row from here down belongs to the normal layout and disappears when the video
            // goes full screen.
            if (!isPromoVideoInFullScreen) {
                item {
                    CourseDetailInfoItem(
                        isCourseDetailNavigation = isCourseDetailNavigation,
                        isLandscape = isLandscape,
                        openCourseDetailsDialog = OpenCourseDetailsDialogAction(openCourseDetailsDialog),
                        credentialsCount = credentialsCount,
                        effortTime = effortTime,
                        modulesCount = modulesCount,
                        unitsCount = unitsCount,
                        course = course
                    )
                }

                item {
                    // This call takes only the flags and the overview data. The later call with
                    // tabs and lazyRowModifier resolves to a different overload of the same name.
                    CourseOverviewItem(
                        isCourseDetailNavigation = isCourseDetailNavigation,
                        isLandscape = isLandscape,
                        hasOverview = hasOverview,
                        courseOverviewDataModel = courseOverviewDataModel,
                        course = course
                    )
                }

                // Separates the overview block from the tabbed content that follows.
                item {
                    CourseDetailDividerItem(
                        isCourseDetailNavigation = isCourseDetailNavigation,
                        isLandscape = isLandscape
                    )
                }

                item {
                    // Tab selection and section expansion are state owned by the caller.
                    // courseDetailTab marks the current tab, sectionExpandState is passed through
                    // as given, and onSectionSelected reports a section index back up to the
                    // caller.
                    CourseOverviewItem(
                        course = course,
                        lazyRowModifier = lazyRowModifier,
                        isLandscape = isLandscape,
                        userProfilePicUrlString = userProfilePicUrlString,
                        onModulesUnitClick = onModulesUnitClick,
                        tabList = tabList,
                        courseDetailTab = courseDetailTab,
                        onTabClick = onTabClick,
                        courseOverviewDataModel = courseOverviewDataModel,
                        hasOverview = hasOverview,
                        sectionExpandState = sectionExpandState,
                        onSectionSelected = onSectionSelected
                    )
                }

                item {
                    // learningSpaceCourseSummaryDataModel defaults to null. popBack and
                    // openBottomSheet are wrapped before being passed down, in the same way as the
                    // video callbacks.
                    CourseDetailSummaryItem(
                        learningSpaceCourseSummaryDataModel = learningSpaceCourseSummaryDataModel,
                        isCourseDetailNavigation = isCourseDetailNavigation,
                        isLandscape = isLandscape,
                        popBack = PopBackCallback(popBack),
                        openBottomSheet = OpenBottomSheetCallback(openBottomSheet)
                    )
                }

                item {
                    CourseDetailDividerItem(
                        isCourseDetailNavigation = isCourseDetailNavigation,
                        isLandscape = isLandscape
                    )
                }

                // When this flag is false the list ends at the second divider, and neither the
                // recommendations nor the closing row is emitted.
                if (isCourseDetailNavigation) {
                    item {
                        // A null click handler is replaced by a no-op that takes all three
                        // arguments, so the section always receives a non-null callback. Long
                        // presses have their own default no-op in the parameter list.
                        RecommendedCoursesSection(
                            isMoreLearningCoursesLoading = isMoreLearningCoursesLoading,
                            moreLearningCourses = moreLearningCourses,
                            onRecommendedCourseClick = onRecommendedCourseClick ?: { _, _, _ -> },
                            onRecommendedCourseLonPress = onRecommendedCourseLonPress
                        )
                    }

                    item {
                        // The closing row's content comes from lambda_1, which is called with the
                        // item scope of this row.
                        ComposableSingletonsCourseDetailContentKt.lambda_1(this)
                    }
                }
            }
        }
    }
}
