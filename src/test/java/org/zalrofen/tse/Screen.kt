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
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and drives the Compose screen of an activity through its semantics tree (no ui-test here). */
class Screen(private val activity: Activity) {
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        val out = mutableListOf<SemanticsNode>()
        fun flatten(node: SemanticsNode) {
            out += node
            node.children.forEach(::flatten)
        }
        roots.forEach { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun text(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    fun texts(): List<String> = nodes().map(::text).filter { it.isNotEmpty() }

    fun has(text: String) = texts().any { it == text }

    fun find(text: String): SemanticsNode = nodes().firstOrNull { text(it) == text }
        ?: throw AssertionError("no \"$text\" on screen: ${texts()}")

    /** Clicks the nearest clickable node at or above the node showing [text]. */
    fun click(text: String) {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        val field = nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && text(n).contains(label) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Lets [ms] of main-looper time pass, frame by frame, with real time for background threads. */
    fun idle(ms: Long = 500) {
        repeat((ms / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(1)
        }
    }

    fun waitFor(text: String, ms: Long = 10_000) {
        val end = System.currentTimeMillis() + ms
        while (!has(text)) {
            if (System.currentTimeMillis() > end) throw AssertionError("\"$text\" never showed: ${texts()}")
            idle(100)
        }
    }
}
