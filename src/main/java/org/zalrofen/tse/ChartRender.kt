/*
 * Draws a scrollable, pinch-zoomable chart of notes, bar lines and BPM changes, with a row of
 * draggable key labels that reorders the seven key lanes. ChartRender owns the shared state: the
 * scroll position, the zoom as dp per tick, the key order and one Animatable X position per lane.
 * The four buttons and label drags replace the key order. A LaunchedEffect then animates each
 * lane's Animatable toward its new column, and both ChartRenderCanvas and KeyLabel read those
 * values, so notes and labels slide together. Ticks map to Y from the bottom up, so the chart
 * starts at the bottom and ChartRender scrolls there first.
 */
package org.zalrofen.tse

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.random.Random
import org.zalrofen.tse.ui.theme.TSETheme

/**
 * Blank space above and below the canvas; handleMultiTouch subtracts it, in px, to find a point's
 * offset inside the canvas.
 */
private const val TOP_SPACER_DP = 128f
/**
 * Lower bound for zoom; it also floors maxDpPerTick, so the allowed zoom range is never empty.
 */
private const val MIN_DP_PER_TICK = 0.05f
/**
 * Column 0 is the 48 dp turntable, followed by seven 32 dp key columns, so the playfield is 272 dp
 * wide.
 */
private val COLUMN_WIDTHS_DP = floatArrayOf(48f, 32f, 32f, 32f, 32f, 32f, 32f, 32f)
private val LANE_COLOR_1357 = Color(0xffe8e8e8)
private val LANE_COLOR_246 = Color(0xff5aa9ff)
private val LANE_COLOR_SCRATCH = Color(0xffff5050)
/**
 * Indexed by visual position rather than by lane: entries 0–6 colour visual columns 1–7, and entry
 * 7 colours the turntable.
 */
private val LANE_COLORS = listOf(
    LANE_COLOR_1357,
    LANE_COLOR_246,
    LANE_COLOR_1357,
    LANE_COLOR_246,
    LANE_COLOR_1357,
    LANE_COLOR_246,
    LANE_COLOR_1357,
    LANE_COLOR_SCRATCH,
)
/**
 * Public, because the key labels and other screens use it as the dark fill.
 */
val CHART_RENDER_BG = Color(0xff121212)
private val BAR_LINE = Color(0xff747474)
private val LANE_DIVIDER = Color(0xff444444)
private val BPM_COLOR = Color(0xff60d060)
private val MEASURE_LABEL_COLOR = Color(0xff888888)

// Left edge of every column, followed by the right edge of the last column.
private val COLUMN_X_DP = FloatArray(COLUMN_WIDTHS_DP.size + 1).also { xs ->
    var x = 0f
    // Gives 0, 48, 80, 112, 144, 176, 208, 240 and a final 272, so COLUMN_X_DP[c] is column c's
    // left edge and COLUMN_X_DP[c + 1] its right edge.
    for (i in COLUMN_WIDTHS_DP.indices) {
        xs[i] = x
        x += COLUMN_WIDTHS_DP[i]
    }
    xs[COLUMN_WIDTHS_DP.size] = x
}
/**
 * Upper bound on the canvas height in pixels; ChartRender turns it into the largest allowed dp per
 * tick.
 */
private const val MAX_CANVAS_HEIGHT_PX = 240f * 1000f
private const val LEFT_GUTTER_DP = 32f
private const val RIGHT_GUTTER_DP = 40f
private val PLAYFIELD_WIDTH_DP = COLUMN_X_DP.last()
/**
 * 272 + 32 + 40 = 344 dp: a left gutter for bar numbers and a right gutter for BPM labels.
 */
private val TOTAL_WIDTH_DP = PLAYFIELD_WIDTH_DP + LEFT_GUTTER_DP + RIGHT_GUTTER_DP
/**
 * Identity order: key lane k sits in visual column k + 1.
 */
private val DEFAULT_KEY_ORDER = listOf(0, 1, 2, 3, 4, 5, 6)

