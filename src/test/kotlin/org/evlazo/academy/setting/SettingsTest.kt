/*
 * Tests the settings area, reached from Home's avatar, and the Cognity chat, reached from the
 * navigation bar. Settings tests use openSettings to reach a menu item and type to fill labelled
 * fields. They check both the screen and the profile, feedback and request records in the
 * harness's api. Outgoing links and pickers are observed as started intents, and handBack plays a
 * picker's result. Chat tests read bot messages with chatTexts and check the events the harness's
 * chat endpoint received.
 */
package org.evlazo.academy.setting

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.dump
import org.evlazo.academy.testing.shows
import org.evlazo.academy.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    @get:Rule
    val app = AppHarness()

    @Before
    fun log() {
        // Sends Robolectric's log output to standard out so the app's logging appears in the test
        // output.
        ShadowLog.stream = System.out
    }

    /** Signs in and opens Settings from Home's avatar (or, with signIn = false, stays on Settings), then [menu]. */
    private fun openSettings(menu: Int? = null, signIn: Boolean = true) {
        if (signIn) {
            app.signIn()
            // The avatar is taken as the topmost clickable square of 96 pixels, 48 dp at xhdpi.
            // minBy throws if no such node exists.
            val avatar = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.size.width == it.size.height && it.size.width == 96 }.minBy { it.boundsInRoot.top }
            // The avatar has no text, so it is matched by the semantics id found above.
            app.compose.onNode(SemanticsMatcher("avatar") { it.id == avatar.id }).performClick()
            app.settle()
        }
        // A null menu leaves the current settings screen as it is. Otherwise the label is scrolled
        // into view first, since lower items may not be composed yet.
        menu?.let {
            app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(it)))
            app.compose.onAllNodesWithText(app.text(it)).onFirst().performClick()
            app.settle(3_000)
        }
    }

    private fun type(label: Int, value: String) {
        // The field is found by being editable and having the label's text as a substring of its
        // text. onNode fails if none or several fields match.
        app.compose.onNode(hasSetTextAction() and hasText(app.text(label), substring = true)).performTextReplacement(value)
        app.settle()
    }

    private fun startedIntent(): Intent? =
        shadowOf(app.activity).nextStartedActivity ?: shadowOf(app.context as Application).nextStartedActivity

    @Test
    fun `S1 settings shows the profile card and the version`() {
        openSettings()
        app.dump("screens/s1")
        assertTrue(app.shows("Sam", substring = true))
        // versionName can be null. In that case the version line is not checked.
        val version = app.context.packageManager.getPackageInfo(app.context.packageName, 0).versionName
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst()
            .performScrollToNode(hasText(app.text(R.string.user_profile_all_rights_reserved_text), substring = true))
        assertTrue(version == null || app.shows(app.context.getString(R.string.user_profile_version_name, version), substring = true))
        assertTrue(app.shows(app.text(R.string.user_profile_all_rights_reserved_text), substring = true))
    }

    @Test
    fun `S2 about opens its links and shares the app as intents`() {
        openSettings(R.string.my_profile_about_the_who_academy)
        app.compose.onNodeWithText(app.text(R.string.my_profile_about_the_who_academy_facebook)).performClick()
        app.settle()
        val link = startedIntent()
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals("https://www.facebook.com/WHO/", link?.dataString)
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst()
            .performScrollToNode(hasText(app.text(R.string.my_profile_about_the_who_academy_share)))
        app.compose.onNodeWithText(app.text(R.string.my_profile_about_the_who_academy_share)).performClick()
        app.settle()
        // The share intent's EXTRA_INTENT extra holds the SEND intent, and the checks are made on
        // that inner intent.
        val share = startedIntent()?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, share?.action)
        assertTrue(share?.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.context.packageName))
    }

    @Test
    fun `S3 general information saves a new first name, gender and city`() {
        openSettings(R.string.onboarding_steps_general)
        type(R.string.my_profile_details_first_name, "Samuel")
        app.compose.onNodeWithText(app.text(R.string.my_profile_details_gender)).performClick()
        app.settle()
        app.compose.onAllNodesWithText("Female").onLast().performClick()
        app.settle()
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(R.string.my_profile_details_city_title)))
        type(R.string.my_profile_details_city_title, "Geneva")
        app.compose.onNodeWithText(app.text(R.string.general_save)).performClick()
        app.settle(3_000)
        app.dump("screens/s3")
        assertTrue(app.shows("Samuel", substring = true))
        assertEquals("Samuel", app.api.profile["given_name"])
        // Gender and affiliation are stored as objects with a name key, not as plain strings.
        assertEquals("Female", (app.api.profile["gender"] as Map<*, *>)["name"])
        assertEquals("Geneva", app.api.profile["city"])
    }

    @Test
    fun `S3 a taken public name shows the error and cannot be saved`() {
        openSettings(R.string.onboarding_steps_general)
        type(R.string.my_profile_details_public_name, "learner42")
        // The test expects learner42 to be reported as taken. The longer settle gives that check
        // time to finish before the screen is read.
        app.settle(2_000)
        app.dump("screens/s3-taken")
        assertTrue(app.shows(app.text(R.string.my_profile_public_name_unique_error_message), substring = true))
        // While the name is taken, no Save label may show anywhere on screen.
        assertFalse(app.shows(app.text(R.string.general_save), substring = true))
    }

    @Test
    fun `S4 professional information saves the affiliation`() {
        openSettings(R.string.my_profile_prof_info)
        app.compose.onNodeWithText(app.text(R.string.my_profile_professional_affiliation)).performClick()
        app.settle()
        app.compose.onAllNodesWithText("Government").onLast().performClick()
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.general_save)).performClick()
        app.settle(3_000)
        app.dump("screens/s4")
        assertEquals("Government", (app.api.profile["affiliation"] as Map<*, *>)["name"])
    }

    @Test
    fun `S5 learning interests are saved and limited to 160 characters`() {
        openSettings(R.string.my_profile_learning_interest)
        val field = app.compose.onAllNodes(hasSetTextAction()).onFirst()
        // 161 characters is one over the limit, so the field must keep exactly 160.
        field.performTextReplacement("x".repeat(161))
        app.settle()
        assertTrue(app.shows("x".repeat(160), substring = true))
        assertFalse(app.shows("x".repeat(161), substring = true))
        field.performTextReplacement("Epidemiology and outbreak response")
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.general_save)).performClick()
        app.settle(3_000)
        app.dump("screens/s5")
        assertEquals("Epidemiology and outbreak response", app.api.profile["interests"])
    }

    @Test
    fun `S6 feedback from settings is received`() {
        openSettings(R.string.feedback_title)
        app.compose.onNodeWithText(app.text(R.string.feedback_dropdown_hint)).performClick()
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.feedback_course_content_tag)).performClick()
        app.settle()
        // The description is taken as the last editable field on the form.
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("The quiz in module 2 has a typo.")
        app.settle()
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(R.string.vle_submit)))
        app.compose.onNodeWithText(app.text(R.string.vle_submit)).performClick()
        app.settle(3_000)
        app.dump("screens/s6")
        assertTrue(app.shows(app.text(R.string.feedback_success_title), substring = true))
        assertEquals("The quiz in module 2 has a typo.", app.api.feedback.single()["description"])
    }

    @Test
    fun `S6 a technical issue rejects a file over 5 MB and sends a smaller attachment`() {
        openSettings(R.string.feedback_title)
        app.compose.onNodeWithText(app.text(R.string.feedback_dropdown_hint)).performClick()
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.feedback_issues_tag)).performClick()
        app.settle()
        type(R.string.feedback_techincal_issue_title, "Video does not play")
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Module 3 video stays black.")
        app.settle()
        // 6 × 1024 × 1024 is 6,291,456 bytes, above 5 MB whether that means 5,000,000 or 5,242,880
        // bytes, so the file must be refused.
        attach(file("big.png", 6 * 1024 * 1024))
        app.dump("screens/s6-big")
        assertTrue(app.shows(app.text(R.string.feedback_error_file_is_too_large), substring = true))
        app.compose.onNodeWithText(app.text(R.string.general_ok)).performClick()
        app.settle()
        // 2,048 bytes is well under the limit. The same byte count must arrive as attachment_bytes
        // in the sent feedback.
        attach(file("shot.png", 2048))
        assertTrue(app.shows("shot.png", substring = true))
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(R.string.vle_submit)))
        app.compose.onNodeWithText(app.text(R.string.vle_submit)).performClick()
        app.settle(3_000)
        app.dump("screens/s6-tech")
        assertTrue(app.shows(app.text(R.string.feedback_success_title), substring = true))
        val sent = app.api.feedback.single()
        assertEquals("Video does not play", sent["title"])
        assertEquals(2048, sent["attachment_bytes"])
    }

    /**
     * Writes size zero-valued bytes to a file in filesDir. The tests rely only on its name and
     * size.
     */
    private fun file(name: String, size: Int) = File(app.context.filesDir, name).apply { writeBytes(ByteArray(size)) }

    /** Taps Upload and plays the document picker: it hands [file] back as the activity result. */
    private fun attach(file: File) {
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(R.string.feedback_upload)))
        // Upload opens a choice, and its add media item launches the document picker.
        app.compose.onNodeWithText(app.text(R.string.feedback_upload)).performClick()
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.feedback_add_media_content)).performClick()
        app.settle()
        handBack(Uri.fromFile(file))
    }

    private fun handBack(uri: Uri) {
        val shadow = shadowOf(app.activity)
        // The picker must have been started for a result. Its intent is needed to route the reply
        // back to the right request.
        val request = checkNotNull(shadow.nextStartedActivityForResult) { "no picker was started" }.intent
        // RESULT_OK with the file's Uri as data is what the screen receives when the user picks
        // that file.
        shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        app.settle()
    }

    @Test
    fun `S3 a picture from the gallery is uploaded, then deleted`() {
        openSettings(R.string.onboarding_steps_general)
        app.compose.onNodeWithContentDescription(app.text(R.string.my_profile_details_edit_picture)).performClick()
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.my_profile_from_gallery)).performClick()
        app.settle()
        // A 4,096-byte .jpg is handed back as the gallery choice.
        handBack(Uri.fromFile(file("me.jpg", 4096)))
        app.compose.onNodeWithText(app.text(R.string.general_save)).performClick()
        app.settle(3_000)
        app.dump("screens/s3-picture")
        assertTrue(app.api.requests.any { it.startsWith("PUT /api/profile/picture") })
        // The stored image URL must keep the .jpg extension.
        assertTrue((app.api.profile["profile_image_url"] as String).endsWith(".jpg"))
        // The test is already in Settings, so signIn = false skips sign-in and only reopens
        // general information.
        openSettings(R.string.onboarding_steps_general, signIn = false)
        app.compose.onNodeWithContentDescription(app.text(R.string.my_profile_details_edit_picture)).performClick()
        app.settle()
        app.compose.onNodeWithText(app.text(R.string.general_delete)).performClick()
        app.settle(3_000)
        app.dump("screens/s3-deleted")
        assertTrue(app.shows(app.text(R.string.successfully_deleted_image), substring = true))
        // Deleting must leave no profile_image_url in the api's profile.
        assertEquals(null, app.api.profile["profile_image_url"])
    }

    /** The chat's messages: the app renders their markdown in TextViews, outside the Compose semantics tree. */
    private fun chatTexts(): List<String> {
        // Depth first: a TextView yields its text, a ViewGroup yields its children's texts in
        // child order, and any other view yields nothing.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Starting at the activity window's decor view covers the whole activity layout, including
        // views hosted inside Compose.
        return texts(app.activity.window.decorView)
    }

    /**
     * The chat is opened after sign-in. The longer settle gives the connection and the bot's first
     * message time to arrive before the checks.
     */
    private fun openCognity() {
        app.signIn()
        app.compose.onNodeWithText(app.text(R.string.navigation_bar_cognity)).performClick()
        app.settle(5_000)
    }

    @Test
    fun `S7 cognity greets, answers a quick reply with courses and a sent text, disconnects on back`() {
        openCognity()
        app.dump("screens/s7-greeting")
        // The greeting must appear as one TextView message, which the Compose tree would not show.
        assertTrue("Hello Sam, I am Cognity. What would you like to do?" in chatTexts())
        app.compose.onNodeWithText("Find courses").performClick()
        app.settle(3_000)
        app.dump("screens/s7-courses")
        assertTrue(app.shows("Introduction to Epidemiology", substring = true))
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("hello bot, see the attachment")
        // The send button is found by its content description, taken as it stands.
        app.compose.onNodeWithContentDescription("Localized description").performClick()
        app.settle(3_000)
        app.dump("screens/s7")
        // The chat endpoint must have received a user_uttered event carrying the typed text.
        assertTrue(app.chat.received.any { it.startsWith("user_uttered") && "hello bot" in it })
        // The test expects the bot's reply to echo the whole typed text after You said.
        assertTrue("You said: hello bot, see the attachment" in chatTexts())
        app.compose.onNodeWithContentDescription(app.text(R.string.general_back)).performClick()
        app.settle()
        // Leaving with back must make disconnect the last event the endpoint received.
        assertEquals("disconnect", app.chat.received.last())
    }

    @Test
    fun `S7 S6 asking cognity for assistance sends feedback and returns to the chat`() {
        openCognity()
        app.compose.onNodeWithText("Useful links").performClick()
        app.settle(3_000)
        app.compose.onNodeWithText("Contact support").performClick()
        app.settle()
        app.dump("screens/s7-assistance")
        // Choosing Contact support must open the technical feedback form.
        assertTrue(app.shows(app.text(R.string.feedback_comment_description_technical), substring = true))
        type(R.string.feedback_techincal_issue_title, "Need help")
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("I cannot find my certificate.")
        app.settle()
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(app.text(R.string.vle_submit)))
        app.compose.onNodeWithText(app.text(R.string.vle_submit)).performClick()
        app.settle(3_000)
        // The sent feedback must carry the signed-in learner's email address as from_email.
        assertEquals("learner@example.org", app.api.feedback.single()["from_email"])
        app.compose.onNodeWithText(app.text(R.string.text_return_to_learning)).performClick()
        app.settle(3_000)
        app.dump("screens/s7-back")
        // Returning must land back in the chat, where the earlier useful links reply is still
        // shown.
        assertTrue("Here are some useful links." in chatTexts())
    }

    @Test
    fun `S7 a link reply opens the browser, a reaction is sent and a carousel course opens`() {
        openCognity()
        app.compose.onNodeWithText("Useful links").performClick()
        app.settle(3_000)
        app.compose.onNodeWithText("Help centre").performClick()
        app.settle()
        val shadow = shadowOf(app.activity)
        // The help link opens as an activity started for a result. The link must point at the help
        // page.
        val tab = checkNotNull(shadow.nextStartedActivityForResult).intent
        assertTrue(tab.dataString!!.startsWith("https://127.0.0.1/help"))
        // Answering with RESULT_CANCELED and no data brings the chat back, as closing the page
        // would.
        shadow.receiveResult(tab, Activity.RESULT_CANCELED, null)
        app.settle()
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("hello bot")
        app.compose.onNodeWithContentDescription("Localized description").performClick()
        app.settle(3_000)
        app.compose.onNodeWithContentDescription("Thumbs up").performClick()
        app.settle(3_000)
        // The reaction event the endpoint received must carry the thumbs-up emoji, and the bot's
        // thanks must show as a message.
        assertTrue(app.chat.received.any { "reaction" in it && "👍" in it })
        assertTrue("Thank you for your feedback 👍" in chatTexts())
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("a course on epidemiology")
        app.compose.onNodeWithContentDescription("Localized description").performClick()
        app.settle(3_000)
        // The last node with the course title is tapped, the one in the newest reply.
        app.compose.onAllNodesWithText("Introduction to Epidemiology").onLast().performClick()
        app.settle(4_000)
        app.dump("screens/s7-course")
        assertTrue(app.shows(app.text(R.string.course_tab_course_overview), substring = true))
        // The course detail must load through the v2 courses endpoint, with EPI101 in the request.
        assertTrue(app.api.requests.any { it.startsWith("GET /api/courses/v2/") && "EPI101" in it })
    }

    @Test
    fun `S7 a refused chat connection shows no bot message`() {
        // The token check fails, so the connection is refused. The endpoint must receive no
        // events, and no greeting may appear.
        app.chat.tokenCheck = { false }
        openCognity()
        app.dump("screens/s7-refused")
        assertTrue(app.chat.received.isEmpty())
        assertTrue(chatTexts().none { it.startsWith("Hello") })
    }
}
