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

/**
 * Implements the composable content type that takes PaddingValues, so an instance fits such a
 * content slot. All values are fixed at construction, so getVideoCurrentTime returns the promo
 * time from the state held here, not a newer one.
 */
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
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Only the first three more-learning courses are shown. The onEventSent callback ignores
        // its argument and always requests more learning courses. The second flag sent with the
        // promo video time is the negation of isPlaying, so a playing video is reported as false.
        // updateStateForDownload changes no state here; it navigates to the course details screen.
        // On long press, haptic feedback fires first, then the long-press event, then the bottom
        // sheet is opened.
        CourseDetailContent(
            paddingValues = paddingValues,
            state = listState,
            course = course,
            credentialsCount = credentialsCount,
            modulesCount = modulesCount,
            unitCount = unitsCount,
            effortTime = effortTime,
            profilePicData = state.userProfile?.profilePic,
            isFromCourseDetail = true,
            isMoreLearningCoursesLoading = state.isMoreLearningCoursesLoading,
            isPromoVideoInFullScreenView = state.isPromoVideoInFullScreenView,
            isPromoVideoPlayed = state.isPromoVideoPlayed,
            moreLearningCourses = state.moreLearningCourses.take(3),
            onEventSent = {
                onEventSent.invoke(CourseDetailContract.Event.GetMoreLearningCourses)
            },
            onSequenceUnitClick = { sequenceUnitId ->
                navigator.navigate(
                    CourseReaderScreenDestination(
                        course.courseId,
                        sequenceUnitId.sequenceId,
                        course.status,
                        sequenceUnitId.unitId
                    )
                )
            },
            updateStateForDownload = { courseId, orgName, name ->
                navigator.navigate(CourseDetailsScreenDestination(courseId, orgName, name))
            }, onCourseDownloadLongPress = {

                HapticFeedbackHelper.performLongPressHapticFeedback(context)
                eventSent.invoke(
                    MainActivityContract.MainActivityEvents.OnCourseLongPress(it, false, false, false, false, true)
                )
                eventSent.invoke(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(true))

            },
            setPromoVideoInFullScreenView = {
                onEventSent.invoke(CourseDetailContract.Event.SetPromoVideoFullScreen(it))
            },
            setPromoVideoCurrentTime = { currentTime, isPlaying ->
                onEventSent.invoke(
                    CourseDetailContract.Event.UpdatePromoVideoCurrentTime(
                        currentTime,
                        !isPlaying
                    )
                )
            },
            getVideoCurrentTime = { state.promoVideoCurrentTime },
            deletePromoVideoPlayVisibility = {
                onEventSent.invoke(CourseDetailContract.Event.UpdatePromoVideoVisibility(true))
            },
            courseDetailTabs = state.courseDetailTabs,
            courseDetailTab = state.courseDetailTab,
            updateCourseDetailTabs = { onEventSent.invoke(CourseDetailContract.Event.UpdateCourseDetailTabs(it)) },
            courseIntroVideo = state.learningSpaceCourseSummary,
            applyClickWithHaptic = {
                onEventSent.invoke(CourseDetailContract.Event.SetPromoVideoFullScreen(true))
            },
            navigateToCourseOverview = { navigateToCourseOverview(navigator, state) },
            courseOverview = state.courseOverview,
            hasOverview = state.courseDetailOverviewStatusModel?.hasOverview,
            sectionExpandStateList = state.sectionExpandStateList,
            onSectionClick = { onEventSent.invoke(CourseDetailContract.Event.UpdateSectionExpansionStateList(it)) })
    }
}