/**
 * Icons for the shuffle, random, mirror and reset buttons.
 */
private val ShuffleIcon = ComposableSingletonsChartRenderKt.shuffleIcon
private val RandomIcon = ComposableSingletonsChartRenderKt.randomIcon
private val ReverseIcon = ComposableSingletonsChartRenderKt.reverseIcon
private val ResetOrderIcon = ComposableSingletonsChartRenderKt.resetOrderIcon

/** Visual column index for a note. Column 0 is the turntable; keys 0–6 fill columns 1–7 in [keyOrder]. */
private fun visualColumn(lane: Int, keyOrder: List<Int>): Int =
    if (lane == 7) 0 else keyOrder.indexOf(lane) + 1

/** Lane colour of a visual column; column 0 is the turntable. */
private fun columnColor(visualCol: Int): Color =
    if (visualCol == 0) LANE_COLORS[7] else LANE_COLORS[visualCol - 1]

/**
 * Hosts the chart canvas between two spacers in a programmatically scrolled column, and overlays
 * the order buttons at the top right and the key label row at the bottom. Every reorder path
 * writes keyOrder, and the effect keyed on it moves the lane animations.
 */
@Composable
fun ChartRender(
    chart: ChartData,
    dpPerTickInitial: Float = 0.25f,
) {
    val scrollState = rememberScrollState(0)
    val density = LocalDensity.current
    // Holds the seven key lanes in left-to-right order. It is always replaced with a new list,
    // never mutated in place, so the effect keyed on it restarts.
    val keyOrder = remember { mutableStateOf(DEFAULT_KEY_ORDER) }

    // Lane currently being dragged in the key label row (null = none).
    val draggingLane = remember { mutableStateOf<Int?>(null) }

    // Per-lane X position in dp (relative to the left gutter), indexed by lane; lane 7 is the turntable.
    // Animates key labels and chart lanes together when keyOrder changes.
    val laneXDp = remember {
        // These start values match DEFAULT_KEY_ORDER, so the first effect run has nothing to move.
        List(8) { lane -> Animatable(COLUMN_X_DP[if (lane == 7) 0 else lane + 1]) }
    }
    // Each lane animates toward its column's left edge in its own child coroutine. A new order
    // cancels this effect and every animation still running in it before restarting from the
    // current values.
    LaunchedEffect(keyOrder.value) {
        laneXDp.forEachIndexed { lane, anim ->
            val targetX = COLUMN_X_DP[visualColumn(lane, keyOrder.value)]
            launch { animateToTarget(anim, targetX) }
        }
    }

    // Keeps totalTicks × dpPerTick in px within MAX_CANVAS_HEIGHT_PX. For example, 100000 ticks at
    // density 3 gives 240000 / 3 / 100000 = 0.8 dp per tick, which is 80000 dp or 240000 px.
    val maxDpPerTick =
        (MAX_CANVAS_HEIGHT_PX / density.density / chart.header.totalTicks).coerceAtLeast(MIN_DP_PER_TICK)
    // Remembered once, so later changes to dpPerTickInitial are ignored; capped like every zoom.
    val dpPerTick = remember { mutableFloatStateOf(dpPerTickInitial.coerceAtMost(maxDpPerTick)) }
    // Spacer height in px for the zoom anchor maths.
    val topSpacerPx = with(density) { TOP_SPACER_DP.dp.toPx() }

    val scope = rememberCoroutineScope()

    // Once the scroll offset first becomes available, jump to the bottom (start of chart).
    LaunchedEffect(chart) {
        // If the content never grows taller than the viewport, maxValue stays 0 and this effect
        // stays suspended without scrolling.
        snapshotFlow { scrollState.maxValue }.first { it > 0 }
        scrollState.scrollTo(scrollState.maxValue)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Multi-touch handler: pinch zoom and two-finger pan.
        val handleGesture: PointerInputEventHandler = remember(maxDpPerTick, scrollState, scope, topSpacerPx) {
            PointerInputEventHandler {
                awaitEachGesture {
                    // requireUnconsumed = false lets a gesture begin even when another modifier
                    // has already consumed the first down.
                    awaitFirstDown(requireUnconsumed = false)
                    // Only multi-pointer events are handled there. Single-finger moves are left
                    // unconsumed for the scrollable modifier.
                    detectMultiTouch(maxDpPerTick, scrollState, topSpacerPx, scope, dpPerTick)
                }
            }
        }
        // Single-finger drags scroll the chart; verticalScroll itself takes no user input.
        val dragScrollable = rememberScrollableState { delta ->
            scope.launch { scrollByDelta(scrollState, delta) }
            // Reports the whole delta as consumed, whatever scrollByDelta later does with it.
            delta
        }

        // pointerInput is keyed on chart and the handler, so the gesture loop restarts when either
        // one changes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(chart, handleGesture)
                .scrollable(dragScrollable, Orientation.Vertical)
                .verticalScroll(scrollState, enabled = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spacers let tick 0 and the last tick scroll clear of the screen edges.
            Spacer(Modifier.height(TOP_SPACER_DP.dp))
            ChartRenderCanvas(
                chart = chart,
                dpPerTick = dpPerTick.floatValue,
                laneXDp = laneXDp,
                keyOrder = keyOrder.value,
            )
            Spacer(Modifier.height(TOP_SPACER_DP.dp))
        }

        // Key order buttons: shuffle, random rotation, mirror, and reset
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Any permutation can come out, including the current one. An equal list does not
            // change the state, so nothing animates.
            OutlinedIconButton(
                onClick = {
                    keyOrder.value = (0..6).shuffled()
                },
                content = { ShuffleIcon() }
            )
            // One of 14 rotations, from the default order or its mirror.
            OutlinedIconButton(
                onClick = {
                    keyOrder.value = generateRRandom()
                },
                content = { RandomIcon() }
            )
            // Mirrors the current order, not the default one.
            OutlinedIconButton(
                onClick = {
                    keyOrder.value = keyOrder.value.reversed()
                },
                content = { ReverseIcon() }
            )
            OutlinedIconButton(
                onClick = {
                    keyOrder.value = DEFAULT_KEY_ORDER
                },
                content = { ResetOrderIcon() }
            )
        }

        // Key label row, draggable to reorder lanes (offset X matches canvas via laneXDp).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The row gets the order as a lambda, so a drag reads the latest order when it fires.
            KeyLabelRow(
                laneXDp = laneXDp,
                draggingLane = draggingLane.value,
                onDragStart = { draggingLane.value = it },
                onDragRelease = { draggingLane.value = null },
                currentOrder = { keyOrder.value },
                onReorder = { keyOrder.value = it })
        }
    }
}

