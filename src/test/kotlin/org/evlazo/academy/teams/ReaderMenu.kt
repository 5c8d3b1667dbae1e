package org.evlazo.academy.teams

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import kotlin.math.abs
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.click
import org.robolectric.shadows.ShadowLog

internal const val COURSE = "course-v1:WHO+EPI101+2025_T1"
internal const val COURSE_TITLE = "Introduction to Epidemiology"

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
