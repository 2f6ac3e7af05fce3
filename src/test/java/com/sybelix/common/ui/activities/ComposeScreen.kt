package com.sybelix.common.ui.activities

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Compose roots on screen: the activity's content first, then each dialog shown over it. */
private fun Activity.roots(): List<ViewRootForTest> {
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    val windows = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    return windows.flatMap(::roots)
}

/** The Compose nodes on screen, in tree order, each with the root it belongs to. */
private fun Activity.rootedNodes(): List<Pair<ViewRootForTest, SemanticsNode>> =
    roots().flatMap { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).map { root to it } }

fun Activity.nodes(): List<SemanticsNode> = rootedNodes().map { it.second }

/** What a node says: its texts, its field's text and its content description. */
fun SemanticsNode.labels(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null }) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

fun Activity.texts(): List<String> = nodes().flatMap { it.labels() }

/**
 * Taps, with a finger's down and up at its middle, the node that says [label] (or the nearest clickable around it);
 * with [next] > 0 the next-th clickable after it in tree order, with [next] < 0 the one as far before it, for icons
 * that say nothing themselves.
 */
fun Activity.tap(label: String, next: Int = 0) {
    val all = rootedNodes()
    val said = all.filter { label in it.second.labels() }
    check(said.isNotEmpty()) { "No \"$label\" in ${texts()}" }
    val clickable = all.filter { SemanticsActions.OnClick in it.second.config }
    val at = all.indexOf(said.first())
    val (root, node) = when {
        next > 0 -> clickable.filter { all.indexOf(it) > at }[next - 1]
        next < 0 -> clickable.filter { all.indexOf(it) < at }.reversed()[-next - 1]
        else -> said.firstNotNullOf { (root, n) -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }?.let { root to it } }
    }
    val middle = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, middle.x, middle.y, 0))
    }
    composeIdle()
}

/** Types [value] into the text field that shows [hint] while empty. */
fun Activity.type(hint: String, value: String) {
    var node: SemanticsNode? = nodes().firstOrNull { hint in it.labels() && it.hasField() } ?: error("No field \"$hint\" in ${texts()}")
    while (SemanticsActions.SetText !in node!!.config) node = node.parent
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    composeIdle()
}

private fun SemanticsNode.hasField(): Boolean = SemanticsActions.SetText in config || (parent?.hasField() ?: false)

/**
 * Lets frames, animations and posted work run on the main looper, then lays out what changed: Compose asks for that
 * through a draw when the root keeps its size, and nothing draws here.
 */
fun Activity.composeIdle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    roots().forEach { it.measureAndLayoutForTest() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs frames until [done] holds (the stand-in answers on other threads); fails with what is on screen when it does not. */
fun Activity.settleOn(done: Activity.() -> Boolean) {
    for (i in 0 until 200) {
        composeIdle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("Not reached; on screen: ${texts()}")
}
