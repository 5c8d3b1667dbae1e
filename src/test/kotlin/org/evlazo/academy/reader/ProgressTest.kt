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
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import java.io.File
import org.evlazo.academy.R
import org.evlazo.academy.teams.click
import org.evlazo.academy.teams.openReaderMenuItem
import org.evlazo.academy.teams.text
import org.evlazo.academy.testing.AppHarness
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

    private fun openProgress() {
        app.openReaderMenuItem(app.text(R.string.hamburger_menu_progress))
        app.settle(4_000)
        app.writeScreen(File("target/progress.png"), File("target/progress.txt"))
    }

    private fun scrollTo(label: String) {
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(label))
        app.settle()
    }

    @Test
    fun debugHome() {
        app.api.enrollments[EPI] = "2025-01-01T00:00:00Z"
        app.signIn()
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(EPI_TITLE))
        app.settle()
        app.writeScreen(File("target/dbg-home.png"), File("target/dbg-home.txt"))
        app.click(EPI_TITLE)
        app.settle(3_000)
        app.writeScreen(File("target/dbg-reader.png"), File("target/dbg-reader.txt"))
    }

    /** The device's calendar provider: one primary calendar, and the events the app inserts. */
    class CalendarStandIn : ContentProvider() {
        val events = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf<Any>(1L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = values?.let {
            events += it
            ContentUris.withAppendedId(uri, events.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private companion object {
        const val EPI = "course-v1:WHO+EPI101+2025_T1"
        const val EPI_TITLE = "Introduction to Epidemiology"
    }
}