// Zooms around the pinch centroid and scrolls by the vertical pan.
fun handleMultiTouch(
    maxDpPerTick: Float,
    scrollState: ScrollState,
    topSpacerPx: Float,
    scope: CoroutineScope,
    dpPerTick: MutableFloatState,
    centroid: Offset,
    zoom: Float,
    panChange: Offset,
) {
    // A zoom factor of exactly 1 means a pure pan, so the scale and anchor maths are skipped.
    if (zoom != 1f) {
        val oldDpPerTick = dpPerTick.floatValue
        // For example, 0.25 with a pinch factor of 0.1 gives 0.025, which is raised to 0.05.
        val newDpPerTick = (oldDpPerTick * zoom).coerceIn(MIN_DP_PER_TICK, maxDpPerTick)

        // At a zoom limit the clamped value equals the old one, so no scroll correction is made.
        if (newDpPerTick != oldDpPerTick) {
            // Worked example: oldY 1000, centroid.y 500, spacer 384 px, zoom ratio 2. The canvas
            // point at 1000 + 500 − 384 = 1116 px moves to 2232, and the new scroll is 2232 + 384
            // − 500 = 2116, so that point stays under the centroid.
            val oldY = scrollState.value
            // Keep the chart point under the centroid in place while the chart is rescaled.
            val targetScroll =
                ((oldY + centroid.y - topSpacerPx) * (newDpPerTick / oldDpPerTick) + topSpacerPx - centroid.y).toInt()

            dpPerTick.floatValue = newDpPerTick

            scope.launch { scrollState.scrollTo(targetScroll) }
        }
    }
    // The pan runs even when zoom changed in the same event.
    if (panChange.y != 0f) {
        scope.launch { scrollByDelta(scrollState, panChange.y) }
    }
}

