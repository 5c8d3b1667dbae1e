/*
 * Exercises teams inside a course through the reader menu and the fake API's savedTeams,
 * savedPosts and savedResponses. openTopic signs in enrolled, opens My teams, browses by topic and
 * opens one topic; every test starts there, some after seeding or changing the team data first.
 * The tests cover joining, leaving, creating, team discussions and paging. They also check the
 * cases where joining or posting must not be offered: a full team, membership of another team in
 * the topic, and non-members. Several tests also check the fake's request log to show that no
 * write request was sent.
 */
package org.evlazo.academy.teams

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.click
import org.evlazo.academy.testing.clickIconBeside
import org.evlazo.academy.testing.text
import org.evlazo.academy.testing.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TeamsTest {
    @get:Rule
    val app = AppHarness()

    /**
     * Reads the stored members of the one team with this name; single fails if there is none or
     * several.
     */
    private fun members(name: String) = app.api.savedTeams.single { it["name"] == name }["members"] as List<*>

    private fun openTopic() {
        app.openReaderMenuItem(app.text(R.string.teams_toggle_my_teams))
        app.click(app.text(R.string.teams_browse_by_topic))
        app.click("Regional study groups")
    }

    @Test
    fun `a learner joins a team of a topic and leaves it`() {
        openTopic()
        app.click("Nairobi study group")
        app.click(app.text(R.string.teams_team_join_alert_primary_action))
        // Confirming the join alert writes the learner into the team on the fake server.
        assertTrue("samlearner" in members("Nairobi study group"))
        app.click(app.text(R.string.general_ok))
        // Leaving is reached through an icon found by its accessibility description, then
        // confirmed.
        app.compose.onNodeWithContentDescription(app.text(R.string.a11y_team_leave_team)).performClick()
        app.settle()
        app.click(app.text(R.string.general_leave))
        // After leaving, the stored list is exactly the seeded members in their order.
        assertEquals(listOf("amina.k", "jorge.p"), members("Nairobi study group"))
    }

    @Test
    fun `a member posts in the team's discussion`() {
        openTopic()
        app.click("Nairobi study group")
        app.click(app.text(R.string.teams_team_join_alert_primary_action))
        app.click(app.text(R.string.general_ok))
        app.click(app.text(R.string.discussions_post_add))
        app.type(R.string.discussions_new_post_title_label, "Tuesday agenda")
        app.type(R.string.team_post_description, "Chapter two")
        app.clickIconBeside(app.text(R.string.discussions_new_post_navigation_title))
        val post = app.api.savedPosts.single { it["title"] == "Tuesday agenda" }
        // A team post is stored under the team's own discussion topic, not a course category.
        assertEquals("dt-team-nairobi", post["topic_id"])
        app.click(app.text(R.string.teams_team_discussions_title))
        app.click("Tuesday agenda")
        app.click(app.text(R.string.discussions_response_add))
        app.compose.onNode(hasSetTextAction()).performTextInput("I will bring the notes")
        // Here the submit icon sits beside the response screen's title, whose text is the
        // add-response string.
        app.clickIconBeside(app.text(R.string.discussions_response_add))
        assertEquals(post["id"], app.api.savedResponses.single { it["body"] == "I will bring the notes" }["parent_id"])
        app.compose.onNodeWithText("I will bring the notes").assertIsDisplayed()
    }

    @Test
    fun `a learner creates a team in a topic`() {
        openTopic()
        app.click(app.text(R.string.teams_team_create_navigation_title))
        app.type(R.string.team_team_title_hint, "Lima readers")
        app.type(R.string.teams_team_create_description_hint, "Evening study")
        // The topic heading is matched as part of a longer text; clicking it opens the topic
        // choice.
        app.click(app.text(R.string.discussions_topic_heading), substring = true)
        app.click("Regional study groups")
        // Matched ignoring case, since the button's shown text may differ in case from the title
        // string.
        app.compose.onNodeWithText(app.text(R.string.teams_team_create_navigation_title), ignoreCase = true).performClick()
        app.settle(3_000)
        val team = app.api.savedTeams.single { it["name"] == "Lima readers" }
        // Comparing one list reports all three fields in a single failure; the creator is the
        // team's only member.
        assertEquals(listOf("topic-regions", "Evening study", listOf("samlearner")), listOf(team["topic_id"], team["description"], team["members"]))
    }

    @Test
    fun `a topic lists its teams beyond the first page of ten`() {
        @Suppress("UNCHECKED_CAST")
        val teams = app.api.savedTeams as MutableList<MutableMap<String, Any?>>
        val nairobi = teams.single { it["id"] == "team-nairobi" }
        (1..11).forEach { n ->
            teams += (nairobi + mapOf("id" to "team-x$n", "name" to "Reading circle $n", "members" to mutableListOf("amina.k"))).toMutableMap()
        }
        openTopic()
        // The eleven clones push the topic past ten teams, so the last clone is only reached after
        // the next page loads.
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Reading circle 11"))
        app.compose.onNodeWithText("Reading circle 11").assertIsDisplayed()
    }

    @Test
    fun `a full team shows the warning and offers no join`() {
        @Suppress("UNCHECKED_CAST")
        (app.api.savedTeams.single { it["id"] == "team-nairobi" }["members"] as MutableList<String>) += listOf("li.wei", "omar.s", "ana.r")
        openTopic()
        app.click("Nairobi study group")
        app.compose.onNodeWithText(app.text(R.string.teams_details_team_full)).assertIsDisplayed()
        app.compose.onNodeWithText(app.text(R.string.teams_team_join_alert_primary_action)).assertDoesNotExist()
        // No membership POST, so the app did not try to join.
        assertTrue(app.api.requests.none { it.startsWith("POST") && it.contains("/membership") })
    }

    @Test
    fun `a member of a team of the topic is told so on another team and offered no join`() {
        @Suppress("UNCHECKED_CAST")
        val teams = app.api.savedTeams as MutableList<MutableMap<String, Any?>>
        val nairobi = teams.single { it["id"] == "team-nairobi" }
        (nairobi["members"] as MutableList<String>) += "samlearner"
        // The learner is already in Nairobi, and the Lima clone of it is another team in the same
        // topic.
        teams += (nairobi + mapOf("id" to "team-lima", "name" to "Lima study group", "members" to mutableListOf("amina.k"))).toMutableMap()
        openTopic()
        // The topic's team list shows the info label for a learner who already belongs to a team
        // there.
        app.compose.onNodeWithText(app.text(R.string.teams_teams_info_label)).assertIsDisplayed()
        app.click("Lima study group")
        // The message is the leave-subtitle string, a space, then the name of the team the learner
        // is in.
        app.compose.onNodeWithText(app.text(R.string.teams_team_create_error_subtitle_leave) + " Nairobi study group").assertIsDisplayed()
        app.compose.onNodeWithText(app.text(R.string.teams_team_join_alert_primary_action)).assertDoesNotExist()
    }

    @Test
    fun `a team without a title cannot be created`() {
        openTopic()
        app.click(app.text(R.string.teams_team_create_navigation_title))
        app.type(R.string.teams_team_create_description_hint, "Evening study")
        app.click(app.text(R.string.discussions_topic_heading), substring = true)
        app.click("Regional study groups")
        // With no title, the create button stays disabled, and no POST to /teams is sent.
        app.compose.onNodeWithText(app.text(R.string.teams_team_create_navigation_title), ignoreCase = true).assertIsNotEnabled()
        assertTrue(app.api.requests.none { it.startsWith("POST") && it.endsWith("/teams") })
    }

    @Test
    fun `a team's members list shows the members the server holds`() {
        openTopic()
        app.click("Nairobi study group")
        app.click(app.text(R.string.teams_team_members_title))
        app.compose.onNodeWithText("amina.k").assertIsDisplayed()
        app.compose.onNodeWithText("jorge.p").assertIsDisplayed()
        // The members list comes from a membership request for this team, not from cached data.
        assertTrue(app.api.requests.any { it.startsWith("GET") && it.contains("/teams/team-nairobi/membership") })
    }

    @Test
    fun `a non-member is offered no post in the team's discussion`() {
        openTopic()
        app.click("Nairobi study group")
        app.compose.onNodeWithText(app.text(R.string.teams_team_join_alert_primary_action)).assertIsDisplayed()
        app.click(app.text(R.string.teams_team_discussions_title))
        // On the discussions tab a non-member sees neither the join button nor a post action, as
        // text or as an icon.
        app.compose.onNodeWithText(app.text(R.string.teams_team_join_alert_primary_action)).assertDoesNotExist()
        app.compose.onNodeWithText(app.text(R.string.discussions_post_add)).assertDoesNotExist()
        app.compose.onNodeWithContentDescription(app.text(R.string.discussions_post_add)).assertDoesNotExist()
        assertTrue(app.api.requests.none { it.startsWith("POST") && it.contains("discussions/posts") })
    }
}
