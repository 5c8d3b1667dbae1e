/*
 * Shows a course's promo video slot in a lazy list. Before playback it shows a poster card with a
 * centred play button. After playback starts, the same card holds an embedded YouTube player
 * instead. The caller owns the played flag and flips it through onPlayClick, and playback time and
 * full-screen state pass through caller callbacks.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.YouTubeScreen
import org.evlazo.academy.presentation._common.data.extractYouTubeVideo

@Composable
internal fun LazyItemScope.CourseDetailVideoItem(
    isPromoVideoPlayed: Boolean,
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean,
    course: CourseDetailModel,
    onPlayClick: () -> Unit,
    isPromoVideoInFullScreen: Boolean,
    videoCurrentTime: (Float, Boolean) -> Unit,
    getCurrentTime: () -> Float,
    onFullScreenModeClick: (Boolean) -> Unit
) {
        // Children set their own centre alignment, so TopStart only applies to a child without an
        // align modifier.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Until the caller reports that playback has started, only the poster is drawn and no
            // player is created.
            if (isPromoVideoPlayed.not()) {
                // Horizontal padding is 80dp per side only outside course-detail navigation in
                // landscape. For example, isCourseDetailNavigation=false and isLandscape=true
                // gives 80dp, and any other combination gives 16dp.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp,
                            end = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp,
                        )
                        .align(Alignment.Center),
                    shape = RoundedCornerShape(24.dp)
                ) {
                    CourseDetailPoster(course)
                }
                // The play button appears only for a non-empty URL, so a course without a video
                // shows a poster that cannot start playback.
                if (course.videoUrl.isNotEmpty()) {
                    // Declared after the card, so the Box draws it on top of the poster.
                    Image(
                        painter = painterResource(id = R.drawable.ic_play_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(40.dp)
                            .clickable(
                                onClick = onPlayClick
                            ),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            } else {
                // Same padding and shape as the poster card, so the slot keeps its width when the
                // player replaces the poster.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp,
                            end = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp,
                        )
                        .align(Alignment.Center),
                    shape = RoundedCornerShape(24.dp)
                ) {
                    if (course.videoUrl != "") {
                        // A URL that yields no video id gives null, and the card is then left
                        // empty.
                        val video = extractYouTubeVideo(course.videoUrl)
                        video?.let { videoId ->
                            YouTubeScreen(
                                videoId,
                                isCourseDetailNavigation ,
                                isPromoVideoInFullScreen,
                                videoCurrentTime,
                                getCurrentTime,
                                onFullScreenModeClick
                            )
                        }
                    }
                }
            }

        }
    }
