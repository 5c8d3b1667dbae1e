/*
 * Chooses the offline indicator icon for the course top bar from a CourseOfflineState. It shows a
 * tappable download icon, a circular progress ring, a done icon, a tappable retry icon, or a grey
 * unavailable icon. Only the NOT_DOWNLOADED and DOWNLOAD_FAILED branches attach downloadCourse as
 * a click handler. Every other branch is display only, and any state not matched draws nothing.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.warning30

/**
 * The caller's modifier is shared by all branches, and each one adds a horizontally centred
 * wrapContentWidth, so the icon keeps its own width inside the slot.
 */
@Composable
fun TopBarOfflineIcon(
    modifier: Modifier = Modifier,
    offlineState: CourseOfflineState,
    downloadProgress: Int = 0,
    downloadCourse: () -> Unit,
) {
    when (offlineState) {
        CourseOfflineState.NOT_DOWNLOADED -> Icon(
            painter = painterResource(AcademyIcon.cloudDownload),
            contentDescription = null,
            modifier = modifier
                .customRippleEffect(onClick = {
                    downloadCourse.invoke()
                })
                .wrapContentWidth(Alignment.CenterHorizontally),
            tint = blue700,
        )

        CourseOfflineState.DOWNLOADING -> {
            // downloadProgress is read as a count out of maxProgress 100, so 45 fills 45 of 100
            // parts of the ring. The default of 0 shows an empty ring.
            DownloadCircularProgressBar(
                modifier = modifier.wrapContentWidth(Alignment.CenterHorizontally),
                progress = downloadProgress,
                maxProgress = 100f,
                foregroundColor = blue500,
                strokeWidth = 2.dp,
                backgroundColor = Color.White,
                textSize = 0.dp,
                showText = true,
                startAngle = 90f
            )
        }

        CourseOfflineState.DOWNLOADED -> Icon(
            painter = painterResource(AcademyIcon.downloadCourseDone),
            contentDescription = null,
            modifier = modifier.wrapContentWidth(Alignment.CenterHorizontally),
            tint = blue500,
        )

        // A failed download calls the same downloadCourse as the first download, so a tap here
        // starts it again.
        CourseOfflineState.DOWNLOAD_FAILED -> Icon(
            painter = painterResource(AcademyIcon.downloadCourseFailed),
            contentDescription = null,
            modifier = modifier
                .customRippleEffect(onClick = { downloadCourse.invoke() })
                .wrapContentWidth(Alignment.CenterHorizontally),
            tint = warning30,
        )

        // This branch has no click modifier, so tapping the icon does nothing.
        CourseOfflineState.NOT_DOWNLOADABLE -> {
            Icon(
                painter = painterResource(AcademyIcon.downloadNotAvailable),
                tint = gray410,
                modifier = modifier.wrapContentWidth(Alignment.CenterHorizontally),
                contentDescription = null
            )
        }

        else -> {}
    }
}
