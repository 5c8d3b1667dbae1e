package org.evlazo.academy.core.designsystem.shapes

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import org.evlazo.academy.util.extensions.toPx

/**
 * ParabolaShape combines a full-width band, starting a small offset below the top, with a
 * centered column whose top corners are rounded.
 *
 * Both parts extend down to half the height plus half the column width, and the shape
 * adapts to different screen densities and sizes.
 */
class ParabolaShape : Shape {
    /**
     * Layout direction is ignored; the shape is symmetric about centerX, so right-to-left layouts
     * get the same outline.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Convert constants from DP to pixels
        val arcWidthPx = ARC_WIDTH.toPx(density)
        val halfArcWidthPx = arcWidthPx / 2f
        val topThicknessPx = TOP_THICKNESS.toPx(density)
        // The 32 dp radius is half the 64 dp column width, so the two top corners meet and form a
        // semicircular cap.
        val cornerRadiusPx = CORNER_RADIUS.toPx(density)

        // Geometry anchors
        val centerX = size.width / 2f
        // Example at density 1 with a 200 px height: 100 + 32 = 132. bottomY is at least 32 dp, so
        // the band never has negative height. It passes size.height when the height is under 64
        // dp.
        val bottomY = size.height / 2f + halfArcWidthPx

        // The corner radius (same for both corners)
        val cornerRadius = CornerRadius(cornerRadiusPx)

        /**
         * Path 1: Top edge rectangle.
         *
         * - Top-left:      (0f, topThicknessPx)
         * - Top-right:     (size.width, topThicknessPx)
         * - Bottom-right:  (size.width, bottomY)
         * - Bottom-left:   (0f, bottomY)
         *
         * This forms a band from y=topThicknessPx (just below top)
         * to bottomY.
         */
        val topEdgePath = Path().apply {
            // The band starts 8 dp below the column's top, so only the upper 8 dp of the cap rises
            // above it.
            val topEdgeRect = Rect(
                left = 0f,
                top = topThicknessPx,
                right = size.width,
                bottom = bottomY
            )

            addRect(topEdgeRect)

            close()
        }

        /**
         * Path 2: center column with rounded top corners.
         *
         * We use RoundRect here to ensure both top corners are always rounded;
         * the bottom corners keep their default zero radius.
         */
        val topCornersPath = Path().apply {
            val topCornersRect = RoundRect(
                rect = Rect(
                    centerX - halfArcWidthPx,
                    0f,
                    centerX + halfArcWidthPx,
                    bottomY
                ),
                topLeft = cornerRadius,
                topRight = cornerRadius
            )

            addRoundRect(topCornersRect)

            close()
        }

        /**
         * Combine:
         *
         * We use Path.op() with Union to combine the band and the column with its rounded top.
         */
        val combinedPath = Path().apply {
            // Union merges the overlapping band and column into one contour.
            op(topEdgePath, topCornersPath, PathOperation.Union)
        }

        // Generic is needed because the result is neither a plain rectangle nor a single rounded
        // rectangle.
        return Outline.Generic(combinedPath)
    }

    companion object {
        /**
         * Width of the central column in density-independent pixels (dp).
         */
        private val ARC_WIDTH = 64.dp

        /**
         * Vertical offset of the full-width band from the top in dp.
         */
        private val TOP_THICKNESS = 8.dp

        /**
         * Radius of the top corners of the central column in dp.
         */
        private val CORNER_RADIUS = 32.dp
    }
}
