/*
 * Draws a horizontal grade bar: a rounded track filled with a status gradient up to the user's
 * grade, a dot at the required grade, the user's avatar at the fill edge, a tooltip with the
 * user's percentage above and one with the required percentage below. Grades are fractions of the
 * bar width, so 0.5 shows as 50%. Positions depend on sizes held in state: the Canvas reports the
 * bar size and each tooltip reports its own through onSizeChanged. Each report triggers
 * recomposition, so the first frame is laid out with zero sizes and settles once measurements
 * arrive. Tooltip draws its arrow with the DrawScope helpers, and AvatarWithBorder picks a frame
 * by status.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.round
import kotlin.math.roundToInt
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation.setting.UserPicture
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.toPx

@Composable
fun ProgressGradeProgressBar(
    userGrade: Float,
    requiredGrade: Float,
    profilePicUrl: String,
    modifier: Modifier = Modifier,
    status: ProgressStatus,
) {
    // Starts at zero, so both marker X positions are 0 until the Canvas has been measured once.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    var userTooltipSize by remember { mutableStateOf(IntSize.Zero) }
    var requiredTooltipSize by remember { mutableStateOf(IntSize.Zero) }
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Pixel position of the fill edge, for example width 300 px and userGrade 0.5 give 150 px.
        val userGradeX = boxSize.width * userGrade
        val requiredGradeX = boxSize.width * requiredGrade

        val userTooltipText = buildAnnotatedString {
            append(stringResource(R.string.your_grade_dots))
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // Rounds before truncating, so 0.456 becomes 45.6, then 46, shown as "46%".
                append("${round(userGrade * 100).toInt()}%")
            }
        }

        // Near the ends the tooltip is shifted to one side of the marker. Below 0.25 it extends to
        // the right, and above 0.75 it extends to the left.
        val userArrowPosition = when {
            userGrade < 0.25f -> ArrowPosition.LEFT
            userGrade > 0.75f -> ArrowPosition.RIGHT
            else -> ArrowPosition.CENTER

        }
        val density = LocalDensity.current
        // With the tooltip 120 px wide and userGradeX 150, CENTER gives 150 - 60 = 90. LEFT puts
        // the tooltip's left edge 8dp before the marker, and RIGHT puts its right edge 17dp past
        // it.
        val userTooltipX = when (userArrowPosition) {
            ArrowPosition.LEFT -> userGradeX - 8.dp.toPx(density)
            ArrowPosition.CENTER -> userGradeX - userTooltipSize.width / 2
            ArrowPosition.RIGHT -> userGradeX - userTooltipSize.width + 17.dp.toPx(density)
        }
        Tooltip(
            text = userTooltipText,
            textSize = userTooltipSize,
            backgroundColor = status.mainColor,
            arrowOnTop = false,
            arrowPosition = userArrowPosition,
            modifier = Modifier
                .onSizeChanged { userTooltipSize = it }
                .offset {
                    // Offset only moves drawing and leaves the Column layout unchanged, so the
                    // tooltip still takes its slot but is lifted 20dp.
                    IntOffset(userTooltipX.roundToInt(), -20.dp.roundToPx())
                }
        )

        // Stacks the avatar over the bar so both share the bar's coordinates.
        Box(modifier = Modifier.fillMaxWidth()) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .onSizeChanged {
                        // Writing this state recomposes the parent, which recomputes userGradeX
                        // and requiredGradeX from the new width.
                        boxSize = it
                    }
            ) {
                // Receives the raw fractions and scales them by the DrawScope size itself.
                drawProgressBar(userGrade, requiredGrade, status)
            }
            AvatarWithBorder(
                modifier = Modifier.offset {
                    // Moves the avatar's left edge 16dp before the fill edge and lifts it above
                    // the bar's vertical centre.
                    IntOffset(
                        userGradeX.roundToInt() - 16.dp.roundToPx(),
                        -boxSize.height / 2 - 10.dp.roundToPx()
                    )
                },
                profilePicUrl = profilePicUrl,
                status = status
            )
        }

        val requiredGradeText = buildAnnotatedString {
            append(stringResource(R.string.progress_grade_required))
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append("${round(requiredGrade * 100).toInt()}%")
            }
        }


        Tooltip(
            text = requiredGradeText,
            textSize = requiredTooltipSize,
            backgroundColor = blue700,
            arrowOnTop = true,
            arrowPosition = ArrowPosition.CENTER,
            modifier =
            Modifier
                .offset {
                    // Centres the label on the required dot and pulls it 8dp up, so its top arrow
                    // points at the dot.
                    IntOffset(
                        (requiredGradeX - requiredTooltipSize.width / 2).roundToInt(),
                        -8.dp.roundToPx()
                    )
                }
                .onSizeChanged { requiredTooltipSize = it }
        )
    }
}

@Composable
fun Tooltip(
    text: AnnotatedString,
    backgroundColor: Color,
    textSize: IntSize,
    arrowOnTop: Boolean,
    arrowPosition: ArrowPosition,
    modifier: Modifier = Modifier,
) {
    // Used both as the arrow's height and as half its base width, converted to pixels for the
    // current density.
    val ARROW_HEIGHT = with(LocalDensity.current) { 10.dp.toPx() }

    Box(
        modifier = modifier
            .offset {
                // Every tooltip gets this extra 4dp shift to the left, added to the caller's
                // offset.
                val xOffset = -4.dp.roundToPx()
                IntOffset(xOffset, 0)
            }
            .background(backgroundColor, RoundedCornerShape(3.dp))
            .padding(4.dp)
            .drawBehind {
                // textSize is the tooltip size the caller measured. Fractions of its width place
                // the arrow near the left, centre or right. Before the first measurement it is
                // zero, so the arrow sits at x = 0.
                val arrowCenterX = when (arrowPosition) {
                    ArrowPosition.LEFT -> textSize.width * 0.06f
                    ArrowPosition.CENTER -> textSize.width / 2f
                    ArrowPosition.RIGHT -> textSize.width * 0.8f
                }

                // drawBehind follows padding, so its size is the area inside the 4dp padding. The
                // arrow's base lies inside the background and its tip reaches past the edge.
                if (arrowOnTop) {
                    drawArrowOnTop(arrowCenterX, ARROW_HEIGHT, backgroundColor)
                } else {
                    drawArrowOnBottom(arrowCenterX, ARROW_HEIGHT, backgroundColor)
                }
            }
    ) {
        // Only a background equal to the LATE status colour gets dark text. Every other colour,
        // including blue700, gets blue01.
        val textColor = when (backgroundColor) {
            ProgressStatus.LATE.mainColor -> black70
            else -> blue01
        }

        Text(
            text = text,
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, textColor),
        )
    }
}

/**
 * Downward triangle with a base 2 × arrowHeight wide on the bottom edge. With centre 50 and height
 * 10, the base runs from 40 to 60 and the tip sits at height + 10.
 */
