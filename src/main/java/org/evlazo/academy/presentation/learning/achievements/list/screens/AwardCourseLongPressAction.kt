package org.evlazo.academy.presentation.learning.achievements.list.screens

import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.presentation._main.data.MainActivityContract

/**
 * A callback object for a long press on a course inside an award card. When it is invoked with the
 * chosen credential, it sends OnAwardCourseLongPress with the stored item, the award name and that
 * credential's course, marked as an award course card. It then asks the main activity to show the
 * bottom sheet, so the data is sent before the request to show it.
 */
internal class AwardCourseLongPressAction(
    private val onMainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    private val item: MyCredentialModel,
    private val awardName: String,
) : (MyCredentialModel) -> Unit {
    override fun invoke(selectedCourseModelItem: MyCredentialModel) {
        onMainActivityEvent(
            MainActivityContract.MainActivityEvents.OnAwardCourseLongPress(
                item,
                awardName,
                selectedCourseModelItem.course,
                isAwardCourseCard = true
            )
        )
        onMainActivityEvent(
            MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = true)
        )
    }
}
