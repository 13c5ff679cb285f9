/*
 * Builds a 24 by 24 image from three paths painted in order: a filled square, a stroked row of
 * three cells, and a stroked open line ending in an arrowhead. The getter builds the ImageVector
 * on its first read, stores it in a file-private field and returns that instance on later reads.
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

public val TSEIcons.RRandom: ImageVector
        get() {
            if (_rRandom != null) {
                return _rRandom!!
            }
            _rRandom = ImageVector.Builder(
                name = "RRandom",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Fills x 15 to 21, y 4 to 10, which is exactly the rightmost of the three cells
                // stroked next. It is painted first, so the cell borders draw over its edges.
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
                    moveTo(15f, 4f)
                    horizontalLineTo(21f)
                    verticalLineTo(10f)
                    horizontalLineTo(15f)
                    close()
                }
                // Fill is null, so only outlines show. Strokes are 2 wide and centred on the path,
                // so the row's ink reaches x 2 to 22 and y 3 to 11. Round joins soften the
                // corners.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3f, 4f)
                    horizontalLineTo(21f)
                    verticalLineTo(10f)
                    horizontalLineTo(3f)
                    close()
                    // Two open subpaths draw dividers at x 9 and 15, which split the 18-unit row
                    // into three cells 6 units wide.
                    moveTo(9f, 4f)
                    verticalLineTo(10f)
                    moveTo(15f, 4f)
                    verticalLineTo(10f)
                }
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // An open polyline, never closed, starts at the middle of the right cell's
                    // bottom edge (18, 10). It runs down to y 20, across to x 6 and up to (6,
                    // 13.5). The next subpath draws two strokes meeting at that point, which forms
                    // an arrowhead pointing up.
                    moveTo(18f, 10f)
                    verticalLineTo(20f)
                    horizontalLineTo(6f)
                    verticalLineTo(13.5f)
                    moveTo(3.5f, 16f)
                    lineTo(6f, 13.5f)
                    lineTo(8.5f, 16f)
                }
            }.build()

            return _rRandom!!
        }

/**
 * File-private cache for the built vector; it stays null until the getter first runs.
 */
private var _rRandom: ImageVector? = null
