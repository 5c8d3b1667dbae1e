/*
 * Paints a blue background with rounded bottom corners behind a component, then draws a vector
 * image over it, scaled to the full width and clipped to that same shape. The corner radius
 * follows an animated padding value that is read each time the block draws. While not scrolling,
 * the shape covers only 80% of the height.
 */
package org.evlazo.academy.core.designsystem.topbars

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.Dp

import org.evlazo.academy.presentation._common.ui.blue700

internal class CollapsibleLearningTopBarDrawBehind(
    private val painter: VectorPainter,
    private val notScrolling: Boolean,
    private val animatedPadding: State<Dp>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) =
        with(scope) {
            // The scale factor makes the painter's intrinsic width match the drawing width; for
            // example, 1080px over 360px gives 3. The height is scaled by the same factor, so the
            // aspect ratio is kept.
            val painterScale: Float = size.width / painter.intrinsicSize.width
            // Example: with a 200px height and notScrolling true, the shape and the clip are 160px
            // tall, so the bottom 40px stays undrawn.
            val painterClipShapeHeight: Float =
                if (notScrolling) size.height.times(0.8f) else size.height
            // The padding doubles as the radius of both bottom corners, so a padding of 0 gives
            // square corners.
            val padding: Float = animatedPadding.value.toPx()

            // Background shape with rounded bottom corners; the painter is drawn clipped to it
            val bgShape = Path().apply {
                addRoundRect(
                    RoundRect(
                        bottomLeft = CornerRadius(padding),
                        bottomRight = CornerRadius(padding),
                        topLeft = CornerRadius.Zero,
                        topRight = CornerRadius.Zero,
                        rect = Rect(
                            offset = Offset.Zero,
                            size = Size(size.width, painterClipShapeHeight)
                        )
                    )
                )
            }

            // The fill is drawn first so the image lands on top of it; blue shows through wherever
            // the image is transparent or shorter than the shape.
            drawPath(bgShape, blue700)
            with(painter) {
                // The intersect clip keeps the image inside bgShape, cutting off anything below
                // the shape or outside its rounded corners; withTransform limits the clip to the
                // draw block.
                withTransform(
                    transformBlock = {
                        clipPath(
                            path = bgShape,
                            clipOp = ClipOp.Intersect
                        )
                    }, drawBlock = {
                        draw(intrinsicSize * painterScale)
                    }
                )
            }
        }
}
