/*
 * Builds a 24 by 24 vector image from one filled path made of three closed outlines, and exposes
 * it as a read-only extension property on TSEIcons. The getter builds the ImageVector on its first
 * read and stores it in a file-private field. Every later read returns that same instance, so the
 * path commands below run only once.
 */
package org.zalrofen.tse.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val TSEIcons.Material123: ImageVector
        get() {
            // The field is never cleared in this file, so every read after the first returns here
            // with the cached vector.
            if (_123 != null) {
                return _123!!
            }
            // The viewport matches the default size, so one path unit equals 1 dp at default size
            // and both axes scale together.
            _123 = ImageVector.Builder(
                name = "123",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Only the fill paints. Stroke is null, so the width, cap, join and miter settings
                // change nothing. The three outlines span x 4 to 7, 9 to 13.5 and 15 to 19.5 and
                // never overlap.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traces a bar 1.5 wide at x 5.5 to 7, from y 9 to 15, with a tab reaching
                    // left to x 4 between y 9 and 10.5.
                    moveTo(5.5f, 15f)
                    verticalLineTo(10.5f)
                    horizontalLineTo(4f)
                    verticalLineTo(9f)
                    horizontalLineTo(7f)
                    verticalLineToRelative(6f)
                    horizontalLineTo(5.5f)
                    close()
                    moveTo(9f, 15f)
                    verticalLineTo(12.5f)
                    quadTo(9f, 12.08f, 9.29f, 11.79f)
                    quadTo(9.58f, 11.5f, 10f, 11.5f)
                    horizontalLineToRelative(2f)
                    verticalLineToRelative(-1f)
                    horizontalLineTo(9f)
                    verticalLineTo(9f)
                    horizontalLineToRelative(3.5f)
                    // Each reflectiveQuadTo mirrors the previous control point through the current
                    // point. This curve runs from (12.5, 9) to (13.21, 9.29) with control (12.93,
                    // 9), so the next curve's control is (13.49, 9.58) and the corner ends at
                    // (13.5, 10).
                    quadToRelative(0.43f, 0f, 0.71f, 0.29f)
                    reflectiveQuadTo(13.5f, 10f)
                    verticalLineToRelative(1.5f)
                    quadToRelative(0f, 0.42f, -0.29f, 0.71f)
                    reflectiveQuadTo(12.5f, 12.5f)
                    horizontalLineToRelative(-2f)
                    verticalLineToRelative(1f)
                    horizontalLineToRelative(3f)
                    verticalLineTo(15f)
                    horizontalLineTo(9f)
                    close()
                    // After close() the current point is back at this subpath's start (9, 15), so
                    // the relative move lands at (15, 15).
                    moveToRelative(6f, 0f)
                    verticalLineTo(13.5f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(-1f)
                    horizontalLineTo(16f)
                    verticalLineToRelative(-1f)
                    horizontalLineToRelative(2f)
                    verticalLineToRelative(-1f)
                    horizontalLineTo(15f)
                    verticalLineTo(9f)
                    horizontalLineToRelative(3.5f)
                    quadToRelative(0.43f, 0f, 0.71f, 0.29f)
                    reflectiveQuadTo(19.5f, 10f)
                    verticalLineToRelative(4f)
                    quadToRelative(0f, 0.42f, -0.29f, 0.71f)
                    reflectiveQuadTo(18.5f, 15f)
                    horizontalLineTo(15f)
                    close()
                }
            }.build()

            return _123!!
        }

/**
 * File-private cache for the built vector; it stays null until the getter first runs.
 */
private var _123: ImageVector? = null
