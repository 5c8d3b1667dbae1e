/*
 * Tests the course progress screen opened from the reader's menu: its overview and course index,
 * weekly goal sheet, grades, dates and handouts tabs. Each test opens the screen with
 * openProgress, then checks both what is displayed and what the harness's api recorded. The dates
 * test also registers CalendarStandIn as the calendar provider, so the events the app inserts can
 * be read back.
 */
package org.evlazo.academy.reader

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.io.File
import org.evlazo.academy.R
import org.evlazo.academy.teams.openReaderMenuItem
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.click
import org.evlazo.academy.testing.text
import org.evlazo.academy.testing.webView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgressTest {
    @get:Rule
    val app = AppHarness()

    /**
     * Opens the progress item from the reader menu and saves a screenshot and text dump of the
     * first view.
     */
    private fun openProgress() {
        app.openReaderMenuItem(app.text(R.string.hamburger_menu_progress))
        app.settle(4_000)
        app.writeScreen(File("target/progress.png"), File("target/progress.txt"))
    }

    /**
     * The label can sit outside the composed part of a lazy list, so the first scrollable
     * container is scrolled until it exists.
     */
    private fun scrollTo(label: String) {
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(label))
        app.settle()
    }

    @Test
    fun `the overview shows completion and the course index returns a unit to the reader`() {
        openProgress()
        app.compose.onNodeWithText(EPI_TITLE).assertIsDisplayed()
        app.compose.onNodeWithText("0%").assertIsDisplayed()
        app.compose.onNodeWithText("Welcome to Introduction to Epidemiology.").assertIsDisplayed()
        // Each label is scrolled into view before its tap, because section and unit rows can start
        // below the visible area.
        scrollTo("Outbreaks")
        app.click("Outbreaks")
        scrollTo("Ten steps")
        app.click("Ten steps")
        app.writeScreen(File("target/progress-index.png"), File("target/progress-index.txt"))
        app.compose.onNodeWithText("Ten steps").assertIsDisplayed()
        assert(app.api.requests.any { it.startsWith("GET /api/course_home/v1/progress/") })
    }

    @Test
    fun `the weekly goal picked in its sheet is saved to the API`() {
        openProgress()
        // onNode demands exactly one match, so the weekly goal switch must be the only toggleable
        // node on the screen. Turning it on opens the goal sheet.
        app.compose.onNode(isToggleable()).performClick()
        app.settle()
        app.click(app.text(R.string.goal_regular_label))
        app.click(app.text(R.string.save))
        app.writeScreen(File("target/progress-goal.png"), File("target/progress-goal.txt"))
        app.compose.onNode(isToggleable()).assertIsOn()
        // The saved value is cast to Number and narrowed with toInt, so a decoded 3 or 3.0 both
        // pass. The regular goal is expected to save 3 days per week.
        assertEquals(3, (app.api.savedWeeklyGoals[EPI]?.get("days_per_week") as Number).toInt())
    }

    @Test
    fun `the grades tab shows the ranking`() {
        app.api.completedUnits += "block-v1:WHO+EPI101+2025_T1+type@vertical+block@u4"
        openProgress()
        app.click(app.text(R.string.tab_grades))
        app.writeScreen(File("target/progress-grades.png"), File("target/progress-grades.txt"))
        app.compose.onAllNodesWithText(app.text(R.string.progress_leader_board_world)).onFirst().assertIsDisplayed()
    }

    @Test
    fun `add to calendar writes the course dates once the calendar permission is granted`() {
        // Registers CalendarStandIn under the calendar authority, so the app's calendar queries
        // and inserts reach it. The returned instance lets the test read the inserted rows.
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        // Both permissions are granted up front, so the app finds them already held and writes
        // without a request dialog.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        openProgress()
        app.click(app.text(R.string.tab_dates))
        app.click(app.text(R.string.progress_dates_add_calendar))
        app.writeScreen(File("target/progress-dates.png"), File("target/progress-dates.txt"))
        // The event title must be the course title followed by Final exam. On failure, the message
        // lists every inserted row.
        assert(calendar.events.any { it.getAsString(CalendarContract.Events.TITLE) == "$EPI_TITLE Final exam" }) { calendar.events.toString() }
        app.compose.onNodeWithText(app.text(R.string.progress_dates_add_calendar_status)).assertIsDisplayed()
    }

    @Test
    fun `the handouts tab shows the course handouts`() {
        openProgress()
        app.click(app.text(R.string.tab_handouts))
        app.writeScreen(File("target/progress-handouts.png"), File("target/progress-handouts.txt"))
        // Handouts are shown with loadDataWithBaseURL, so the HTML is read from that call. If no
        // such load happened, orEmpty yields an empty string and the check fails.
        val handouts = shadowOf(app.webView()).lastLoadDataWithBaseURL?.data.orEmpty()
        assert(handouts.contains("Glossary of terms") && handouts.contains("card__body--inner")) { handouts }
    }

    /** The device's calendar provider: one primary calendar, and the events the app inserts. */
    class CalendarStandIn : ContentProvider() {
        /**
         * Every inserted row, kept in insert order.
         */
        val events = mutableListOf<ContentValues>()
        override fun onCreate() = true
        /**
         * Every query, whatever its URI or selection, returns one row with _ID 1. Any calendar
         * lookup therefore finds a calendar with id 1.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf<Any>(1L)) }
        /**
         * Null values inserts nothing and returns null. Otherwise the new id is the list size
         * after adding, so the first insert returns uri/1 and the second uri/2.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = values?.let {
            events += it
            ContentUris.withAppendedId(uri, events.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Deletes and updates change nothing and report 0 rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private companion object {
        const val EPI = "course-v1:WHO+EPI101+2025_T1"
        const val EPI_TITLE = "Introduction to Epidemiology"
    }
}