/**
 * Paints one canvas whose height scales with dpPerTick. It draws inner lane dividers, numbered bar
 * lines, BPM lines and labels, and notes whose X comes from the animated lane positions.
 */
@Composable
fun ChartRenderCanvas(
    chart: ChartData,
    dpPerTick: Float = 0.25f,
    laneXDp: List<Animatable<Float, AnimationVector1D>>,
    keyOrder: List<Int>,
) {
    val header = chart.header
    // Example: 1000 ticks at 0.25 dp per tick gives 250 dp. At density 3 that is 750 px, so
    // pxPerTick is 0.75 and tick 400 lands at y = 750 − 300 = 450.
    val canvasHeight = (header.totalTicks * dpPerTick).coerceAtLeast(1f)

    val textMeasurer = rememberTextMeasurer()
    // Recreated on every recomposition, while the measurer is remembered.
    val labelStyle = TextStyle(color = MEASURE_LABEL_COLOR, fontSize = 16.sp)
    val bpmLabelStyle = TextStyle(color = BPM_COLOR, fontSize = 16.sp)

    Canvas(
        modifier = Modifier
            .width(TOTAL_WIDTH_DP.dp)
            .height(canvasHeight.dp)
    ) {
        /** Convert a tick to a Y-pixel position (inverted: higher tick = lower Y). */
        fun yOf(pxPerTick: Float, tick: Int): Float =
            size.height - tick * pxPerTick

        // Draws one full-width green line at the tick, with its value as text in the right gutter.
        fun drawBpm(
            leftPx: Float,
            rightPx: Float,
            textMeasurer: TextMeasurer,
            labelStyle: TextStyle,
            pxPerTick: Float,
            tick: Int,
            bpm: Int,
        ) {
            val y = yOf(pxPerTick, tick)

            // Draw the BPM line
            drawLine(
                color = BPM_COLOR,
                start = Offset(leftPx, y),
                end = Offset(rightPx, y),
                strokeWidth = 1f
            )

            // Draw BPM label to the right
            val textLayoutResult = textMeasurer.measure(bpm.toString(), labelStyle)
            val textX = rightPx + 8f
            // Centres the label vertically on the line.
            val textY = y - (textLayoutResult.size.height / 2f)
            drawText(textLayoutResult, topLeft = Offset(textX, textY))
        }

        // Pixels per tick, shared by yOf()/drawBpm().
        val pxPerTick = size.height / header.totalTicks.toFloat().coerceAtLeast(1f)
        val noteHeadPx = 6.dp.toPx()
        val leftPx = LEFT_GUTTER_DP.dp.toPx()
        // Column edges in px shifted by the left gutter; the turntable starts at leftPx.
        val colXPx = FloatArray(COLUMN_X_DP.size) { leftPx + COLUMN_X_DP[it].dp.toPx() }
        // Right edge of the last column. The divider loop below draws only the seven inner edges
        // colXPx[1..7] and no outer border.
        val rightPx = colXPx.last()

        // Draw vertical lane dividers between the columns
        repeat(COLUMN_X_DP.size - 2) { i ->
            drawLine(
                color = LANE_DIVIDER,
                start = Offset(colXPx[i + 1], 0f),
                end = Offset(colXPx[i + 1], size.height),
                strokeWidth = 1f
            )
        }

        // Draw horizontal lines for bars
        var barNumber = 1
        // Bars are numbered from 1 in list order, not by tick, so the numbering depends on the
        // events being sorted.
        chart.events.forEach { event ->
            if (event is BarLineEvent) {
                val y = yOf(pxPerTick, event.tick)
                drawLine(
                    color = BAR_LINE,
                    start = Offset(leftPx, y),
                    end = Offset(rightPx, y),
                    strokeWidth = 1f
                )

                // Draw bar number label to the left
                val textLayoutResult = textMeasurer.measure(barNumber.toString(), labelStyle)
                // Right-aligns the number 8 px left of the playfield, in the 32 dp gutter.
                val textX = leftPx - textLayoutResult.size.width - 8f
                val textY = y - (textLayoutResult.size.height / 2f)
                drawText(textLayoutResult, topLeft = Offset(textX, textY))

                barNumber++
            }
        }

        // Draw initial BPM line at tick 0
        if (header.bpmInitial > 0) {
            // A bpmInitial of zero or less draws no tick-0 line.
            drawBpm(leftPx, rightPx, textMeasurer, bpmLabelStyle, pxPerTick, 0, header.bpmInitial)
        }

        // Draw BPM change lines
        chart.events.forEach { event ->
            if (event is BpmChangeEvent) {
                drawBpm(leftPx, rightPx, textMeasurer, bpmLabelStyle, pxPerTick, event.tick, event.bpm)
            }
        }

        // Draw note events; X follows the animated lane positions in [laneXDp]
        chart.events.forEach { event ->
            if (event is NoteEvent) {
                // Colour follows the lane's target column in the current order, so it switches at
                // once while X is still animating.
                val visualLane = visualColumn(event.lane, keyOrder)
                // Column 0 is 48 dp wide and every key column is 32 dp.
                val laneWidthDp = if (event.lane == 7) COLUMN_WIDTHS_DP[0] else COLUMN_WIDTHS_DP[1]
                // Reading the Animatable value while drawing makes each animation frame redraw the
                // notes. The 1 px here and the 2 px below inset the note from both dividers.
                val laneXPx = leftPx + laneXDp[event.lane].value.dp.toPx() + 1f
                val laneWidthPx = laneWidthDp.dp.toPx() - 2f
                val color = columnColor(visualLane)
                val y = yOf(pxPerTick, event.tick)

                // Example: tick 100 with cnLength 200 at 0.75 px per tick on a 750 px canvas gives
                // y = 675 and endPx = 525. The faint body then spans 150 px, inset 4 px on each
                // side.
                if (event.isCn) {
                    val endTick = event.tick + event.cnLength
                    val endPx = yOf(pxPerTick, endTick)
                    drawRect(
                        color = color.copy(alpha = 0.35f),
                        topLeft = Offset(laneXPx + 4f, endPx),
                        size = Size(laneWidthPx - 8f, y - endPx),
                    )
                    // Tail head drawn just above the end tick.
                    drawRect(
                        color = color,
                        topLeft = Offset(laneXPx, endPx - noteHeadPx),
                        size = Size(laneWidthPx, noteHeadPx),
                    )
                }
                // Every note, including the start of a CN, gets a head whose bottom edge sits on
                // its tick line.
                val topY = y - noteHeadPx
                drawRect(
                    color = color,
                    topLeft = Offset(laneXPx, topY),
                    size = Size(laneWidthPx, noteHeadPx),
                )
            }
        }
    }
}

