package org.evlazo.academy.teams

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import kotlin.math.abs
import org.evlazo.academy.testing.AppHarness
import org.robolectric.shadows.ShadowLog

internal const val COURSE = "course-v1:WHO+EPI101+2025_T1"
internal const val COURSE_TITLE = "Introduction to Epidemiology"

internal fun AppHarness.text(id: Int): String = context.getString(id)

internal fun AppHarness.click(label: String, substring: Boolean = false) {
    compose.onAllNodesWithText(label, substring = substring)[0].performClick()
    settle(3_000)
}

internal fun AppHarness.type(hint: Int, value: String) =
    compose.onNode(hasSetTextAction() and hasText(text(hint), substring = true)).performTextInput(value)

/** Clicks the rightmost unlabelled clickable (an icon button) on the row of the topmost given title, e.g. an app bar's send action. */
internal fun AppHarness.clickIconBeside(title: String) {
    val row = compose.onAllNodesWithText(title).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot
    val node = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
        it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            abs(it.boundsInRoot.center.y - row.center.y) < 40
    }.maxBy { it.boundsInRoot.right }
    compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
    settle(3_000)
}

/** Signs in enrolled in the catalogue's first course, opens it from Home and picks an item of the reader's menu. */
internal fun AppHarness.openReaderMenuItem(label: String) {
    ShadowLog.stream = System.out
    api.enrollments[COURSE] = "2025-01-01T00:00:00Z"
    signIn()
    // Home's course strips are below the fold; the sticky "continue" bar outside the list may show the title too.
    compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(COURSE_TITLE))
    settle()
    compose.onAllNodes(hasText(COURSE_TITLE) and hasAnyAncestor(hasScrollToNodeAction())).onFirst().performClick()
    settle(6_000)
    val menu = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.size.width == 80 && it.size.height == 80 }
        .let { icons -> icons.filter { it.boundsInRoot.top == icons.maxOf { icon -> icon.boundsInRoot.top } } }
        .minBy { abs(it.boundsInRoot.center.x - compose.onAllNodes(isRoot())[0].fetchSemanticsNode().size.width / 2f) }
    compose.onNode(SemanticsMatcher("reader menu") { it.id == menu.id }).performClick()
    settle(4_000)
    click(label)
}