fun DrawScope.drawArrowOnBottom(arrowCenterX: Float, arrowHeight: Float, color: Color) {
    val arrowPath = Path().apply {
        moveTo(arrowCenterX, size.height)
        lineTo(arrowCenterX + arrowHeight, size.height)
        lineTo(arrowCenterX, size.height + arrowHeight)
        lineTo(arrowCenterX - arrowHeight, size.height)
        close()
    }
    drawPath(arrowPath, color)
}

/**
 * Mirror of the bottom arrow, with its tip arrowHeight above the top edge.
 */
fun DrawScope.drawArrowOnTop(arrowCenterX: Float, arrowHeight: Float, color: Color) {
    val arrowPath = Path().apply {
        moveTo(arrowCenterX, 0f)
        lineTo(arrowCenterX + arrowHeight, 0f)
        lineTo(arrowCenterX, -arrowHeight)
        lineTo(arrowCenterX - arrowHeight, 0f)
        close()
    }
    drawPath(arrowPath, color)
}

/**
 * Layers are painted in order: track, fill, then the required dot on top.
 */
fun DrawScope.drawProgressBar(
    userGrade: Float,
    requiredGrade: Float,
    status: ProgressStatus,
) {
    // Draw background
    drawRoundRect(
        color = status.trackBackground,
        size = Size(size.width, size.height),
        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx())
    )

    // Fill width is the bar width times userGrade, for example 300 × 0.5 = 150 px, using the
    // status gradient.
    drawRoundRect(
        brush = Brush.horizontalGradient(status.gradient),
        size = Size(size.width * userGrade, size.height),
        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx())
    )

    val requiredGradeX = size.width * requiredGrade
    // An 8dp radius on an 8dp-tall bar makes the dot 16dp across, so it sticks out above and below
    // the bar.
    drawCircle(
        color = blue700,
        radius = 8.dp.toPx(),
        center = Offset(requiredGradeX, size.height / 2)
    )
}

@Composable
fun AvatarWithBorder(
    modifier: Modifier = Modifier,
    profilePicUrl: String,
    status: ProgressStatus,
) {
    // The circular clip with a white fill sits behind both the picture and the frame.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(CircleShape)
            .background(Color.White)
    ) {
        UserPicture(
            picPath = profilePicUrl,
            isLoading = false,
            size = 20.dp,
        )
        // COMPLETED and IN_PROGRESS share the green frame.
        val frame = when (status) {
            ProgressStatus.LATE -> AcademyIcon.accountProfileOrangeFrame
            ProgressStatus.COMPLETED,
            ProgressStatus.IN_PROGRESS -> AcademyIcon.accountProfileGreenFrame

            ProgressStatus.NOT_STARTED -> AcademyIcon.accountProfileBlueFrame
        }
        // ContentScale.None draws the frame at its own size, centred over the 20dp picture by the
        // Box.
        Image(
            painter = painterResource(frame),
            contentDescription = null,
            contentScale = ContentScale.None
        )
    }
}

@Preview
@Composable
fun GradeProgressBar2Prev() {
    // Both grades are 0.5, so the avatar, the centred user tooltip and the required dot line up at
    // mid-bar. The picture path is empty.
    ProgressGradeProgressBar(
        0.5f,
        0.5f,
        "",
        Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 32.dp),
        ProgressStatus.IN_PROGRESS
    )
}
