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

    private val epi = "course-v1:WHO+EPI101+2025_T1"
    private val epiTitle = "Introduction to Epidemiology"
    private val ipc = "course-v1:WHO+IPC201+2025_T1"
    private val ipcTitle = "Infection Prevention and Control"

    private fun text(id: Int, vararg args: Any) = app.context.getString(id, *args)

    private fun click(label: String, substring: Boolean = false) {
        app.compose.onAllNodesWithText(label, substring = substring).onFirst().performClick()
        app.settle(3_000)
    }

    private fun scrollTo(label: String, substring: Boolean = false) {
        val lists = app.compose.onAllNodes(hasScrollToNodeAction())
        val found = (0 until lists.fetchSemanticsNodes().size).any {
            runCatching { lists[it].performScrollToNode(hasText(label, substring = substring)) }.isSuccess
        }
        assertTrue("no list holds $label", found)
        app.settle()
    }

    private fun shows(label: String) = app.compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty()

    private fun step(name: String, block: () -> Unit) {
        try {
            block()
        } finally {
            app.writeScreen(File("target/discover/$name.png"), File("target/discover/$name.txt"))
        }
    }

    private fun signIn(enrolled: Boolean = false) {
        ShadowLog.stream = System.out
        if (enrolled) app.api.enrollments[epi] = "2025-02-01T00:00:00Z"
        app.signIn()
    }

    @Test
    fun `D1 home shows greeting, in-progress and recommended courses`() = step("d1") {
        signIn(enrolled = true)
        app.compose.onAllNodesWithText("Sam", substring = true).onFirst().assertIsDisplayed()
        scrollTo(text(R.string.learning_enrolled_section_title))
        assertTrue(shows(epiTitle))
        scrollTo(text(R.string.home_screen_suggested_for_you))
        assertTrue(shows(ipcTitle))
        assertTrue(app.api.requests.any { "recommendations" in it })
    }

    @Test
    fun `D3 a search is saved to history and deleted from it`() {
        signIn()
        val field = hasSetTextAction()
        step("d3-search") {
            click(text(R.string.general_search))
            app.compose.onNode(field).performTextInput("Epidemiology")
            app.compose.onNode(field).performImeAction()
            app.settle(3_000)
        }
        assertEquals(listOf("Epidemiology"), app.api.searchTexts)
        assertTrue(shows(epiTitle))
        step("d3-history") {
            app.compose.onNode(field).performTextClearance()
            app.settle()
            app.compose.onNode(hasClickAction() and hasAnySibling(hasText("Epidemiology")), useUnmergedTree = true).performClick()
            app.settle()
        }
        assertEquals(emptyList<String>(), app.api.searchTexts)
        assertTrue(!shows("Epidemiology"))
    }

    @Test
    fun `a search without matches says so and is still saved`() = step("search-empty") {
        signIn()
        click(text(R.string.general_search))
        app.compose.onNode(hasSetTextAction()).performTextInput("Zoology")
        app.compose.onNode(hasSetTextAction()).performImeAction()
        app.settle(3_000)
        assertEquals(listOf("Zoology"), app.api.searchTexts)
        assertTrue(shows(text(R.string.no_results_found)))
    }

    @Test
    fun `D4 my learning shows an enrolled course, and all of its stage`() {
        signIn(enrolled = true)
        step("d4") { click(text(R.string.general_menu_my_learning)) }
        assertTrue(shows(epiTitle))
        step("d4-list") { click(text(R.string.learning_enrolled_section_title)) }
        assertTrue(shows("1 " + text(R.string.my_learning_results_found)))
        assertTrue(shows(epiTitle))
    }

    @Test
    fun `D5 achievements list filtered by award type`() {
        app.api.award(epi, completion = false)
        app.api.award(ipc, completion = true)
        signIn(enrolled = true)
        step("d5-list") {
            click(text(R.string.general_menu_my_learning))
            click(text(R.string.learning_achievements_title))
        }
        assertTrue(shows(epiTitle))
        step("d5-filter") {
            app.compose.onAllNodesWithText(text(R.string.achievement_award_of_completion)).onLast().performClick()
            app.settle(3_000)
        }
        assertTrue(app.api.requests.any { "user-credentials" in it && "content_type=completionaward" in it })
        assertTrue(shows(ipcTitle))
        assertFalse(shows(epiTitle))
    }

    @Test
    fun `an award type not obtained keeps the list and says so`() {
        app.api.award(epi, completion = false)
        signIn(enrolled = true)
        step("award-none") {
            click(text(R.string.general_menu_my_learning))
            click(text(R.string.learning_achievements_title))
            app.compose.onAllNodesWithText(text(R.string.achievement_award_of_completion)).onLast().performClick()
            app.settle(3_000)
        }
        assertTrue(shows(text(R.string.awards_type_not_obtained)))
        assertTrue(shows(epiTitle))
    }

    @Test
    fun `D2 discovery from newest courses, filtered by pacing`() {
        signIn()
        step("d2-list") {
            scrollTo(text(R.string.home_screen_newest_courses))
            click(text(R.string.home_screen_newest_courses))
        }
        assertTrue(shows(epiTitle))
        step("d2-filter") {
            app.compose.onAllNodesWithContentDescription("Filter").onFirst().performClick()
            app.settle()
            scrollTo(text(R.string.data_pacing_instructor))
            click(text(R.string.data_pacing_instructor))
            click(text(R.string.search_filter_apply))
        }
        assertTrue(app.api.requests.any { "discovery-paginated" in it && "pacing=instructor" in it })
        assertTrue(shows(ipcTitle))
        assertFalse(shows(epiTitle))
        assertFalse(shows(text(R.string.general_unknown_issue)))
        step("d2-chip") {
            app.compose.onAllNodesWithContentDescription("image description").onFirst().performClick()
            app.settle(3_000)
        }
        assertFalse("pacing=instructor" in app.api.requests.last { "discovery-paginated" in it })
        assertTrue(shows(epiTitle))
    }

    @Test
    fun `D6 a downloaded course is deleted from downloads`() {
        val folder = downloaded()
        signIn(enrolled = true)
        step("d6-list") {
            click(text(R.string.general_menu_my_learning))
            scrollTo(text(R.string.my_learning_section_downloads), substring = true)
            click(text(R.string.my_learning_section_downloads), substring = true)
        }
        assertTrue(shows(epiTitle))
        step("d6-delete") {
            app.compose.onAllNodesWithContentDescription("Delete").onFirst().performClick()
            app.settle()
            app.compose.onAllNodes(isToggleable()).onFirst().performClick()
            app.settle()
            click(text(R.string.general_delete) + " (", substring = true)
        }
        assertTrue(shows(text(R.string.never_be_without_learning)))
        assertFalse(folder.exists())
    }

    @Test
    fun `D7 partner page from a course's sheet shows its tabs`() {
        signIn()
        step("d7-sheet") {
            scrollTo(text(R.string.home_screen_newest_courses))
            app.compose.onAllNodesWithText(epiTitle).onFirst().performTouchInput { longClick() }
            app.settle()
            click(text(R.string.course_about_org, "Sample Learning Hub"))
        }
        assertTrue(app.api.requests.any { "spaces/WHO/sections/live" in it })
        assertTrue(shows("Sample Learning Hub"))
        step("d7-courses") { click(text(R.string.partner_courses)) }
        assertTrue(shows(ipcTitle))
        step("d7-initiatives") {
            click(text(R.string.partner_initiatives))
            click("Outbreak readiness")
            scrollTo(ipcTitle)
        }
        assertTrue(app.api.requests.any { "spaces/v2/initiatives/1/featured-resources" in it })
        assertTrue(shows(ipcTitle))
    }

    @Test
    fun `going offline lands on my learning, which lists the downloaded course`() = step("offline") {
        downloaded()
        signIn()
        val connectivity = app.context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }
        app.settle(3_000)
        assertTrue(shows(text(R.string.error_current_network_connection_title)))
        assertTrue(shows(epiTitle))
    }

    /** Stores the course as the app's download does: its files under the offline folder and its row in Room. */
    private fun downloaded(): File {
        app.api.flags["enableDownloads"] = true
        val folder = File(app.context.filesDir, "app_offline_course/$epi").apply { mkdirs() }
        File(folder, "unit.html").writeText("<html>offline unit</html>")
        val db = Room.databaseBuilder(app.context, AppDatabase::class.java, "database-user").build()
        runBlocking { db.offlineCourseDetailDao().insertCourseDetail(offlineCourse()) }
        db.close()
        return folder
    }

    private fun offlineCourse() = CourseDetailEntity(
        userId = 1001, courseId = epi, title = epiTitle, status = CourseStatus.CONTINUE_LEARNING, org = "WHO",
        isEnrolled = true, enrolledAt = Date(), startsAt = Date(), endsAt = null, enrollmentStartsAt = null,
        enrollmentEndsAt = null, effortTime = "", courseCompleted = false, language = Language.ENGLISH, pacing = Pacing.SELF,
        description = "", courseVisibility = "", overview = "", videoUrl = "", imageUrl = "", courseCompletedAt = Date(),
        canEnroll = false, isCourseDownloadable = true, sections = emptyList(), hasMetPrerequisites = true,
        isShowPrerequisitesView = false, prerequisiteCourse = emptyList(), isDownloaded = true,
    )
}
