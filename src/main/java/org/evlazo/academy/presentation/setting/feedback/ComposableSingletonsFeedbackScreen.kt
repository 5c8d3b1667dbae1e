package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Content of the "upload screenshot" text button: an upload icon followed by its label.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
            Image(
                painter = painterResource(AcademyIcon.addUploadIcon),
                contentDescription = null,
                modifier = Modifier.padding(
                    end = 16.dp
                )
            )

            Text(
                text = stringResource(R.string.feedback_upload_screenshot),
                style = AcademyTextStyles.textStyleButton(color = blue700)
            )
        }
