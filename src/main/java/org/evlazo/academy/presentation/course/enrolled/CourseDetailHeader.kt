/*
 * Builds a course detail header in Compose: a 200dp cropped image loaded asynchronously over a
 * cyan gradient, optional caller header content laid over its top, a completion banner and badge
 * for completed courses, and a circular play button otherwise when a video URL exists. All header
 * pieces sit in one ConstraintLayout whose references tie them to the parent or the image, and the
 * caller's content follows below in the outer Column. Only the play button reacts to taps, by
 * calling launchVideo. The previews render three status and video combinations, plus the button
 * alone.
 */
package org.evlazo.academy.presentation.course.enrolled

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.CourseStatus.COMPLETED
import org.evlazo.academy.presentation._common.data.CourseStatus.CONTINUE_LEARNING
import org.evlazo.academy.presentation._common.data.CourseStatus.STARTING_SOON
import org.evlazo.academy.presentation._common.ui.blue400
import org.evlazo.academy.presentation._common.ui.cyan300
import org.evlazo.academy.presentation._common.ui.cyan700
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.util.extensions.verticalGradientBackground

@Composable
fun CourseDetailHeader(
  imageUrl: String,
  videoUrl: String,
  status: CourseStatus,
  launchVideo: () -> Unit,
  headerContent: @Composable (Modifier) -> Unit = {},
  content: @Composable () -> Unit = {}
) = Column(
  modifier = Modifier.fillMaxWidth(),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start
) {
  // ConstraintLayout is used so the header content and banner can overlap the image rather than
  // stack under it.
  ConstraintLayout(modifier = Modifier) {
    val (completedLabel, completedIcon, headerImage, playButton, header) = createRefs()

    Image(
      painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
          .data(imageUrl)
          .crossfade(true)
          .build(),
      ),
      contentDescription = null,
      modifier = Modifier
          .fillMaxWidth()
          .height(200.dp)
          .verticalGradientBackground(listOf(cyan700, cyan300))
          .constrainAs(headerImage) {
            // The image spans the full width from the top, and the banner's bottom is anchored to
            // its bottom edge.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
          },
      contentScale = ContentScale.Crop
    )

    // The modifier handed to headerContent already carries the top, start and end links, so only
    // content that applies it to its root gets this placement over the image.
    headerContent(Modifier.constrainAs(header) {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
    })

    if (status == CourseStatus.COMPLETED) {
      // Background comes before the 80dp start padding, so the blue strip fills the full width
      // while the text begins 80dp in, leaving room for the badge.
      Text(
        text = stringResource(R.string.course_completed_successfully),
        modifier = Modifier
            .background(blue400)
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .constrainAs(completedLabel) {
              start.linkTo(parent.start)
              end.linkTo(parent.end)
              bottom.linkTo(headerImage.bottom)
            }
            .padding(start = 80.dp),
        color = Color.White,
        style = robotoTypography.caption
      )

      // Both vertical edges anchor to the label's top, centering the icon on that edge.
      Image(
        painter = painterResource(R.drawable.ic_successfuly_completed),
        contentDescription = null,
        modifier = Modifier.constrainAs(completedIcon) {
          // The badge sits 16dp from the start, inside the 80dp gap the banner text leaves.
          start.linkTo(parent.start, margin = 16.dp)
          top.linkTo(completedLabel.top)
          bottom.linkTo(completedLabel.top)
        }
      )
    }

    // A blank or whitespace-only videoUrl hides the button, and so does COMPLETED, so the button
    // and the completion banner never appear together.
    if (!videoUrl.isBlank() && status != COMPLETED) {
      CourseDetailHeaderPlayIcon(
        modifier = Modifier
            .clickable { launchVideo() }
            .constrainAs(playButton) {
              // Top and bottom both link to the parent's bottom, centering the button on that
              // edge, so half of it extends past the layout's bottom.
              top.linkTo(parent.bottom)
              end.linkTo(parent.end, margin = 16.dp)
              bottom.linkTo(parent.bottom)
            }
      )
    }
  }

  // Caller content is placed below the ConstraintLayout, not inside it.
  content()
}

/**
 * The glyph area is 60dp minus 16dp padding on each side, which is 28dp, inside an 8dp white ring;
 * the caller's modifier is applied before the size, so it covers the whole button.
 */
@Composable
fun CourseDetailHeaderPlayIcon(modifier: Modifier = Modifier) = Icon(
  imageVector = Icons.Default.PlayArrow,
  contentDescription = null,
  modifier = modifier
      .size(60.dp)
      .background(MaterialTheme.colors.primary, shape = CircleShape)
      .border(width = 8.dp, color = Color.White, shape = CircleShape)
      .padding(16.dp),
  tint = Color.White
)

/**
 * Blank video with STARTING_SOON renders only the image, with neither button nor banner.
 */
@Composable
private fun CourseDetailHeaderPreview() = WHOAcademyTheme {
  CourseDetailHeader(
    imageUrl = "url",
    videoUrl = "",
    status = STARTING_SOON,
    launchVideo = {}
  )
}

/**
 * A non-blank video with CONTINUE_LEARNING shows the play button on the bottom edge.
 */
@Composable
private fun CourseDetailHeaderPreview2() = WHOAcademyTheme {
  CourseDetailHeader(
    imageUrl = "url",
    videoUrl = "videoUrl",
    status = CONTINUE_LEARNING,
    launchVideo = {}
  )
}

/**
 * COMPLETED shows the banner and badge, and no button even if a video were given.
 */
@Composable
private fun CourseDetailHeaderPreview3() = WHOAcademyTheme {
  CourseDetailHeader(
    imageUrl = "url",
    videoUrl = "",
    status = COMPLETED,
    launchVideo = {}
  )
}

/**
 * Renders the button with the default modifier, outside any layout constraints.
 */
@Composable
private fun CourseDetailHeaderPlayIconPreview() = WHOAcademyTheme {
  CourseDetailHeaderPlayIcon()
}
