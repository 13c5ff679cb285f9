/*
 * Builds a 24 by 24 image from one filled path: five round dots inside a rounded square frame. The
 * getter builds the ImageVector on its first read, keeps it in a file-private field and returns
 * that instance on later reads. The frame and the dots depend on NonZero fill. Each region is
 * filled by the sum of the turning directions of the outlines around it, so the order in which
 * points are listed matters, not just their positions.
 */
package org.zalrofen.tse.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val TSEIcons.MaterialCasino: ImageVector
    get() {
        // A non-null field means the vector was already built, so the builder below is skipped.
        if (_materialCasino != null) {
            return _materialCasino!!
        }
        _materialCasino = Builder(name = "casino", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings have no effect on
            // the output.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Bevel, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Each dot is a circle of radius about 1.5 made of eight quadratic pieces. After
                // the first quadTo, each reflectiveQuadTo reuses the mirrored control point, so
                // only the next point on the circle is listed. This dot is centred at (7.5, 16.5)
                // and runs right, top, left, bottom, the same turning direction as the inner
                // square.
                moveTo(8.56f, 17.56f)
                quadTo(9.0f, 17.13f, 9.0f, 16.5f)
                reflectiveQuadTo(8.56f, 15.44f)
                reflectiveQuadTo(7.5f, 15.0f)
                reflectiveQuadTo(6.44f, 15.44f)
                reflectiveQuadTo(6.0f, 16.5f)
                // This is relative to the current point (6, 16.5), so it ends at (6.44, 17.56).
                reflectiveQuadToRelative(0.44f, 1.06f)
                reflectiveQuadTo(7.5f, 18.0f)
                reflectiveQuadTo(8.56f, 17.56f)
                close()
                // After close() the current point is the start of the subpath just closed. (8.56,
                // 17.56) plus (0, -9) gives (8.56, 8.56), which starts a dot centred at (7.5,
                // 7.5). The next two moves of (4.5, 4.5) reach dots centred at (12, 12) and (16.5,
                // 16.5).
                moveToRelative(0.0f, -9.0f)
                quadTo(9.0f, 8.13f, 9.0f, 7.5f)
                reflectiveQuadTo(8.56f, 6.44f)
                reflectiveQuadTo(7.5f, 6.0f)
                reflectiveQuadTo(6.44f, 6.44f)
                reflectiveQuadTo(6.0f, 7.5f)
                reflectiveQuadTo(6.44f, 8.56f)
                reflectiveQuadTo(7.5f, 9.0f)
                reflectiveQuadTo(8.56f, 8.56f)
                close()
                moveToRelative(4.5f, 4.5f)
                quadTo(13.5f, 12.63f, 13.5f, 12.0f)
                reflectiveQuadTo(13.06f, 10.94f)
                reflectiveQuadTo(12.0f, 10.5f)
                reflectiveQuadToRelative(-1.06f, 0.44f)
                reflectiveQuadTo(10.5f, 12.0f)
                reflectiveQuadToRelative(0.44f, 1.06f)
                reflectiveQuadTo(12.0f, 13.5f)
                reflectiveQuadToRelative(1.06f, -0.44f)
                close()
                moveToRelative(4.5f, 4.5f)
                quadTo(18.0f, 17.13f, 18.0f, 16.5f)
                reflectiveQuadTo(17.56f, 15.44f)
                reflectiveQuadTo(16.5f, 15.0f)
                reflectiveQuadToRelative(-1.06f, 0.44f)
                reflectiveQuadTo(15.0f, 16.5f)
                reflectiveQuadToRelative(0.44f, 1.06f)
                reflectiveQuadTo(16.5f, 18.0f)
                reflectiveQuadToRelative(1.06f, -0.44f)
                close()
                moveToRelative(0.0f, -9.0f)
                quadTo(18.0f, 8.13f, 18.0f, 7.5f)
                reflectiveQuadTo(17.56f, 6.44f)
                reflectiveQuadTo(16.5f, 6.0f)
                reflectiveQuadTo(15.44f, 6.44f)
                reflectiveQuadTo(15.0f, 7.5f)
                reflectiveQuadToRelative(0.44f, 1.06f)
                reflectiveQuadTo(16.5f, 9.0f)
                reflectiveQuadTo(17.56f, 8.56f)
                close()
                // The outer rounded square spans 3 to 21 and runs up the left side, right along
                // the top and down the right side. The next square runs the other way, so inside 5
                // to 19 their counts cancel to zero, leaving a frame 2 units thick. Each dot adds
                // one more turn in the inner square's direction, so its count is nonzero and it is
                // filled.
                moveTo(5.0f, 21.0f)
                quadTo(4.18f, 21.0f, 3.59f, 20.41f)
                reflectiveQuadTo(3.0f, 19.0f)
                verticalLineTo(5.0f)
                quadTo(3.0f, 4.17f, 3.59f, 3.59f)
                reflectiveQuadTo(5.0f, 3.0f)
                horizontalLineTo(19.0f)
                quadToRelative(0.83f, 0.0f, 1.41f, 0.59f)
                reflectiveQuadTo(21.0f, 5.0f)
                verticalLineTo(19.0f)
                quadToRelative(0.0f, 0.82f, -0.59f, 1.41f)
                reflectiveQuadTo(19.0f, 21.0f)
                horizontalLineTo(5.0f)
                close()
                moveTo(5.0f, 19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(19.0f)
                close()
                moveTo(5.0f, 5.0f)
                verticalLineTo(19.0f)
                verticalLineTo(5.0f)
                close()
            }
        }
        .build()
        return _materialCasino!!
    }

/**
 * File-private cache for the built vector; it stays null until the getter first runs.
 */
private var _materialCasino: ImageVector? = null
