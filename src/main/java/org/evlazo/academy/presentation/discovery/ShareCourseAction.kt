/*
 * Callback that closes the bottom sheet, then shares a link to the selected course through
 * shareCourse using the given context.
 */
package org.evlazo.academy.presentation.discovery

import android.content.Context
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event

internal class ShareCourseAction(
  private val discoveryViewModel: DiscoveryViewModel,
  private val selectedCourseItem: CourseModel?,
  private val context: Context,
) : () -> Unit {
  override fun invoke() {
    discoveryViewModel.onEvent(Event.UpdateBottomSheetState(false))
    selectedCourseItem?.let { item ->
      shareCourse(
        context,
        if (item.isGateway) {
          "https://courses.example/coursewares/${item.id}?source=gateway"
        } else {
          "https://courses.example/coursewares/${item.id}"
        },
      )
    }
  }
}
