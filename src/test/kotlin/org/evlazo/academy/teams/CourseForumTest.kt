/*
 * Exercises course forums through the reader menu: adding a post to a category, responding,
 * voting, commenting, and paging comments. Every test first calls openReaderMenuItem, which signs
 * in enrolled in the shared course and opens Forums. Tests then act through text-based harness
 * helpers. They check both the screen and what the fake API saved in savedPosts, savedResponses
 * and savedVotes, linking records by topic_id and parent_id.
 */
package org.evlazo.academy.teams

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.click
import org.evlazo.academy.testing.clickIconBeside
import org.evlazo.academy.testing.shows
import org.evlazo.academy.testing.text
import org.evlazo.academy.testing.type
import org.evlazo.academy.testing.waitForMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseForumTest {
    @get:Rule
    val app = AppHarness()

    @Test
    fun `a learner adds a post to a forum category and opens it`() {
        app.openReaderMenuItem(app.text(R.string.hamburger_menu_forums))
        app.click("Introductions")
        app.compose.onNodeWithText("Welcome, introduce yourself").assertIsDisplayed()
        app.click(app.text(R.string.discussions_post_add))
        app.type(R.string.discussion_add_title, "Hello from Lima")
        app.type(R.string.discussion_add_question, "I work in a district lab.")
        // Submits with the icon beside the new-post screen title.
        app.clickIconBeside(app.text(R.string.discussions_new_post_navigation_title))
        val post = app.api.savedPosts.single { it["title"] == "Hello from Lima" }
        // The post belongs to the chosen category's topic.
        assertEquals("cat-intro", post["topic_id"])
        app.click("Hello from Lima")
        app.compose.onNodeWithText("I work in a district lab.", substring = true).assertIsDisplayed()
    }

    @Test
    fun `a learner responds to a post, votes on it and comments on the response`() {
        app.openReaderMenuItem(app.text(R.string.hamburger_menu_forums))
        app.click("Introductions")
        app.click("Welcome, introduce yourself")
        app.click(app.text(R.string.discussions_response_add))
        app.compose.onNode(hasSetTextAction()).performTextInput("I teach in Quito.")
        app.clickIconBeside(app.text(R.string.discussions_new_response_navigation_title))
        val response = app.api.savedResponses.single { it["body"] == "I teach in Quito." }
        assertEquals("post-welcome", response["parent_id"])
        app.compose.onNodeWithText("I teach in Quito.").assertIsDisplayed()
        // The vote's answer may come before the next frame, or late on a busy machine: the count shows either way.
        app.compose.mainClock.autoAdvance = false
        // Clicks the first zero-votes label found, which the test treats as the post's vote
        // control.
        app.compose.onAllNodesWithText(app.context.resources.getQuantityString(R.plurals.discussions_x_votes, 0, 0))[0].performClick()
        waitForMain { "post-welcome|samlearner" in app.api.savedVotes }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        app.compose.mainClock.autoAdvance = true
        val oneVote = app.context.resources.getQuantityString(R.plurals.discussions_x_votes, 1, 1)
        // A timeout here is swallowed, so the assertExists below reports the failure instead.
        runCatching { waitForMain(20_000) { app.shows(oneVote) } }
        app.compose.onNodeWithText(oneVote).assertExists()
        // The new response has zero replies; its label opens the response's comments.
        app.click(app.context.resources.getQuantityString(R.plurals.discussions_x_replies, 0, 0))
        app.click(app.text(R.string.discussions_comment_add))
        app.compose.onNode(hasSetTextAction()).performTextInput("Which district?")
        app.clickIconBeside(app.text(R.string.discussions_new_comment_navigation_title))
        // The comment is stored as a child of the response just created.
        assertEquals(response["id"], app.api.savedResponses.single { it["body"] == "Which district?" }["parent_id"])
        app.compose.onNodeWithText("Which district?").assertIsDisplayed()
    }

    @Test
    fun `the comments of a response load beyond the first page of ten`() {
        @Suppress("UNCHECKED_CAST")
        val responses = app.api.savedResponses as MutableList<MutableMap<String, Any?>>
        // Builds stored response maps in the fake's shape; a comment is a response whose parent is
        // another response.
        fun reply(id: String, parent: String, body: String) = mutableMapOf<String, Any?>("id" to id, "course_id" to COURSE,
            "parent_id" to parent, "author" to "li.wei", "body" to body, "created_at" to "2025-01-03T10:00:00Z", "updated_at" to "2025-01-03T10:00:00Z")
        responses += reply("response-r1", "post-welcome", "I work in Accra.")
        (1..11).forEach { responses += reply("response-c$it", "response-r1", "Comment number $it") }
        app.openReaderMenuItem(app.text(R.string.hamburger_menu_forums))
        app.click("Introductions")
        app.click("Welcome, introduce yourself")
        app.click(app.context.resources.getQuantityString(R.plurals.discussions_x_replies, 11, 11))
        // Reaching comment 10 and settling lets the next page load before comment 11 is looked
        // for.
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Comment number 10"))
        app.settle()
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Comment number 11"))
        app.compose.onNodeWithText("Comment number 11").assertIsDisplayed()
    }
}