/**
 * Lays out a static turntable label and seven key labels in a box as wide as the canvas, so the
 * label offsets line up with the note columns.
 */
@Composable
fun KeyLabelRow(
    laneXDp: List<Animatable<Float, AnimationVector1D>>,
    draggingLane: Int?,
    onDragStart: (lane: Int) -> Unit,
    onDragRelease: () -> Unit,
    currentOrder: () -> List<Int>,
    onReorder: (newOrder: List<Int>) -> Unit,
) {
    // Children are positioned only by their own offsets, measured from this box's left edge.
    Box(modifier = Modifier.width(TOTAL_WIDTH_DP.dp)) {
        // Turntable label
        Box(
            modifier = Modifier
                .offset { IntOffset(LEFT_GUTTER_DP.dp.toPx().toInt(), 0) }
                .size(48f.dp)
                .border(1f.dp, LANE_COLORS.first()),
            contentAlignment = Alignment.Center,
        ) {
            // The turntable never moves, because visualColumn always puts lane 7 in column 0, so
            // this label needs no animated offset.
            Icon(
                painter = painterResource(R.drawable.ic_circle_circle),
                contentDescription = "Turntable",
                tint = LANE_COLORS.last(),
            )
        }
        // Key labels for lanes 0–6
        repeat(7) { lane ->
            KeyLabel(
                lane = lane,
                laneXDp = laneXDp,
                draggingLane = draggingLane,
                currentOrder = currentOrder,
                onReorder = onReorder,
                onDragStart = onDragStart,
                onDragRelease = onDragRelease,
            )
        }
    }
}

