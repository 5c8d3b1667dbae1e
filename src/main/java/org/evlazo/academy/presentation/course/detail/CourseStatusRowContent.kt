/*
 * Draws a centered row showing a course's enrollment status: an optional leading icon, the status
 * title as button-styled text, and a trailing checkmark for enrolled courses. The icon and the
 * text color both depend on canEnroll and status, and canEnroll false forces the disabled look.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

@Composable
internal fun CourseStatusRowContent(course: CourseDetailModel) = Row(
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {

    // When canEnroll is false, every status gets the disabled icon; when it is true, ENROLLED
    // shows no leading icon and gets the checkmark after the text instead.
    if (course.canEnroll) {
        if (course.status != CourseStatus.ENROLLED) {
            // Statuses not named here, such as COMPLETED or ARCHIVED_REVIEW, fall to the blue
            // icon, while FINISHED takes the normal enroll icon.
            val enrollIcon =
                when (course.status) {
                    CourseStatus.REGISTRABLE,
                    CourseStatus.CONTINUE_LEARNING,
                    CourseStatus.START_LEARNING,
                    CourseStatus.FINISHED -> AcademyIcon.enrollIcon

                    CourseStatus.ENROLL_SOON,
                    CourseStatus.ENROLLMENT_CLOSED,
                    CourseStatus.STARTING_SOON,
                    CourseStatus.NO_MODULES -> AcademyIcon.enrollDisabledIcon

                    else -> AcademyIcon.enrollBlueIcon
                }
            Image(painter = painterResource(id = enrollIcon), contentDescription = null)
        }
    } else {
        Image(painter = painterResource(id = AcademyIcon.enrollDisabledIcon), contentDescription = null)
    }

    // The text color follows the icon groups but not exactly: ENROLLED is white here, while
    // FINISHED falls to the else branch and gets blue700, so a FINISHED course pairs the enroll
    // icon with blue text.
    Text(
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = 10.dp, top = 16.dp, bottom = 16.dp),
        style = AcademyTextStyles.textStyleButton(
            textAlign = TextAlign.Center,
            color = if (course.canEnroll)
                when (course.status) {
                    CourseStatus.REGISTRABLE,
                    CourseStatus.CONTINUE_LEARNING,
                    CourseStatus.START_LEARNING,
                    CourseStatus.ENROLLED -> Color.White

                    CourseStatus.ENROLL_SOON,
                    CourseStatus.ENROLLMENT_CLOSED,
                    CourseStatus.STARTING_SOON,
                    CourseStatus.NO_MODULES -> gray410

                    else -> blue700
                }
            else gray410
        ),
        text = stringResource(id = course.status.title)
    )

    // For example, canEnroll true with ENROLLED gives a white title, then an 8dp gap and a white
    // checkmark; with canEnroll false, the same status shows only the disabled icon and gray text.
    if (course.canEnroll && course.status == CourseStatus.ENROLLED) {
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = AcademyIcon.checkmark),
            contentDescription = null,
            tint = Color.White
        )
    }

}
