/*
 * Shows a course's organization name on a single row, with a star badge at the end when the
 * course's org field matches either of two academy identifiers. Because the name is given weight,
 * it takes only the width left beside the badge, so a long name wraps in that space instead of
 * pushing the badge off the row.
 */
package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun CourseCardOrgView(course: CourseModel){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The visible text comes from orgDisplayName, while the badge check reads org, so these
        // two fields can hold different values.
        Text(text = course.orgDisplayName,
            modifier = Modifier.weight(1f),
            style = AcademyTextStyles.textStyleBodySmall(textAlign = TextAlign.Start, color = gray700)
        )
        // Star badge only for courses published by the academy itself
        if (course.org == "WHO Academy" || course.org == "WHOA") {
            // ContentScale.None draws the icon at its intrinsic size inside the 24 dp box, without
            // scaling it.
            Image(
                painter = painterResource(id = AcademyIcon.starFilled),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.None
            )
        }
    }
}
