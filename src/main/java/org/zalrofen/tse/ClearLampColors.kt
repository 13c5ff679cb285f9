/*
 * Holds the brushes and text color for one lamp theme. The secondary constructor wraps plain
 * colors in SolidColor brushes, while gradient lamps pass brushes directly. textColor defaults to
 * Unspecified, so Text falls back to its style's color.
 */
package org.zalrofen.tse

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

data class ClearLampColors(
    val borderBrush: Brush,
    val backgroundBrush: Brush,
    val textColor: Color = Color.Unspecified
) {
    constructor(
        borderColor: Color,
        backgroundColor: Color,
        textColor: Color
    ): this(
        borderBrush = SolidColor(borderColor),
        backgroundBrush = SolidColor(backgroundColor),
        textColor = textColor
    )
}
