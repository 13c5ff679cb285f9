package org.zalrofen.tse

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Reads and drives the Compose screen of an activity through its semantics tree (no ui-test here). */
class Screen(private val activity: Activity) {
    private fun roots(): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots
    }

    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun flatten(node: SemanticsNode) {
            out += node
            node.children.forEach(::flatten)
        }
        roots().forEach { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun text(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    fun texts(): List<String> = nodes().map(::text).filter { it.isNotEmpty() }

    fun has(text: String) = texts().any { it == text }

    fun find(text: String, nth: Int = 0): SemanticsNode = nodes().filter { text(it) == text }.getOrNull(nth)
        ?: throw AssertionError("no \"$text\" #$nth on screen: ${texts()}")

    private fun up(node: SemanticsNode, wanted: (SemanticsNode) -> Boolean): SemanticsNode? {
        var at: SemanticsNode? = node
        while (at != null && !wanted(at)) at = at.parent
        return at
    }

    /** Clicks the nearest clickable node at or above the [nth] node showing [text]. */
    fun click(text: String, nth: Int = 0) {
        val node = up(find(text, nth)) { it.config.getOrNull(SemanticsActions.OnClick) != null }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clickable nodes that show no text at all (icon buttons without a description), in screen order. */
    fun unlabelledButtons(): List<SemanticsNode> {
        fun shows(n: SemanticsNode): Boolean = text(n).isNotEmpty() || n.children.any(::shows)
        return nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !shows(it) }
    }

    /** Whether the tab (or other selectable) showing [text] is selected. */
    fun selected(text: String): Boolean =
        up(find(text)) { it.config.getOrNull(SemanticsProperties.Selected) != null }!!.config[SemanticsProperties.Selected]

    /** Types into the text field that shows [label] (its label or placeholder). */
    fun type(label: String, value: String) {
        fun shows(n: SemanticsNode): Boolean = text(n).contains(label) || n.children.any(::shows)
        val field = nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && shows(n) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(16)
    }

    /**
     * Lets [ms] of main-looper time pass, frame by frame, with real time for background threads.
     * Nothing draws here, so each frame also lays the screen out (placement-only changes need it).
     */
    fun idle(ms: Long = 500) {
        repeat((ms / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            roots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(1)
        }
    }

    fun waitFor(text: String) = waitUntil("\"$text\" shows") { has(text) }

    fun waitUntil(what: String, ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what never happened: ${texts()}")
            idle(100)
        }
    }

    /** Whether the clickable node at or above the node showing [text] is enabled. */
    fun enabled(text: String): Boolean =
        up(find(text)) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!.config.getOrNull(SemanticsProperties.Disabled) == null

    /** Whether a progress indicator shows. */
    fun loading(): Boolean = nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
}

/** Starts the app as Android does (TSEApplication, then MainActivity) and runs [block] on its screen. */
fun launchApp(block: Screen.(MainActivity) -> Unit) {
    ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        scenario.onActivity { activity ->
            // From here frames come only as the clock passes them; otherwise an endless animation
            // (a spinner) would run the clock ahead by itself.
            ShadowChoreographer.setPaused(true)
            Screen(activity).apply { idle() }.block(activity)
        }
    }
    settle()
}

/**
 * Runs what is still queued on the main looper. Compose's main dispatcher posts one dispatch at a
 * time and waits for it; one that a test leaves queued is dropped when Robolectric resets the
 * looper, and Compose would then never dispatch again in the tests after it.
 */
fun settle() = shadowOf(Looper.getMainLooper()).idle()

private fun <T> withScoreDao(block: (ScoreDao) -> T): T {
    val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), TSEDatabase::class.java, "tse")
        .allowMainThreadQueries().build()
    try {
        return block(db.scoreDao())
    } finally {
        db.close()
    }
}

/** Stores a score in the app's own database through ScoreDao. */
fun storeScore(score: ScoreDataLocal) = withScoreDao { it.upsert(score) }

/** The scores in the app's own database, by chart id. */
fun storedScores(): List<ScoreDataLocal> = withScoreDao { dao -> runBlocking { dao.getAll().first() }.sortedBy { it.chartId } }
