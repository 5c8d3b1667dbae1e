/*
 * Renders the body of a profile-picture bottom sheet with a gallery option, a camera option and an
 * optional delete option. The caller owns all state and actions. This composable only reads the
 * camera-permission flag and the profile-image flag, and forwards each tap to the matching
 * callback. When camera permission is false, the camera row is greyed out and ignores taps, and a
 * warning hint below it calls callCameraPermission instead. The delete row is composed only when
 * isProfileImage is true.
 */
package org.evlazo.academy.presentation.setting.general_information.profilepicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.BottomSheetListItem
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Callers that omit cameraPermission get the default false, so the disabled camera row and the
 * permission hint are shown.
 */
@Composable
fun ProfileImageBottomSheetContent(
    cameraPermission: Boolean = false,
    isProfileImage: Boolean?,
    onPickImageFromCamera: () -> Unit,
    onPickImageFromGallery: () -> Unit,
    callCameraPermission: () -> Unit,
    onDeleteImage: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetListItem(
            icon =  AcademyIcon.galleryIcon,
            title = stringResource(R.string.my_profile_from_gallery),
            onItemClick = {
                onPickImageFromGallery()
            },
            color = gray700
        )
        // The inner column keeps the camera row and its hint together, so the outer 8.dp spacing
        // falls between the camera group and its neighbours rather than between the row and the
        // hint.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            BottomSheetListItem(
                icon =  AcademyIcon.camera,
                title =  stringResource(R.string.my_profile_take_picture),
                onItemClick = {
                    if (cameraPermission) {
                        onPickImageFromCamera()
                    }
                },
                color = if (cameraPermission) gray700 else gray410
            )
            // The hint is composed only in the denied state, so it disappears on recomposition
            // once the caller passes true.
            if(!cameraPermission) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp).background(color = Color.White),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Image(
                        painter = painterResource(AcademyIcon.assessmentWarningImage),
                        null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(color = orange)
                    )
                    val accessHint = stringResource(R.string.my_profile_enable_access_from_your_device_settings)
                    val enableCameraAccess = stringResource(R.string.my_profile_enable_enable_camera_access)
                    // The hint text is followed by the action phrase, with the phrase wrapped in a
                    // "ClickableText" annotation and coloured blue500 while the rest takes gray410
                    // from the Text style.
                    val annotatedString = buildAnnotatedString {
                        append(accessHint)
                        pushStringAnnotation(
                            tag = "ClickableText",
                            annotation = enableCameraAccess
                        )
                        withStyle(
                            style = SpanStyle(
                                color = blue500
                            )
                        ) {
                            // The leading space keeps the phrase apart from the hint text appended
                            // just before it.
                            append(" $enableCameraAccess")
                        }
                        // pop closes the annotation opened by pushStringAnnotation, so the
                        // annotated range covers only the blue phrase.
                        pop()

                    }
                    // The clickable modifier sits on the whole Text, so a tap anywhere on the
                    // hint, not only on the blue phrase, calls callCameraPermission.
                    Text(
                        modifier = Modifier.clickable(
                            onClick = { callCameraPermission() }
                        ),
                        text = annotatedString,
                        style= AcademyTextStyles.textStyleBodySmall(
                            textAlign = TextAlign.Start,
                            color = gray410
                        )
                    )
                }
            }
        }

        // A null isProfileImage behaves like false: in both cases the delete option is not shown.
        isProfileImage?.let {
            if (it) {
                BottomSheetListItem(
                    icon = AcademyIcon.deleteIcon,
                    title = stringResource(R.string.general_delete),
                    onItemClick = {
                        onDeleteImage()
                    },
                    color = red100
                )
            }
        }
    }
}
