/*
 * Draws the course detail header: title, back button, options button and tab row. Each control
 * gets a small action object. The back action only sets the caller's isBackPress flag, while
 * options and tab clicks go out as events through onEventSent. Tab visibility and the current tab
 * come from the passed State values.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation.course.composable.CourseDetailButtonsHeader

@Composable
internal fun CourseDetailHeaderSection(
    state: CourseDetailContract.State,
    course: CourseDetailModel,
    onEventSent: (event: CourseDetailContract.Event) -> Unit,
    titleVisibility: State<Boolean>,
    isBackPress: MutableState<Boolean>,
    tabsVisibility: State<Boolean>,
) {
    // This is the same full-screen promo check as the bottom section, so both sections vanish
    // together.
    if (state.isPromoVideoInFullScreenView) return

    CourseDetailButtonsHeader(
        // The header title is blanked while the in-page title is still visible
        courseTitle = if (titleVisibility.value) stringResource(R.string.none) else course.title,
        popBack = remember {
            ShowBackPressAction(
                isBackPress = isBackPress,
            )
        },
        openBottomSheet = remember(onEventSent) {
            ShowOptionsAction(
                onEventSent = onEventSent,
            )
        },
        tabsVisibility = tabsVisibility.value,
        tabList = state.courseDetailTabs,
        courseDetailTab = state.courseDetailTab,
        onTabClick = remember(onEventSent) {
            UpdateTabsAction(
                onEventSent = onEventSent,
            )
        },
    )
}
