/*
 * Walks the start and account journeys through AppHarness, which runs the app against fake SSO and
 * API servers whose state and request logs the tests set up and read back. The journeys cover
 * launch, sign-in, onboarding, the walk-through tour, Home tabs, course enrollment, logout and
 * session expiry. Each test starts with launch or signIn before any UI lookup. Small helpers find
 * screen parts that have no text: a square clickable of a fixed pixel size for the avatar, and a
 * clickable placed beside a known node. The log-out and expiry tests also follow the browser
 * end-session step.
 */
package org.evlazo.academy.start

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import org.evlazo.academy.R
import org.evlazo.academy.presentation._main.MainActivity
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.dump
import org.evlazo.academy.testing.shows
import org.evlazo.academy.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * Native graphics and a fixed 360x640 dp xhdpi screen make sizes stable; at xhdpi (density 2) the
 * 96 px avatar in openSettings is 48 dp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAccountTest {
    @get:Rule
    val app = AppHarness()

    @Before
    fun log() {
        // Sends Robolectric's log output to stdout, so app logs appear next to the test output.
        ShadowLog.stream = System.out
    }

    @Test
    fun `A1 launch shows the start screen`() {
        app.launch()
        app.dump("tstart-a1")
        assertTrue(app.shows(app.text(R.string.welcome_start_learning_button)))
        // The in-app update check finds no update (no store answers) and starts nothing; the screen is locked upright.
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.requestedOrientation)
    }

    @Test
    fun `A1 a signed-in user starts on Home again, and offline on My learning`() {
        app.signIn()
        // Closing the scenario and launching again checks the persisted sign-in, not the in-memory
        // state of the first activity.
        app.scenario.close()
        app.launch()
        app.settle(3_000)
        app.dump("tstart-a1-again")
        assertTrue(app.shows(app.text(R.string.dashboard_welcome_quote)))
        app.scenario.close()
        // Going offline between the two launches makes the second start happen with no network.
        offline()
        app.launch()
        app.settle(3_000)
        app.dump("tstart-a1-offline")
        assertFalse(app.shows(app.text(R.string.welcome_start_learning_button)))
        assertTrue(app.shows(app.text(R.string.my_learning_continue_learning_empty_title)))
    }

    @Test
    fun `A3 the start screen opens the terms page`() {
        app.launch()
        val footer = app.compose.onNodeWithText(app.text(R.string.terms_and_conditions), substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // Asks the footer node for its text layout; the `!!` fails the test if the node does not
        // expose that action.
        footer.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // Takes the centre of the character three before the end, so the tap lands on the last
        // words of the footer rather than its middle. For example, a 40-character text is tapped
        // at index 37.
        val end = layouts[0].getBoundingBox(layouts[0].layoutInput.text.length - 3).center
        footer.performTouchInput { click(end) }
        app.settle()
        app.dump("tstart-a3")
        assertTrue(app.shows(app.text(R.string.terms_and_conditions)))
    }

    @Test
    fun `A2 offline the start button shows the no-network message`() {
        offline()
        app.launch()
        app.compose.onNodeWithText(app.text(R.string.welcome_start_learning_button)).performClick()
        app.settle()
        app.dump("tstart-a2-offline")
        assertTrue(app.shows(app.text(R.string.error_current_network_connection_title_before_logging_in)))
        // With no network the click must not reach the SSO server at all.
        assertTrue(app.sso.requests.isEmpty())
    }

    @Test
    fun `A2 a refused token keeps the start screen`() {
        // The fake SSO server turns down the token exchange, so signIn ends without a session.
        app.sso.refuseTokens = true
        app.signIn()
        app.dump("tstart-a2-refused")
        assertTrue(app.shows(app.text(R.string.welcome_start_learning_button)))
        // No profile request, because the app never got a token to ask with.
        assertTrue(app.api.requests.none { it.startsWith("GET /api/profile") })
    }

    @Test
    fun `A4 A5 onboarding pages 1 and 2 save the profile, then the intro starts the tour`() {
        // Country, gender and birth date are preset on the fake profile, so only a city is typed
        // on page 1.
        app.api.profile += mapOf(
            "country" to mapOf("id" to 1, "code" to "CH", "dialing_code" to "+41", "lang" to "en", "name" to "Switzerland"),
            "gender" to mapOf("id" to 1, "lang" to "en", "name" to "Female", "valid" to true),
            "date_of_birth" to "1990-05-01",
        )
        // The flag makes the intro after onboarding offer the tour checked at the end.
        app.api.flags["enableWalkThrough"] = true
        app.signIn(onboarded = false)
        app.dump("tstart-a4-page1")
        // onNode requires exactly one text field on page 1; two or more would fail the input.
        app.compose.onNode(hasSetTextAction()).performTextInput("Geneva")
        app.settle(500)
        app.compose.onNodeWithText(app.text(R.string.general_next)).performClick()
        app.settle()
        app.dump("tstart-a4-page2")
        pick(R.string.my_profile_professional_affiliation, "Government")
        pick(R.string.my_profile_professional_professional_area, "Beginner")
        pick(R.string.my_profile_professional_professional_level_education, "Master")
        app.compose.onNodeWithText(app.text(R.string.vle_menu_exit_complete_now)).performClick()
        app.settle(5_000)
        app.dump("tstart-a4-done")
        // The fake server's profile map holds what the app sent when the final button was clicked.
        assertEquals(true, app.api.profile["onboarding"])
        assertEquals("Geneva", app.api.profile["city"])
        assertEquals("Government", (app.api.profile["affiliation"] as Map<*, *>)["name"])
        app.compose.onNodeWithText(app.text(R.string.walk_through_home_start_tour_button)).performClick()
        app.settle()
        app.dump("tstart-a4-tour")
        assertTrue(app.shows(app.text(R.string.walk_through_home_tour_bottom_nav_description)))
    }

    /**
     * Opens the picker by its label, then clicks the last node with the choice text, since more
     * than one node may carry it once the list is open.
     */
    private fun pick(label: Int, choice: String) {
        app.compose.onNodeWithText(app.text(label)).performClick()
        app.settle()
        app.compose.onAllNodesWithText(choice).onLast().performClick()
        app.settle()
    }

    @Test
    fun `A5 A10 the walk-through flag offers the tour, which steps and closes`() {
        app.api.flags["enableWalkThrough"] = true
        app.signIn()
        openSettingsItem(R.string.my_profile_tooltip_walkthrough)
        app.settle()
        app.dump("tstart-a5-tour")
        assertTrue(app.shows(app.text(R.string.walk_through_home_tour_bottom_nav_description)))
        app.compose.onNodeWithText(app.text(R.string.general_next)).performClick()
        app.settle()
        app.dump("tstart-a5-next")
        assertTrue(app.shows(app.text(R.string.walk_through_home_tour_recommendation_description)))
        app.compose.onNodeWithText(app.text(R.string.general_skip)).performClick()
        app.settle()
        assertFalse(app.shows(app.text(R.string.walk_through_home_tour_recommendation_description)))
        // The tour depends on the flag set on the fake server, so a remote-config request must
        // have been made.
        assertTrue(app.api.requests.any { it.startsWith("GET /api/remote-config") })
    }

    @Test
    fun `A10 without the flag settings offers no walk-through`() {
        app.signIn()
        openSettings()
        // Scrolling down to the log-out entry brings the lower part of the settings list into the
        // tree before the absence check.
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(R.string.my_profile_logout)))
        app.dump("tstart-a10-settings")
        assertFalse(app.shows(app.text(R.string.my_profile_tooltip_walkthrough)))
    }

    @Test
    fun `A6 an onboarded user lands on Home and switches tabs`() {
        app.signIn()
        // The courses tab of the navigation bar being shown is taken as landing on Home.
        assertTrue(app.shows(app.text(R.string.navigation_bar_courses)))
        app.compose.onNodeWithText(app.text(R.string.general_menu_my_learning)).performClick()
        app.settle(3_000)
        app.dump("tstart-a6-learning")
        assertTrue(app.api.requests.any { it.startsWith("GET /api/enrollments/v2/active") })
        app.compose.onNodeWithText(app.text(R.string.navigation_bar_courses)).performClick()
        app.settle()
        app.dump("tstart-a6-home")
    }

    @Test
    fun `A6 the continue-learning card shows the course in progress and closes`() {
        val course = "course-v1:WHO+EPI101+2025_T1"
        // An enrollment keyed by course id with its enrollment time, plus one completed unit
        // below, gives a course in progress for the card.
        app.api.enrollments[course] = "2025-03-01T09:00:00Z"
        (app.api.completedUnits as MutableSet<String>) += "block-v1:WHO+EPI101+2025_T1+type@vertical+block@u1"
        app.signIn()
        app.dump("tstart-a6-sticky")
        // The resume control is found by its content description, and its bounds are used to
        // locate the card's close button.
        val resume = app.compose.onNode(hasContentDescription("14")).fetchSemanticsNode().boundsInRoot
        // The close button is the only clickable lying right of the resume node whose vertical
        // span overlaps it; single fails on zero or several matches.
        val close = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .single { it.boundsInRoot.left >= resume.right && it.boundsInRoot.top < resume.bottom && it.boundsInRoot.bottom > resume.top }
        // Matches by semantics id so exactly the node found above is clicked.
        app.compose.onNode(SemanticsMatcher("close") { it.id == close.id }).performClick()
        app.settle()
        app.dump("tstart-a6-closed")
        assertTrue(app.compose.onAllNodes(hasContentDescription("14")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `A9 log out from settings returns to the start screen`() {
        app.signIn()
        openSettingsItem(R.string.my_profile_logout)
        app.settle(3_000)
        app.dump("tstart-a9-sheet")
        // More than one node may carry the confirm text, so the last one is clicked.
        app.compose.onAllNodesWithText(app.text(R.string.my_profile_log_out_alert_button)).onLast().performClick()
        app.settle()
        // Completes the end-session browser step that logout starts.
        app.completeBrowser()
        app.settle()
        app.dump("tstart-a9")
        assertTrue(app.sso.requests.any { "openid-connect/logout" in it })
        assertTrue(app.shows(app.text(R.string.welcome_start_learning_button)))
    }

    @Test
    fun `A8 an expired session logs out to the start screen`() {
        app.signIn()
        // After this, the next authenticated request made from My learning fails, which brings up
        // the expired-session message.
        app.sso.expireSessions()
        app.compose.onNodeWithText(app.text(R.string.general_menu_my_learning)).performClick()
        app.settle(5_000)
        app.dump("tstart-a8-expired")
        assertTrue(app.shows(app.text(R.string.error_current_session_has_expired_title)))
        app.compose.onNodeWithText(app.text(R.string.general_ok)).performClick()
        app.settle()
        app.completeBrowser()
        // OK and the browser step make MainActivity restart itself, which the helper follows.
        followRestart()
        app.dump("tstart-a8-restarted")
        assertTrue(app.sso.requests.any { "openid-connect/logout" in it })
        assertTrue(app.shows(app.text(R.string.welcome_start_learning_button)))
    }

    /** After the end-session result MainActivity restarts itself; the system starts the new one. */
    private fun followRestart() {
        // The restart intent is read from the application's shadow, not the activity's; a null
        // component fails the assertion below.
        val restart = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart?.component?.className)
        app.scenario.close()
        // Reassigning the scenario makes the later harness calls act on the new activity.
        app.scenario = ActivityScenario.launch(restart)
        app.settle(3_000)
    }

    private fun offline() {
        // Clears both the active network info and the default-network flag, so either way of
        // checking connectivity sees no network.
        val connectivity = app.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).setDefaultNetworkActive(false)
    }

    private fun openSettings() {
        // The avatar is the topmost square clickable that is 96 px wide; minBy throws if no node
        // matches.
        val avatar = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.size.width == it.size.height && it.size.width == 96 }.minBy { it.boundsInRoot.top }
        app.compose.onNode(SemanticsMatcher("avatar") { it.id == avatar.id }).performClick()
        app.settle()
    }

    private fun openSettingsItem(item: Int) {
        openSettings()
        // Scrolls the first scrollable container until the entry is composed, then clicks its
        // first match.
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(item)))
        app.compose.onAllNodesWithText(app.text(item)).onFirst().performClick()
    }

    @Test
    fun `A7 long-pressing a course opens its sheet and enrolls`() {
        app.signIn()
        val title = "Introduction to Epidemiology"
        // The course title may be below the fold, and may appear more than once, hence the scroll
        // and onFirst.
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        app.settle()
        app.compose.onAllNodesWithText(title).onFirst().performTouchInput { longClick() }
        app.settle()
        app.dump("tstart-a7-sheet")
        app.compose.onNodeWithText(app.text(R.string.course_enroll_now)).performClick()
        app.settle(4_000)
        app.dump("tstart-a7-enrolled")
        // The enroll request must name the course and end in /enroll, and the fake must then hold
        // an enrollment for it.
        assertTrue(app.api.requests.any { it.startsWith("POST /api/courses/") && "EPI101" in it && it.endsWith("/enroll") })
        assertTrue(app.api.enrollments.keys.any { "EPI101" in it })
    }
}