/**
 * One draggable key label. While it is dragged it follows the finger from its target column;
 * otherwise it follows the lane's animation.
 */
@Composable
private fun KeyLabel(
    lane: Int,
    laneXDp: List<Animatable<Float, AnimationVector1D>>,
    draggingLane: Int?,
    currentOrder: () -> List<Int>,
    onReorder: (List<Int>) -> Unit,
    onDragStart: (lane: Int) -> Unit,
    onDragRelease: () -> Unit,
) {
    // Horizontal drag offset in px, written by the drag handler and read by the offset lambda
    // below.
    val dragDx = remember { mutableFloatStateOf(0f) }
    val isDragging = draggingLane == lane
    val density = LocalDensity.current
    // Every key column has the same width, taken from column 1.
    val laneWidthDp = COLUMN_WIDTHS_DP[1]
    // Horizontal drag moves the label and swaps it with a neighbour once it passes that neighbour's midpoint.
    val dragGesture: PointerInputEventHandler = remember(
        lane,
        onDragStart,
        onDragRelease,
        currentOrder,
        onReorder,
        density,
        laneWidthDp
    ) {
        // Remembered against its inputs, so a new density or new callbacks produce a new handler.
        DragModifierHandler(onDragStart, lane, dragDx, onDragRelease, currentOrder, density, laneWidthDp, onReorder)
    }

    // The dragged label sits at its target column plus the drag offset; the others follow the animation.
    val onAnimatePosition = Modifier.offset {
        // The lambda form of offset reads state during placement, so drag and animation frames
        // move the label without recomposing it.
        val laneX = if (isDragging) COLUMN_X_DP[visualColumn(lane, currentOrder())] else laneXDp[lane].value
        val dragPx = if (isDragging) dragDx.floatValue else 0f
        IntOffset(((laneX + LEFT_GUTTER_DP).dp.toPx() + dragPx).toInt(), 0)
    }
    // The dragged label is drawn above the neighbours it passes over.
    val zOrder = Modifier.zIndex(if (isDragging) 1f else 0f)
    val sized = Modifier.size(width = laneWidthDp.dp, height = 48f.dp)
    // Labels 2, 4 and 6 are dark with light text; the others are light with dark text.
    val backgroundFill = Modifier.background(if (lane.rem(2) == 1) CHART_RENDER_BG else LANE_COLORS.first())
    val edgeBorder = Modifier.border(1f.dp, LANE_COLORS.first())
    val dragEnabled = Modifier.pointerInput(Unit, dragGesture)
    val laneModifier = onAnimatePosition.then(zOrder).then(sized).then(backgroundFill).then(edgeBorder).then(dragEnabled)
    Box(
        modifier = laneModifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = (lane + 1).toString(),
            color = if (lane.rem(2) == 1) LANE_COLORS.first() else CHART_RENDER_BG
        )
    }
}

