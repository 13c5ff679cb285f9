/*
 * Builds a 24 by 24 image from one filled path. It has a solid rounded bracket on the left half, a
 * full-height bar at x 11 to 13, and 2 by 2 squares on the right that outline the other half as
 * dashes. The getter builds the ImageVector on its first read, keeps it in a file-private field
 * and returns that instance on later reads.
 */
package org.zalrofen.tse.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val TSEIcons.MaterialFlip: ImageVector
    get() {
        if (_flip != null) {
            return _flip!!
        }
        _flip = ImageVector.Builder(name = "flip", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings have no effect on
            // the output.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Bevel, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Traces a C shape 2 units thick. It runs along the bottom to x 5, rounds to (3,
                // 19), goes up to y 5, rounds to (5, 3) and runs across to x 9. It then returns
                // along the inner edge at x 5, from y 5 down to 19.
                moveTo(9.0f, 21.0f)
                horizontalLineTo(5.0f)
                quadTo(4.18f, 21.0f, 3.59f, 20.41f)
                reflectiveQuadTo(3.0f, 19.0f)
                verticalLineTo(5.0f)
                quadTo(3.0f, 4.17f, 3.59f, 3.59f)
                reflectiveQuadTo(5.0f, 3.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(9.0f)
                verticalLineToRelative(2.0f)
                close()
                // After close() the current point returns to (9, 21), so this move reaches (11,
                // 23). That is the foot of the centre bar, which spans y 1 to 23, one unit past
                // the frame at each end.
                moveToRelative(2.0f, 2.0f)
                verticalLineTo(1.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(23.0f)
                horizontalLineTo(11.0f)
                close()
                // (11, 23) plus (4, -2) gives (15, 21), the start of the 2 by 2 square on the
                // bottom edge.
                moveToRelative(4.0f, -2.0f)
                verticalLineTo(19.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                horizontalLineTo(15.0f)
                close()
                moveTo(15.0f, 5.0f)
                verticalLineTo(3.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                close()
                // From the previous subpath's start (15, 5) this reaches (19, 21), the
                // bottom-right corner piece, whose outer corner is rounded. Each following move of
                // (0, -4) steps up the right column, to squares starting at y 17 and then y 13.
                moveToRelative(4.0f, 16.0f)
                verticalLineTo(19.0f)
                horizontalLineToRelative(2.0f)
                quadToRelative(0.0f, 0.82f, -0.59f, 1.41f)
                reflectiveQuadTo(19.0f, 21.0f)
                close()
                moveToRelative(0.0f, -4.0f)
                verticalLineTo(15.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                horizontalLineTo(19.0f)
                close()
                moveToRelative(0.0f, -4.0f)
                verticalLineTo(11.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                horizontalLineTo(19.0f)
                close()
                moveTo(19.0f, 9.0f)
                verticalLineTo(7.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                close()
                moveTo(19.0f, 5.0f)
                verticalLineTo(3.0f)
                quadToRelative(0.83f, 0.0f, 1.41f, 0.59f)
                reflectiveQuadTo(21.0f, 5.0f)
                horizontalLineTo(19.0f)
                close()
            }
        }
        .build()
        return _flip!!
    }

/**
 * File-private cache for the built vector; it stays null until the getter first runs.
 */
private var _flip: ImageVector? = null
