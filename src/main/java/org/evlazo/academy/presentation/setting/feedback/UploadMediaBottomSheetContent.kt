package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.BottomSheetListItem
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.gray700

/**
 * Displays the content for the "Upload Media" bottom sheet, offering an option
 * to pick media from the device.
 *
 * @param onPickMediaFromDevice A callback to be invoked when the user selects the
 * media option.
 */
@Composable
fun UploadMediaBottomSheetContent(
    onPickMediaFromDevice: () -> Unit
) {
    // spacedBy adds 8dp between options and centres them vertically; with the single option here,
    // only the centring applies.
    Column(
        modifier = Modifier.Companion.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // Pick media from device option
        BottomSheetListItem(
            icon = AcademyIcon.attachmentIcon,
            title = stringResource(R.string.feedback_add_media_content),
            onItemClick = { onPickMediaFromDevice() },
            color = gray700,
        )
    }
}

/**
 * Preview only: the no-op callback means tapping the option does nothing.
 */
@Preview(showBackground = true)
@Composable
fun UploadMediaBottomSheetContentPreview() {
    UploadMediaBottomSheetContent(
        onPickMediaFromDevice = {}
    )
}
