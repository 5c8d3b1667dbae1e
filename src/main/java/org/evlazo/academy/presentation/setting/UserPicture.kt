/*
 * Draws a circular user avatar of the given size: a progress spinner while loading, otherwise an
 * image that Coil loads asynchronously from picPath. The placeholder, error and fallback images
 * are all the account-circle icon, so a null or unloadable path still shows that icon. A preview
 * renders the avatar inside the app theme.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
internal fun UserPicture(picPath: String?, isLoading: Boolean, size: Dp) {
    Surface(
        modifier = Modifier.size(size),
        shape = CircleShape,
    ) {
        when {
            isLoading -> {
                CircularProgressIndicator()
            }

            else -> {
                // Animates between contents when size changes; the lambda's argument is the target
                // size, and the image is sized from it rather than from the outer parameter.
                AnimatedContent(
                    targetState = size,
                    label = "UserProfile Icon"
                ) {
                    val modifier = Modifier
                        .size(it)
                        .clip(CircleShape)
                    // In Coil, fallback applies when the data is null, error when loading fails,
                    // and placeholder while the request is running; crossfade fades the loaded
                    // image in.
                    val painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(picPath)
                            .crossfade(true)
                            .placeholder(AcademyIcon.accountCircle)
                            .error(AcademyIcon.accountCircle)
                            .fallback(AcademyIcon.accountCircle)
                            .build()
                    )

                    // Crop scales the image to fill the circular clip without distorting its
                    // aspect ratio.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = modifier,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}


@Preview(showBackground = true, showSystemUi = true)
@Composable
fun UserPicturePreview() {
    WHOAcademyTheme {
        UserPicture(
            picPath = "",
            isLoading = false,
            size = 50.dp
        )
    }
}
