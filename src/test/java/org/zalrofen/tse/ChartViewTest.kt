/*
 * Robolectric tests of the chart view. They cover the key layout buttons, dragging keys, pinch
 * zoom, the error shown for a missing chart file, the starting scale of a very long chart, the
 * binary chart decoder, asset naming and the key-swap rule. Screen tests run either in the full
 * app or in a bare ComponentActivity that hosts ChartRenderScreen or ChartRender directly. Touches
 * are fed to the window as raw MotionEvents. Each test that hosts its own activity ends with
 * settle(), so no Compose dispatch is left queued for later tests.
 */
package org.zalrofen.tse

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartViewTest {
    /**
     * Opens Aurora Circuit's detail page and then its chart link, and waits until the view shows
     * its Turntable label.
     */
    private fun Screen.openChartView() {
        click("地力S")
        click("Aurora Circuit")
        idle(1000)
        click("Chart")
        waitFor("Turntable")
    }

    /**
     * The chart's vertical scroll range is the largest maxValue among scrollable nodes; maxOf
     * throws if none is on screen.
     */
    private fun Screen.scrollRange() =
        nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) }.maxOf { it.maxValue() }

    @Test
    fun chartLinkOpensTheViewWhoseButtonsReorderTheKeys() = launchApp {
        openChartView()
        // x positions of the key labels 1 to 7; before anything moves they increase from left to
        // right.
        fun keyX() = (1..7).map { find("$it").positionInRoot.x }
        val before = keyX()
        assertEquals(before.sorted(), before)
        // shuffle, R-random, mirror, reset
        val (_, _, mirror, reset) = unlabelledButtons()
        mirror.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
        // Mirror reverses the key order, so the positions come back reversed.
        assertEquals(before.reversed(), keyX())
        reset.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
        assertEquals(before, keyX())
        // Up leaves the chart view for the detail page, where the artist shows again.
        click("Up")
        idle(1000)
        assertTrue(has("Lumen Drive"))
        // a chart without a shipped file has no chart link
        click("Back")
        idle(1000)
        click("地力S+")
        click("Night Signal (L)")
        idle(1000)
        assertFalse(has("Chart"))
    }

    @Test
    fun draggingAKeyPastItsNeighbourSwapsThemAndPinchZooms() = launchApp { activity ->
        openChartView()
        val window = activity.window.decorView
        var time = SystemClock.uptimeMillis()
        // Builds one MotionEvent with a finger pointer for each point, with ids 0, 1 and so on. It
        // sends the event to the decor view and idles one frame. Event time advances 16 ms per
        // call, so the gesture keeps a steady pace.
        fun touch(action: Int, vararg at: Pair<Float, Float>) {
            val points = at.map { Offset(it.first, it.second) }
            val ids = points.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = points.map { MotionEvent.PointerCoords().apply { x = it.x; y = it.y; pressure = 1f; size = 1f } }
            time += 16
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, points.size, ids.toTypedArray(),
                coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
            idle(16)
        }
        val before = (1..7).map { find("$it").boundsInWindow.center.x }
        // key 4 dragged right past the middle of key 5's column (32 dp)
        val (x, y) = find("4").boundsInWindow.center.let { it.x to it.y }
        (0..6).forEach { touch(if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x + it * 10f to y) }
        touch(MotionEvent.ACTION_UP, x + 60f to y)
        idle(1000)
        val after = (1..7).map { find("$it").boundsInWindow.center.x }
        // Keys 4 and 5 trade places: key 4 now sits at key 5's old x and key 5 at key 4's.
        assertEquals(before.take(3) + before[4] + before[3] + before.drop(5), after)

        // two fingers moving apart zoom the chart in: its scroll range grows
        val rangeBefore = scrollRange()
        // Puts pointer index 1 into the action bits, which marks the second finger for
        // POINTER_DOWN and POINTER_UP.
        val second = MotionEvent.ACTION_POINTER_INDEX_SHIFT.let { 1 shl it }
        touch(MotionEvent.ACTION_DOWN, 100f to 200f)
        // The fingers start 60 px apart. Each of the five moves adds 40 px, so they end 260 px
        // apart, at 100 and 360.
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 100f to 200f, 100f to 260f)
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, 100f to 200f - it * 20f, 100f to 260f + it * 20f) }
        touch(MotionEvent.ACTION_POINTER_UP or second, 100f to 100f, 100f to 360f)
        touch(MotionEvent.ACTION_UP, 100f to 100f)
        idle(500)
        // The range must grow by more than half; if it does not, the message shows both ranges.
        assertTrue("${scrollRange()} <= $rangeBefore", scrollRange() > rangeBefore * 1.5f)
    }

    @Test
    fun unreadableChartShowsTheError() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // TEST_CHART_UI names an asset that is not shipped, so the screen should show that file
        // name as its error.
        activity.setContent { ChartRenderScreen(TEST_CHART_UI) }
        Screen(activity).waitFor("charts/26000_2.bin.gzip")
        settle()
    }

    @Test
    fun switchingToAnUnreadableChartDropsTheOldOneForTheError() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Music id 30012 has a shipped chart, so the view renders first; changing the state then
        // switches it to the missing chart.
        val chart = mutableStateOf(TEST_CHART_UI.copy(id = 0, song = TEST_SONG.copy(musicId = "30012")))
        activity.setContent { ChartRenderScreen(chart.value) }
        Screen(activity).apply {
            waitFor("Turntable")
            chart.value = TEST_CHART_UI
            waitFor("charts/26000_2.bin.gzip")
            // The old chart's Turntable label is gone once the error shows.
            assertFalse(has("Turntable"))
        }
        settle()
    }

    @Test
    fun longChartStartsWithinTheCanvasCap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ticks = 1_200_000 // 300,000 dp at the initial 0.25 dp a tick
        activity.setContent { ChartRender(ChartData(ChartHeader(ticks, 0, 150, 1, 0), listOf(EndOfChartEvent(ticks)))) }
        Screen(activity).apply {
            idle()
            // The full 300,000 dp would lie outside this band, so the view must start at a smaller
            // scale that keeps the range between 200,000 and 240,000.
            assertTrue("${scrollRange()}", scrollRange() in 200_000f..240_000f)
        }
        settle()
    }

    @Test
    fun decodesTheShippedCharts() {
        val context = ApplicationProvider.getApplicationContext<TSEApplication>()
        val chart = loadChartFromAssets(context, "27005_4.bin.gzip")
        // Only the header as a whole is compared here; the checks below tie its values to the
        // decoded events.
        assertEquals(ChartHeader(7680, 73, 160, 84, 0x07), chart.header)
        assertTrue(chart.header.hasMss && chart.header.hasCn && chart.header.isHcn)
        val notes = chart.events.filterIsInstance<NoteEvent>()
        // 73 notes, the same as the header's second field; the last event's tick, 7680, equals its
        // first.
        assertEquals(73, notes.size)
        assertEquals((0..7).toSet(), notes.map { it.lane }.toSet())
        // Exactly one charge note, 480 ticks long.
        assertEquals(listOf(480), notes.filter { it.isCn }.map { it.cnLength })
        // A single tempo change, at tick 3840, to 200.
        assertEquals(listOf(BpmChangeEvent(3840, 200)), chart.events.filterIsInstance<BpmChangeEvent>())
        assertEquals(9, chart.events.count { it is BarLineEvent })
        assertEquals(EndOfChartEvent(7680), chart.events.last())
        // A second shipped file decodes too; only its event count is checked.
        assertEquals(82, loadChartFromAssets(context, "30012_2.bin.gzip").events.size)
    }

    @Test
    fun decodeReadsVarintsHoldsAndSkipsUnknownEvents() {
        val header = byteArrayOf(0x10, 0x27, 0, 0, 2, 0, 150.toByte(), 0, 4, 0, 0)
        val events = byteArrayOf(
            0x96.toByte(), 0x01, 0x0B, 0xE0.toByte(), 0x03, // +150: lane 3 held for 480
            0x0A, 0x12,                                     // +10: lane 2, tap miss, no hold length
            0x05, 0x83.toByte(),                            // +5: unknown type, skipped
            0x05, 0x80.toByte(),                            // +5: bar line at 170
        )
        // Event ticks are cumulative deltas: 150, then 160, and the bar line lands at 170 because
        // the skipped event's +5 still counts.
        val chart = decodeChart(header + events)
        assertEquals(ChartHeader(10000, 2, 150, 4, 0), chart.header)
        assertEquals(listOf(NoteEvent(150, 3, true, false, 480), NoteEvent(160, 2, false, true, 0), BarLineEvent(170)),
            chart.events)
    }

    @Test
    fun assetNamesByDifficulty() {
        fun name(difficulty: String) = chartAssetName(TEST_CHART_UI.copy(chart = TEST_CHART.copy(difficulty = difficulty)))
        // H, A and L map to the suffixes 0, 2 and 4 after the music id.
        assertEquals(listOf("26000_0.bin.gzip", "26000_2.bin.gzip", "26000_4.bin.gzip"), listOf("H", "A", "L").map(::name))
        val context = ApplicationProvider.getApplicationContext<TSEApplication>()
        // 26000_2 is not among the assets, so loading fails with FileNotFoundException rather than
        // returning an empty chart.
        assertThrows(FileNotFoundException::class.java) { loadChartFromAssets(context, "26000_2.bin.gzip") }
    }

    @Test
    fun trySwapPassesTheNeighbourMidpoint() {
        val order = listOf(0, 1, 2, 3, 4, 5, 6)
        // Runs trySwap for key index 3 with the given drag and returns the callback's new order
        // and shift, or null if the callback was never called.
        fun swap(dx: Float): Pair<List<Int>, Float>? {
            var result: Pair<List<Int>, Float>? = null
            trySwap(3, order, Density(1f), dx, 32f) { newOrder, shift -> result = newOrder to shift }
            return result
        }
        // A drag just past 32 to the left swaps the keys at indexes 2 and 3 and reports a shift of
        // -32; just past 32 to the right swaps 3 and 4.
        assertEquals(listOf(0, 1, 3, 2, 4, 5, 6) to -32f, swap(-33f))
        assertEquals(listOf(0, 1, 2, 4, 3, 5, 6) to 32f, swap(33f))
        // Exactly ±32 is not enough: the threshold must be passed, not merely reached.
        assertNull(swap(-32f))
        assertNull(swap(32f))
        // A drag well beyond the threshold still swaps.
        assertNotEquals(order, swap(40f)!!.first)
    }
}