@Composable
@Preview
fun ChartRenderPreview() {
    // Eight notes at tick 0, one per lane, so each column shows a head at the chart's bottom edge.
    TSETheme {
        Box(modifier = Modifier.fillMaxSize()) {
            ChartRender(
                ChartData(
                    header = ChartHeader(1000, 0, 150, 8, 0), events = listOf(
                        fakeNote(0, 0),
                        fakeNote(0, 1),
                        fakeNote(0, 2),
                        fakeNote(0, 3),
                        fakeNote(0, 4),
                        fakeNote(0, 5),
                        fakeNote(0, 6),
                        fakeNote(0, 7)
                    )
                )
            )
        }
    }
}

/**
 * Preview helper for a plain note at the given tick and lane; the other arguments stay fixed.
 */
private fun fakeNote(tick: Int, lane: Int): NoteEvent = NoteEvent(
    tick, lane, false, false, 0
)

/** Rotation of the default key order or of its mirror, by a random amount. */
private fun generateRRandom(): List<Int> {
    // Example: unmirrored with offset 2 gives [2, 3, 4, 5, 6, 0, 1]; mirrored with offset 2 gives
    // [4, 3, 2, 1, 0, 6, 5]. Offset 0 unmirrored gives back the default order.
    val base = if (Random.nextBoolean()) DEFAULT_KEY_ORDER else DEFAULT_KEY_ORDER.reversed()
    val offset = Random.nextInt(7)
    return List(7) { base[(it + offset) % 7] }
}

/**
 * If the dragged label passes the horizontal midpoint of an adjacent column, swap it
 * into that position; [apply] receives the new order and the shift of the label's base position in px.
 */
internal inline fun trySwap(
    draggedLane: Int,
    order: List<Int>,
    density: Density,
    dragDxPx: Float,
    widthDp: Float,
    apply: (List<Int>, dxPx: Float) -> Unit,
) {
    // col is the position among the seven keys; the label's visual column is col + 1.
    val col = order.indexOf(draggedLane)
    val halfWidthDp = widthDp / 2f
    // Example at density 2 with col 2: the label centre is (112 + 32 + 16) dp = 320 px plus the
    // drag, and the left neighbour's centre is (80 + 32 + 16) dp = 256 px. A swap therefore needs
    // a drag past −64 px, one full column.
    val labelMidPx = with(density) { (COLUMN_X_DP[col + 1] + LEFT_GUTTER_DP + halfWidthDp).dp.toPx() } + dragDxPx

    // The first key cannot move left, because column 0 belongs to the turntable.
    if (col > 0) {
        val leftMidPx = with(density) { (COLUMN_X_DP[col] + LEFT_GUTTER_DP + halfWidthDp).dp.toPx() }
        if (labelMidPx < leftMidPx) {
            // Negative, minus one column width in px. The base position moves left by this much
            // once the new order applies.
            val nudge = with(density) { (COLUMN_X_DP[col] - COLUMN_X_DP[col + 1]).dp.toPx() }
            val next = order[col - 1]
            apply(order.toMutableList().also {
                it[col] = next; it[col - 1] = draggedLane
            }, nudge)
            // At most one swap per call; the left check wins if both could apply.
            return
        }
    }
    // The last key has no right neighbour.
    if (col < order.size - 1) {
        val rightMidPx = with(density) { (COLUMN_X_DP[col + 2] + LEFT_GUTTER_DP + halfWidthDp).dp.toPx() }
        if (labelMidPx > rightMidPx) {
            // Positive, one column width in px, matching the rightward move of the base position.
            val nudge = with(density) { (COLUMN_X_DP[col + 2] - COLUMN_X_DP[col + 1]).dp.toPx() }
            val next = order[col + 1]
            apply(order.toMutableList().also {
                it[col] = next; it[col + 1] = draggedLane
            }, nudge)
        }
    }
}
