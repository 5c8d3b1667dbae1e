/*
 * Renders a centred illustration and a message in a raised, rounded card, padded 16 dp from its
 * surroundings.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Shown in place of the overview when the course has none.
 */
@Composable
fun NoCourseOverviewCard() {
    // Padding follows fillMaxWidth, so the card sits 16 dp in from each side of its parent.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 5.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative
            // and read only the text.
            Image(painter = painterResource(R.drawable.ic_course_overview), contentDescription = null)
            // The message comes from course_tab_course_overview, centred in large body style.
            Text(
                text = stringResource(R.string.course_tab_course_overview),
                style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Center, black70)
            )
        }
    }
}
