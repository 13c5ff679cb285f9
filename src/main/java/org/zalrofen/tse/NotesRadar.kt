/*
 * Draws a six-axis radar chart of chart-note statistics on a Compose Canvas. The six unit-circle
 * directions at 30° steps of 60 are computed once, and each axis index picks its direction, its
 * label and its value. NotesRadar draws, per axis, a spoke and a label or percentage, and collects
 * a vertex into one path that is filled after the loop. A preview renders it with sample values.
 */
package org.zalrofen.tse

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zalrofen.tse.ui.theme.TSETheme
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Converts degrees to radians before the standard cos or sin call, so that cosDeg(90f) is about 0
 * and sinDeg(90f) is 1.
 */
fun cosDeg(degrees: Float) = cos(degrees / 180.0f * PI.toFloat())
fun sinDeg(degrees: Float) = sin(degrees / 180.0f * PI.toFloat())

/**
 * Canvas y grows downward, so 90° (index 1, SOF-LAN) points straight down and 270° (index 4,
 * NOTES) points straight up.
 */
private val ANGLES_X = listOf(
    cosDeg(30.0f),
    cosDeg(90.0f),
    cosDeg(150.0f),
    cosDeg(210.0f),
    cosDeg(270.0f),
    cosDeg(330.0f)
)
private val ANGLES_Y = listOf(
    sinDeg(30.0f),
    sinDeg(90.0f),
    sinDeg(150.0f),
    sinDeg(210.0f),
    sinDeg(270.0f),
    sinDeg(330.0f)
)

/**
 * Each label's offset matches its side of the hexagon: the right-hand axes at 30° and 330° get
 * RIGHT, the left-hand ones get LEFT, and the vertical ones get NONE.
 */
private val LABELS = listOf(
    Label("SCRATCH", LabelOffset.RIGHT),
    Label("SOF-LAN", LabelOffset.NONE),
    Label("CHARGE", LabelOffset.LEFT),
    Label("CHORD", LabelOffset.LEFT),
    Label("NOTES", LabelOffset.NONE),
    Label("PEAK", LabelOffset.RIGHT)
)

@Composable
fun NotesRadar(
    modifier: Modifier = Modifier,
    size: Dp,
    radar: NotesRadarModel,
    showValues: Boolean
) {
    val textMeasurer = rememberTextMeasurer()

    // Index i of this array selects ANGLES_X[i], ANGLES_Y[i] and LABELS[i], so more than six
    // values would index past those lists.
    val values = radar.toArray()
    val labelStyle = MaterialTheme.typography.labelLarge
    val backgroundColor = MaterialTheme.colorScheme.tertiaryContainer
    val lineColor = MaterialTheme.colorScheme.onTertiaryContainer
    val fillColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.5f)
    val textColor = MaterialTheme.colorScheme.onSurface
    // The fixed size comes first and the caller's modifier is chained after it.
    Canvas(Modifier.size(size).then(modifier)) {
        // This is half the canvas width, used as the radius; 200.dp at density 2 gives 400 px and
        // a radius of 200 px.
        val radarSize = size.toPx() / 2
        // Moves the origin to the canvas centre, so every offset below is relative to the hub.
        translate(radarSize, radarSize) {
            drawCircle(color = backgroundColor, radius = radarSize, center = Offset.Zero)
            drawCircle(color = lineColor, radius = 10.0f, center = Offset.Zero)

            val path = Path()

            for ((idx, value) in values.withIndex()) {
                // Spokes run 5% past the background circle, and labels below sit at 115%.
                val bgX = ANGLES_X[idx] * radarSize * 1.05f
                val bgY = ANGLES_Y[idx] * radarSize * 1.05f

                drawLine(lineColor, Offset.Zero, Offset(bgX, bgY), strokeWidth = 1.dp.toPx())

                // With showValues on, the text is the value as a percentage with the default
                // locale's formatting, so 0.839 becomes "83.90".
                val textBox = textMeasurer.measure(
                    text = if (!showValues) { LABELS[idx].label } else { "%.2f".format(value * 100.0f) },
                    style = labelStyle
                )

                // Shift the label so it sits outside the radar on its side
                val textX = when (LABELS[idx].offsetX) {
                    // The label is shifted left by its full width, so its right edge meets the
                    // anchor point.
                    LabelOffset.LEFT -> -textBox.size.width
                    LabelOffset.RIGHT -> 0
                    LabelOffset.NONE -> -textBox.size.width / 2
                } + ANGLES_X[idx] * radarSize * 1.15f
                // Subtracting half the text height centres the label vertically on its anchor.
                val textY = ANGLES_Y[idx] * radarSize * 1.15f - textBox.size.height / 2

                drawText(textBox, color = textColor, topLeft = Offset(textX, textY))

                // Values scale the radius directly, so 1.70 puts a vertex at 1.7 radii, beyond the
                // background circle.
                val x = ANGLES_X[idx] * radarSize * value
                val y = ANGLES_Y[idx] * radarSize * value

                // The first vertex starts the outline and each later one extends it.
                if (idx == 0) {
                    path.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                }
            }
            // Closing joins the last vertex back to the first; with no values the path stays empty
            // and nothing is filled.
            path.close()

            // The fill is drawn after the spokes and has half alpha, so the spokes stay visible
            // beneath it.
            drawPath(path = path, color = fillColor, style = Fill)

        }
    }
}

@Composable
@Preview
fun NotesRadarPreview() {
    val radarModel = NotesRadarModel(0.839f, 0.857f, 0.141f, 0.0f, 1.70f, 0.480f)

    TSETheme {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            val radarSize = 200.dp
            Column(verticalArrangement = Arrangement.spacedBy(64.dp)) {
                NotesRadar(Modifier, radarSize, radarModel, false)
            }
        }
    }
}
