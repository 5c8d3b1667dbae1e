/*
 * Walks the home, search, my learning, achievements, discovery and partner screens as a signed-in
 * learner, checking what each screen shows and what the harness's API recorded. Each test body or
 * stage runs inside step, which names a screen dump and takes it even when the stage fails. Lists
 * that may sit off screen are reached with scrollTo, which tries every scrollable container. Tests
 * that need a downloaded course call downloaded() before signing in, so its files and Room row
 * exist when the app starts reading them.
 */
package org.evlazo.academy.discover

import android.net.ConnectivityManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.room.Room
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.evlazo.academy.R
import org.evlazo.academy.data.local.database.AppDatabase
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.click
import org.evlazo.academy.testing.dump
import org.evlazo.academy.testing.reportNetwork
import org.evlazo.academy.testing.shows
import org.evlazo.academy.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DiscoverTest {
    @get:Rule
    val app = AppHarness()

    /**
     * These are the two courses the checks look for; epi is the one seeded as enrolled and
     * downloaded.
     */
    private val epi = "course-v1:WHO+EPI101+2025_T1"
    private val epiTitle = "Introduction to Epidemiology"
    private val ipc = "course-v1:WHO+IPC201+2025_T1"
    private val ipcTitle = "Infection Prevention and Control"

    /**
     * Tries each container that can scroll to a child. runCatching swallows the failure of
     * containers without the label, and any stops at the first that scrolls to it.
     */
    private fun scrollTo(label: String, substring: Boolean = false) {
        val lists = app.compose.onAllNodes(hasScrollToNodeAction())
        val found = (0 until lists.fetchSemanticsNodes().size).any {
            runCatching { lists[it].performScrollToNode(hasText(label, substring = substring)) }.isSuccess
        }
        // Fails with the label named when no container holds it.
        assertTrue("no list holds $label", found)
        app.settle()
    }

    /**
     * dump runs in finally, so a failing stage still leaves its dump under discover/.
     */
    private fun step(name: String, block: () -> Unit) {
        try {
            block()
        } finally {
            app.dump("discover/$name")
        }
    }

    private fun signIn(enrolled: Boolean = false) {
        // Sends Android log output to the console.
        ShadowLog.stream = System.out
        // The enrolment has to be in place before sign-in, so the first screens load it.
        if (enrolled) app.api.enrollments[epi] = "2025-02-01T00:00:00Z"
        app.signIn()
    }

    @Test
    fun `D1 home shows greeting, in-progress and recommended courses`() = step("d1") {
        signIn(enrolled = true)
        // The learner's first name is matched as a substring, and the first match must be on
        // screen.
        app.compose.onAllNodesWithText("Sam", substring = true).onFirst().assertIsDisplayed()
        // The in-progress section holds the enrolled course; the suggested section further down
        // holds the other one.
        scrollTo(app.text(R.string.learning_enrolled_section_title))
        assertTrue(app.shows(epiTitle))
        scrollTo(app.text(R.string.home_screen_suggested_for_you))
        assertTrue(app.shows(ipcTitle))
        // Recommendations come from their own request.
        assertTrue(app.api.requests.any { "recommendations" in it })
    }

    @Test
    fun `D3 a search is saved to history and deleted from it`() {
        signIn()
        // The search field is found as the node that accepts text.
        val field = hasSetTextAction()
        step("d3-search") {
            app.click(app.text(R.string.general_search))
            app.compose.onNode(field).performTextInput("Epidemiology")
            // The IME action submits the query, which the API stores in its search history.
            app.compose.onNode(field).performImeAction()
            app.settle(3_000)
        }
        assertEquals(listOf("Epidemiology"), app.api.searchTexts)
        assertTrue(app.shows(epiTitle))
        step("d3-history") {
            // Clearing the field brings back the history list with the saved query.
            app.compose.onNode(field).performTextClearance()
            app.settle()
            // The clickable node next to the query's text, in the unmerged tree, is the entry's
            // delete control. Tapping it removes the entry from the API and from the screen.
            app.compose.onNode(hasClickAction() and hasAnySibling(hasText("Epidemiology")), useUnmergedTree = true).performClick()
            app.settle()
        }
        assertEquals(emptyList<String>(), app.api.searchTexts)
        assertTrue(!app.shows("Epidemiology"))
    }

    @Test
    fun `a search without matches says so and is still saved`() = step("search-empty") {
        signIn()
        app.click(app.text(R.string.general_search))
        app.compose.onNode(hasSetTextAction()).performTextInput("Zoology")
        app.compose.onNode(hasSetTextAction()).performImeAction()
        app.settle(3_000)
        // An unmatched query is still recorded in the history.
        assertEquals(listOf("Zoology"), app.api.searchTexts)
        assertTrue(app.shows(app.text(R.string.no_results_found)))
    }

    @Test
    fun `D4 my learning shows an enrolled course, and all of its stage`() {
        signIn(enrolled = true)
        step("d4") { app.click(app.text(R.string.general_menu_my_learning)) }
        assertTrue(app.shows(epiTitle))
        step("d4-list") { app.click(app.text(R.string.learning_enrolled_section_title)) }
        // With one enrolment the stage list reads 1 followed by the results-found text.
        assertTrue(app.shows("1 " + app.text(R.string.my_learning_results_found)))
        assertTrue(app.shows(epiTitle))
    }

    @Test
    fun `D5 achievements list filtered by award type`() {
        // One award of each kind: the epi course's award is not a completion award, the ipc
        // course's award is.
        app.api.award(epi, completion = false)
        app.api.award(ipc, completion = true)
        signIn(enrolled = true)
        step("d5-list") {
            app.click(app.text(R.string.general_menu_my_learning))
            app.click(app.text(R.string.learning_achievements_title))
        }
        assertTrue(app.shows(epiTitle))
        step("d5-filter") {
            // The completion-award text may match more than one node, so the last match is the one
            // tapped.
            app.compose.onAllNodesWithText(app.text(R.string.achievement_award_of_completion)).onLast().performClick()
            app.settle(3_000)
        }
        // Filtering asks the API again with content_type=completionaward, and only the ipc course
        // remains.
        assertTrue(app.api.requests.any { "user-credentials" in it && "content_type=completionaward" in it })
        assertTrue(app.shows(ipcTitle))
        assertFalse(app.shows(epiTitle))
    }

    @Test
    fun `an award type not obtained keeps the list and says so`() {
        app.api.award(epi, completion = false)
        signIn(enrolled = true)
        step("award-none") {
            app.click(app.text(R.string.general_menu_my_learning))
            app.click(app.text(R.string.learning_achievements_title))
            app.compose.onAllNodesWithText(app.text(R.string.achievement_award_of_completion)).onLast().performClick()
            app.settle(3_000)
        }
        // With no award of that type, the screen says so and keeps showing the unfiltered list.
        assertTrue(app.shows(app.text(R.string.awards_type_not_obtained)))
        assertTrue(app.shows(epiTitle))
    }

    @Test
    fun `D2 discovery from newest courses, filtered by pacing`() {
        signIn()
        step("d2-list") {
            scrollTo(app.text(R.string.home_screen_newest_courses))
            app.click(app.text(R.string.home_screen_newest_courses))
        }
        assertTrue(app.shows(epiTitle))
        step("d2-filter") {
            // Opens the filter sheet from the first node described as Filter.
            app.compose.onAllNodesWithContentDescription("Filter").onFirst().performClick()
            app.settle()
            // The instructor-paced option may sit below the visible part of the sheet.
            scrollTo(app.text(R.string.data_pacing_instructor))
            app.click(app.text(R.string.data_pacing_instructor))
            app.click(app.text(R.string.search_filter_apply))
        }
        // Applying sends pacing=instructor to the paginated discovery call. Only the
        // instructor-paced course remains, and no error text appears.
        assertTrue(app.api.requests.any { "discovery-paginated" in it && "pacing=instructor" in it })
        assertTrue(app.shows(ipcTitle))
        assertFalse(app.shows(epiTitle))
        assertFalse(app.shows(app.text(R.string.general_unknown_issue)))
        step("d2-chip") {
            // Tapping the first node described as image description removes the applied filter.
            // The latest discovery request then lacks the pacing parameter, and the epi course is
            // back.
            app.compose.onAllNodesWithContentDescription("image description").onFirst().performClick()
            app.settle(3_000)
        }
        assertFalse("pacing=instructor" in app.api.requests.last { "discovery-paginated" in it })
        assertTrue(app.shows(epiTitle))
    }

    @Test
    fun `D6 a downloaded course is deleted from downloads`() {
        // The files and Room row are written before sign-in.
        val folder = downloaded()
        signIn(enrolled = true)
        step("d6-list") {
            app.click(app.text(R.string.general_menu_my_learning))
            // The downloads section title is matched as a substring, because its label carries
            // more text than the resource string.
            scrollTo(app.text(R.string.my_learning_section_downloads), substring = true)
            app.click(app.text(R.string.my_learning_section_downloads), substring = true)
        }
        assertTrue(app.shows(epiTitle))
        step("d6-delete") {
            app.compose.onAllNodesWithContentDescription("Delete").onFirst().performClick()
            app.settle()
            // Ticks the first toggleable node before confirming the deletion.
            app.compose.onAllNodes(isToggleable()).onFirst().performClick()
            app.settle()
            // The confirm button reads the delete text followed by an opening parenthesis, so it
            // is matched by that prefix.
            app.click(app.text(R.string.general_delete) + " (", substring = true)
        }
        // An empty downloads list shows its message, and the course folder is gone from disk.
        assertTrue(app.shows(app.text(R.string.never_be_without_learning)))
        assertFalse(folder.exists())
    }

    @Test
    fun `D7 partner page from a course's sheet shows its tabs`() {
        signIn()
        step("d7-sheet") {
            scrollTo(app.text(R.string.home_screen_newest_courses))
            // A long press on the course card opens its sheet, whose formatted about text links to
            // the organisation's page.
            app.compose.onAllNodesWithText(epiTitle).onFirst().performTouchInput { longClick() }
            app.settle()
            app.click(app.text(R.string.course_about_org, "Sample Learning Hub"))
        }
        // The partner page loads the live sections of its space.
        assertTrue(app.api.requests.any { "spaces/WHO/sections/live" in it })
        assertTrue(app.shows("Sample Learning Hub"))
        step("d7-courses") { app.click(app.text(R.string.partner_courses)) }
        assertTrue(app.shows(ipcTitle))
        step("d7-initiatives") {
            app.click(app.text(R.string.partner_initiatives))
            // Picks one initiative, whose featured resources include the ipc course.
            app.click("Outbreak readiness")
            scrollTo(ipcTitle)
        }
        assertTrue(app.api.requests.any { "spaces/v2/initiatives/1/featured-resources" in it })
        assertTrue(app.shows(ipcTitle))
    }

    @Test
    fun `going offline lands on my learning, which lists the downloaded course`() = step("offline") {
        downloaded()
        signIn()
        val connectivity = app.context.getSystemService(ConnectivityManager::class.java)!!
        // The shadow may report no active network; in that case a new shadow network is the one
        // whose capabilities get cleared.
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        // Null capabilities make the connection look gone, and reportNetwork tells the app. The
        // app then shows the offline error along with the downloaded course.
        app.reportNetwork(online = false)
        app.settle(3_000)
        assertTrue(app.shows(app.text(R.string.error_current_network_connection_title)))
        assertTrue(app.shows(epiTitle))
    }

    /** Stores the course as the app's download does: its files under the offline folder and its row in Room. */
    private fun downloaded(): File {
        app.api.flags["enableDownloads"] = true
        // Uses the same folder layout as the app's download, app_offline_course followed by the
        // course id, under internal files.
        val folder = File(app.context.filesDir, "app_offline_course/$epi").apply { mkdirs() }
        // A single small unit file gives the folder content.
        File(folder, "unit.html").writeText("<html>offline unit</html>")
        // Opens the database by the name the app uses, so the app reads this row.
        val db = Room.databaseBuilder(app.context, AppDatabase::class.java, "database-user").build()
        runBlocking { db.offlineCourseDetailDao().insertCourseDetail(offlineCourse()) }
        // Closing releases this second instance before the app works with the database.
        db.close()
        return folder
    }

    /**
     * userId 1001 is the signed-in learner's id. The isDownloaded and isCourseDownloadable flags
     * mark the row as a finished download of an enrolled, in-progress course.
     */
    private fun offlineCourse() = CourseDetailEntity(
        userId = 1001, courseId = epi, title = epiTitle, status = CourseStatus.CONTINUE_LEARNING, org = "WHO",
        isEnrolled = true, enrolledAt = Date(), startsAt = Date(), endsAt = null, enrollmentStartsAt = null,
        enrollmentEndsAt = null, effortTime = "", courseCompleted = false, language = Language.ENGLISH, pacing = Pacing.SELF,
        description = "", courseVisibility = "", overview = "", videoUrl = "", imageUrl = "", courseCompletedAt = Date(),
        canEnroll = false, isCourseDownloadable = true, sections = emptyList(), hasMetPrerequisites = true,
        isShowPrerequisitesView = false, prerequisiteCourse = emptyList(), isDownloaded = true,
    )
}
