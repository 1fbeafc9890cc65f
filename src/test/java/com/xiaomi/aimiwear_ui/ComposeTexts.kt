/*
 * Reads and taps Compose content inside a View hierarchy through Compose's semantics tree, for
 * Robolectric tests that have no Compose test rule. Both entry points first run the main looper,
 * then start from every Compose host found under the given view.
 */
package com.xiaomi.aimiwear_ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Walks the views depth first; each Compose host adds its unmerged root, so merged children keep
 * their own text nodes.
 */
private fun semanticsRoots(view: View): List<SemanticsNode> =
    (if (view is ViewRootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { semanticsRoots(view.getChildAt(it)) } else emptyList())

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** The texts that the Compose content under [root] shows, read from its semantics tree. */
fun composeTexts(root: View): List<String> {
    // Five 100 ms steps, 500 ms of main-looper time, let pending frames and recompositions run.
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    return semanticsRoots(root).flatMap { it.texts() }
}

/** Taps the innermost clickable element that shows [text] (with null, the first that shows none). */
fun composeClick(root: View, text: String?) {
    // Children are tried first, so the deepest match wins; with null text, a clickable node
    // qualifies only if neither it nor its descendants show any text.
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
        ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && (text?.let { t -> t in it.texts() } ?: it.texts().isEmpty()) }
    composeTexts(root)
    // Throws if no node matches; the looper is idled afterwards so that any work the click posted
    // has run.
    semanticsRoots(root).firstNotNullOf { find(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

