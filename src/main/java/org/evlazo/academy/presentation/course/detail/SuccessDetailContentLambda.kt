/*
 * Renders the loaded course details as a reusable composable lambda. It takes a course,
 * precomputed counts, the effort text and one snapshot of the screen state, then passes them to
 * CourseDetailContent. User actions take one of three routes: screen events go to onEventSent,
 * events for the main activity go to eventSent, and moves to another screen go to navigator.
 * Several callbacks are wrapped in action objects (OpenCourseDetailsDialogAction, ShowTermsAction,
 * NavigatePartnerAction, SectionExpandAction) that are built from the same onEventSent or
 * navigator.
 */
package org.evlazo.academy.presentation.course.detail

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.core.designsystem.helper.HapticFeedbackHelper
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.about.CourseDetailContent
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

class SuccessDetailContentLambda(
    private val listState: LazyListState,
    private val course: CourseDetailModel,
    private val credentialsCount: Int,
    private val modulesCount: Int,
    private val unitsCount: Int,
    private val effortTime: String,
    private val state: CourseDetailContract.State,
    private val onEventSent: (CourseDetailContract.Event) -> Unit,
    private val navigator: DestinationsNavigator,
    private val context: Context,
    private val eventSent: (MainActivityContract.MainActivityEvents) -> Unit
) : @Composable (PaddingValues) -> Unit {
    /**
     * Each composition rebuilds the callbacks from the stored fields. A module unit click opens
     * the reader with four values in this order: the course id, the unit's sequenceId, the course
     * status and the unit's unitId. isCourseDetailNavigation is always true here. hasOverview is
     * null whenever courseDetailOverviewStatusModel is null, because it is read through a safe
     * call. userProfilePicUrlString is null in the same way when userProfile is null.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Only the first three more-learning courses are shown. The second flag sent with the
        // promo video time is the negation of isPlaying, so a playing video is reported as false.
        // onRecommendedCourseClick changes no state here; it navigates to the course details screen.
        // On long press, haptic feedback fires first, then the long-press event, then the bottom
        // sheet is opened.
        CourseDetailContent(
            paddingValues = paddingValues,
            listState = listState,
            course = course,
            credentialsCount = credentialsCount,
            modulesCount = modulesCount,
            unitsCount = unitsCount,
            effortTime = effortTime,
            userProfilePicUrlString = state.userProfile?.profilePic,
            isCourseDetailNavigation = true,
            isMoreLearningCoursesLoading = state.isMoreLearningCoursesLoading,
            isPromoVideoInFullScreen = state.isPromoVideoInFullScreenView,
            isPromoVideoPlayed = state.isPromoVideoPlayed,
            moreLearningCourses = state.moreLearningCourses.take(3),
            openCourseDetailsDialog = OpenCourseDetailsDialogAction(onEventSent),
            onModulesUnitClick = { sequenceUnitId ->
                navigator.navigate(
                    CourseReaderScreenDestination(
                        course.courseId,
                        sequenceUnitId.sequenceId,
                        course.status,
                        sequenceUnitId.unitId
                    )
                )
            },
            onRecommendedCourseClick = { courseId, orgName, name ->
                navigator.navigate(CourseDetailsScreenDestination(courseId, orgName, name))
            }, onRecommendedCourseLonPress = {

                HapticFeedbackHelper.performLongPressHapticFeedback(context)
                eventSent.invoke(
                    MainActivityContract.MainActivityEvents.OnCourseLongPress(it, false, false, false, false, true)
                )
                eventSent.invoke(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(true))

            },
            onFullScreenModeClick = {
                onEventSent.invoke(CourseDetailContract.Event.SetPromoVideoFullScreen(it))
            },
            videoCurrentTime = { currentTime, isPlaying ->
                onEventSent.invoke(
                    CourseDetailContract.Event.UpdatePromoVideoCurrentTime(
                        currentTime,
                        !isPlaying
                    )
                )
            },
            getCurrentTime = { state.promoVideoCurrentTime },
            onPlayClick = {
                onEventSent.invoke(CourseDetailContract.Event.UpdatePromoVideoVisibility(true))
            },
            tabList = state.courseDetailTabs,
            courseDetailTab = state.courseDetailTab,
            onTabClick = { onEventSent.invoke(CourseDetailContract.Event.UpdateCourseDetailTabs(it)) },
            learningSpaceCourseSummaryDataModel = state.learningSpaceCourseSummary,
            openBottomSheet = ShowTermsAction(onEventSent),
            popBack = NavigatePartnerAction(navigator, state),
            courseOverviewDataModel = state.courseOverview,
            hasOverview = state.courseDetailOverviewStatusModel?.hasOverview,
            sectionExpandState = state.sectionExpandStateList,
            onSectionSelected = SectionExpandAction(onEventSent))
    }
}
