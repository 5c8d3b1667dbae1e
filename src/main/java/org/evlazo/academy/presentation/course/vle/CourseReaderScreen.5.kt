package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Top bar for the completion screen. Each icon forwards its tap to the matching callback.
 */
@Composable
fun VleCompletionTopBar(
    modifier: Modifier = Modifier,
    courseState: CourseReaderContract.State,
    onExit: () -> Unit,
    onShareAward: () -> Unit
) {
    Surface(
        modifier = modifier,
        color = Color.White,
        elevation = 3.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the ripple, so the press feedback stays inside the circle. The
            // background already draws its own round shape.
            Image(
                painter = painterResource(AcademyIcon.close),
                contentDescription = stringResource(R.string.general_back),
                modifier = Modifier
                    .size(32.dp)
                    .background(gray500, RoundedCornerShape(100))
                    .clip(RoundedCornerShape(100))
                    .customRippleEffect(onClick = {
                        onExit()
                    }),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(blue700)
            )

            // As the only weighted child, the title takes all width left after the two 32dp icons
            // and the 8dp gaps, which keeps the icons at the ends. A missing course detail shows
            // an empty title, and long titles end in an ellipsis on one line.
            Text(
                modifier = Modifier
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .weight(.5f),
                text = courseState.courseDetail?.title.orEmpty(),
                style = AcademyTextStyles.textStyleBodyRegular(
                    textAlign = TextAlign.Start,
                    color = gray700
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Image(
                painter = painterResource(AcademyIcon.awardShareCourse),
                contentDescription = stringResource(R.string.share_award),
                modifier = Modifier
                    .size(32.dp)
                    .customRippleEffect(onClick = {
                        onShareAward()
                    }),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(blue700)
            )
        }
    }
}
