/*
 * Draws the fixed panel at the foot of the course detail screen from a CourseDetailModel and the
 * screen's contract state. Taps leave by three routes. A prerequisite name calls onSetPrerequisite
 * with that course's id, and the status button runs the handler built by EnrollOrContinueAction.
 * The offline icon sends events through DownloadCourseClick. Nothing is stored here, and every
 * value is read again on each recomposition.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation.course.composable.TopBarOfflineIcon
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Bottom bar of the course details: the prerequisite courses still to complete, the status button
 * (enroll, start or continue learning) and, when downloads are enabled, the offline icon.
 */
@Composable
internal fun CourseDetailBottomBar(
    course: CourseDetailModel,
    isDownloadEnabled: Boolean,
    onEventSent: (event: CourseDetailContract.Event) -> Unit,
    navigator: DestinationsNavigator,
    state: CourseDetailContract.State,
    onSetPrerequisite: (String) -> Unit,
) {
    // Only the top corners are rounded, so the card's lower edge stays square.
    val roundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // A 100dp radius is far beyond the button's height, which gives the status button pill-shaped
    // ends.
    val roundedCornerPillShape = RoundedCornerShape(100.dp)
    // Both checks must hold for the blue fill. A REGISTRABLE course with canEnroll false gets a
    // white button, and so does a course with any status outside these four.
    val isPrimary = course.canEnroll && course.status in listOf(
        CourseStatus.REGISTRABLE,
        CourseStatus.CONTINUE_LEARNING,
        CourseStatus.START_LEARNING,
        CourseStatus.ENROLLED
    )
    Card(modifier = Modifier.fillMaxWidth(), shape = roundedCornerShape, elevation = 8.dp) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The prerequisite list appears only when the model asks for it and the prerequisites
            // are still unmet. Once hasMetPrerequisites is true the block is skipped, even if
            // isShowPrerequisitesView is set.
            if (course.isShowPrerequisitesView && !course.hasMetPrerequisites) {
                Text(
                    text = stringResource(R.string.course_details_prerequisite_title),
                    style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, blue700)
                )
                // Each name is its own tap target and passes that prerequisite's courseId, not its
                // display name.
                course.prerequisiteCourse.forEach { prerequisite ->
                    Text(
                        text = prerequisite.displayName,
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .clickable { onSetPrerequisite(prerequisite.courseId) },
                        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, blue500)
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the button take the row width left after the 16dp spacing and
                // the optional offline icon. clip comes before clickable so the press ripple is
                // cut to the pill shape. EnrollOrContinueAction is called during composition, and
                // what it returns is used as the click handler.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .clip(roundedCornerPillShape)
                        .clickable(onClick = EnrollOrContinueAction(course, onEventSent, state, navigator)),
                    shape = roundedCornerPillShape,
                    backgroundColor = if (isPrimary) blue500 else Color.White,
                    elevation = 0.dp
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        CourseStatusRowContent(course)
                    }
                }
                // With downloads disabled the row holds only the status button.
                if (isDownloadEnabled) {
                    // remember keyed on onEventSent keeps one DownloadCourseClick handler across
                    // recompositions. It builds a new one only when a different onEventSent
                    // arrives.
                    TopBarOfflineIcon(
                        offlineState = state.courseOfflineState,
                        downloadProgress = state.downloadProgress,
                        downloadCourse = remember(onEventSent) { DownloadCourseClick(onEventSent) }
                    )
                }
            }
        }
    }
}
