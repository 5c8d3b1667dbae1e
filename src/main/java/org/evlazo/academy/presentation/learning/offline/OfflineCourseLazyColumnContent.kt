/*
 * Builds the lazy column content for the offline course list: one header item, then one row per
 * course with an optional selection checkbox beside a horizontal course card. The class is itself
 * a LazyListScope lambda, so the lazy list calls invoke to register its items. Each row reads the
 * shared isEnableCheckBox state while composing, so changing that state recomposes rows with or
 * without checkboxes.
 */
package org.evlazo.academy.presentation.learning.offline

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class OfflineCourseLazyColumnContent(
    private val offlineCourseList: List<CourseDetailModel>,
    private val context: Context,
    private val isEnableCheckBox:MutableState<Boolean>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val myLearningOfflineViewModel: MyLearningOfflineViewModel
): (LazyListScope) -> Unit {

    override fun invoke(lazyColumnScope: LazyListScope) {

        // The header comes first, so course rows start at list position 1.
        lazyColumnScope.item {
            OfflineCourseHeader(offlineCourseList, context )
        }

        // With key null, items are keyed by position, and every row shares the null content type.
        // For example, three courses give positions 0 to 2, which follow the header.
        lazyColumnScope.items(
            count = offlineCourseList.size,
            key = null,
            contentType = ItemContentType(DefaultContentType, offlineCourseList)
        ) { i ->

            val course = offlineCourseList[i]

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                ,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The selection checkbox is only shown while deletion mode is on.
                if (isEnableCheckBox.value) {
                    // The checked state comes from the course's own
                    // isCheckedDeletedCourseInOfflineMode, so each selection stays with its course
                    // model and is not tied to a row slot.
                    Checkbox(
                        checked = course.isCheckedDeletedCourseInOfflineMode.value,
                        onCheckedChange = CourseCheckedChange(course),
                        colors = CheckboxDefaults.colors(checkedColor = gray700)
                    )
                }


                // The card receives the course converted by toCourse(), the current deletion-mode
                // flag, and long-press and click handlers built for this course.
                HorizontalCourseCardComponents(course.toCourse(),
                    true,
                    isEnableCheckBox.value,
                    true,
                    onLongPress = DeleteCourseAction(mainActivityViewModel, course),
                    onClick = OpenCourseAction(myLearningOfflineViewModel, course)
                )

            }
        }
    }

}
