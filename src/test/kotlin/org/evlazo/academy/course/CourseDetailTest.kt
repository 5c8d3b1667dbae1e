/*
 * Drives the course detail screen through the shared harness. Each test seeds the harness's API
 * with enrolments, feature flags or awards, opens a screen and taps through it. It then checks
 * what the screen shows and what the API recorded or what landed on disk. Taps go through click
 * helpers that settle the UI for a given number of milliseconds before the next step reads it.
 * Download tests count the unit files written under the app's offline course folder and wait in
 * real time for the workers to finish.
 */
package org.evlazo.academy.course

import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.click
import org.evlazo.academy.testing.clickTopRight
import org.evlazo.academy.testing.dump
import org.evlazo.academy.testing.openDetail
import org.evlazo.academy.testing.shows
import org.evlazo.academy.testing.text
import org.evlazo.academy.testing.waitFor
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseDetailTest {
    @get:Rule
    val app = AppHarness()

    /**
     * This is the course openDetail() opens with no arguments, as the request checks below assume;
     * its title is what the prerequisite and credential tests tap.
     */
    private val courseId = "course-v1:WHO+EPI101+2025_T1"
    private val title = "Introduction to Epidemiology"

    /**
     * This is the folder a download fills for this course, under the app's internal files. It is a
     * getter, so it resolves against the context of the running test.
     */
    private val offlineCourse get() = File(app.context.filesDir, "app_offline_course/$courseId")

    /**
     * Counts the unit entry files anywhere under the folder, one per launch page or manifest. With
     * nothing downloaded the count is 0, which the offline test asserts.
     */
    private fun offlineUnits() = offlineCourse.walk().count { it.name == "launchpage.html" || it.name == "imsmanifest.xml" }

    /** The workers wait in real time (a second per unit of the course), so this waits in real time too. */
    private fun waitForDownload(units: Int = 7) {
        // Polls online for up to 90 seconds until the default 7 units are on disk, which at a
        // second per unit leaves room for slow runs.
        app.waitFor(online = true, seconds = 90) { offlineUnits() >= units }
        // The condition never holds, so this keeps the test online for the full five seconds,
        // letting work still running after the last unit file appears finish before the
        // assertions.
        app.waitFor(online = true, seconds = 5) { false }
    }

    /**
     * Opening the course fetches it by id, and an unenrolled learner sees Enroll. Tapping Enroll
     * must add the course to the API's enrolment map and raise the enrolled alert, with two
     * seconds of settling for the round trip.
     */
    @Test
    fun `course detail shows the course and enrolling stores the enrolment`() {
        app.openDetail()
        app.dump("course-detail")
        assertTrue(app.api.requests.any { it.startsWith("GET /api/courses/v2/$courseId") })
        assertTrue(app.shows(app.text(R.string.course_details_enroll_type_enroll)))
        assertTrue(app.shows(app.text(R.string.course_overview_learning_title)))

        app.click(app.text(R.string.course_details_enroll_type_enroll), settle = 2_000)
        app.dump("course-enrolled")
        assertTrue(courseId in app.api.enrollments)
        assertTrue(app.shows(app.text(R.string.course_enrolled_alert_title)))
    }

    @Test
    fun `unenrolling from the detail options removes the enrolment`() {
        // The learner is seeded as already enrolled, so the options offer unenroll instead of the
        // detail showing Enroll.
        app.api.enrollments[courseId] = "2025-03-01T09:00:00Z"
        app.openDetail()
        app.clickTopRight()
        app.click(app.text(R.string.course_bottom_sheet_unenroll), settle = 2_000)
        app.dump("course-unenroll-alert")
        assertTrue(app.shows(app.text(R.string.unenroll_alert_title)))
        // The confirm text may match more than one node, so the last match is the one tapped.
        app.compose.onAllNodesWithText(app.text(R.string.course_unenroll_title)).onLast().performClick()
        app.settle()
        app.dump("course-unenrolled")
        // The enrolment must be gone from the API's map and the success message shown.
        assertFalse(courseId in app.api.enrollments)
        assertTrue(app.shows(app.text(R.string.unenroll_success_title)))
    }

    @Test
    fun `a refused enrolment from a recommended course's sheet leaves the shown course enrolled`() {
        // The recommended list is 3 of the 4 open English courses, shuffled, so one of these two is always in it. The
        // sheet offers Enroll for every non-gateway card, and the stand-in answers 400 for a course already enrolled in.
        val others = mapOf(
            "course-v1:WHO+IPC201+2025_T1" to "Infection Prevention and Control",
            "course-v1:HEALTHORG+MH100+2027_T1" to "Mental Health First Steps",
        )
        (others.keys + courseId).forEach { app.api.enrollments[it] = "2025-03-01T09:00:00Z" }
        app.openDetail()
        // The detail page is the first node that can scroll to a child; the recommended row lives
        // far down it.
        val page = app.compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        // Scrolling to the course_details_mlp heading brings the recommended row into composition,
        // so its titles can be checked.
        page.performScrollToNode(hasText(app.text(R.string.course_details_mlp)))
        app.settle()
        // Picks whichever of the two enrolled courses the row shows; first throws
        // NoSuchElementException if neither is shown.
        val (other, name) = others.entries.first { app.shows(it.value) }
        // Scrolls the page to the scrollable row that holds that title, then brings the card
        // itself into view before long-pressing it to open its sheet.
        page.performScrollToNode(hasScrollAction() and hasAnyDescendant(hasText(name)))
        app.compose.onAllNodesWithText(name).onFirst().performScrollTo().performTouchInput { longClick() }
        app.settle()
        // Enroll now on the sheet posts for the other course; three seconds let the refused answer
        // come back and the UI react to it.
        app.click(app.text(R.string.course_enroll_now), settle = 3_000)
        app.dump("course-more-enroll-refused")
        assertTrue("POST /api/courses/$other/enroll" in app.api.requests)
        // Enroll stays hidden on the shown course, so refusing the other course's enrolment did
        // not flip the shown course to unenrolled.
        assertFalse(app.shows(app.text(R.string.course_details_enroll_type_enroll)))
    }

    @Test
    fun `sharing a course from the detail options sends its link`() {
        app.openDetail()
        app.clickTopRight()
        app.click(app.text(R.string.course_bottom_sheet_share), settle = 2_000)
        // Sharing starts a chooser, and the text to share sits in the intent wrapped under
        // EXTRA_INTENT.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the course id, so the link points at this course.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(courseId))
    }

    @Test
    fun `a gateway course shows the partner's course`() {
        // The two arguments pick a course other than the default one; here it is a gateway course.
        app.openDetail("Clinical", "Clinical Management Basics")
        app.dump("course-gateway")
        // A gateway course loads its partner course from the gateway endpoint, and the screen then
        // shows the partner's name.
        assertTrue(app.api.requests.any { it.startsWith("GET /api/gateway/partner-courses/PARTNERX-CM001/open") })
        assertTrue(app.shows("Partner X Clinical School"))
    }

    @Test
    fun `a prerequisite course opens in place and back returns to the course`() {
        // This course lists the default course as its prerequisite.
        app.openDetail("Infection", "Infection Prevention and Control")
        assertTrue(app.shows(app.text(R.string.course_details_prerequisite_title)))
        // The last node with the prerequisite's title is its link. Tapping it loads that course in
        // the same screen, which then has no prerequisite block.
        app.compose.onAllNodesWithText(title).onLast().performClick()
        app.settle(3_000)
        app.dump("course-prerequisite")
        assertTrue(app.api.requests.any { it.startsWith("GET /api/courses/v2/$courseId") })
        assertFalse(app.shows(app.text(R.string.course_details_prerequisite_title)))

        (app.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        app.settle(3_000)
        assertTrue(app.shows(app.text(R.string.course_details_prerequisite_title)))
    }

    @Test
    fun `downloading a course puts its files on disk and deleting removes them`() {
        // The download control needs the enableDownloads flag on and an enrolment in place.
        app.api.flags["enableDownloads"] = true
        app.api.enrollments[courseId] = "2025-03-01T09:00:00Z"
        app.openDetail()
        // Starts the download through the corner control reached with top = false.
        app.clickTopRight(top = false)
        waitForDownload()
        // After the wait there must be exactly seven units, no more.
        assertEquals(7, offlineUnits())
        app.dump("course-downloaded")
        // Unit content is fetched from the SCORM file path.
        assertTrue(app.api.requests.any { it.startsWith("GET /files/scorm/") })

        app.clickTopRight()
        app.click(app.text(R.string.course_bottom_sheet_delete_download), settle = 2_000)
        app.dump("course-download-deleted")
        // Deleting removes the whole course folder, not just its units.
        assertFalse(offlineCourse.exists())
    }

    @Test
    fun `a download tapped offline fails without files and a second tap online downloads the course`() {
        app.api.flags["enableDownloads"] = true
        app.api.enrollments[courseId] = "2025-03-01T09:00:00Z"
        app.openDetail()
        // Keeps the current network and its capabilities so they can be restored later. Setting
        // the capabilities to null makes the device look offline while the network object stays in
        // place.
        val connectivity = app.context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = connectivity.getNetworkCapabilities(network)
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        app.clickTopRight(top = false)
        app.dump("course-download-offline")
        // The app shows the no-connection error, asks for no SCORM blocks and writes no units.
        assertTrue(app.shows(app.text(R.string.error_current_network_connection_title)))
        assertFalse(app.api.requests.any { "scorm-blocks" in it })
        assertEquals(0, offlineUnits())

        // The error is dismissed before the capabilities are restored, so the second tap starts a
        // normal download.
        app.click(app.text(R.string.general_ok), settle = 2_000)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        app.clickTopRight(top = false)
        waitForDownload()
        assertEquals(7, offlineUnits())
    }

    @Test
    fun `credential detail shows the award, shares it and requests its PDF`() {
        // Sends Android log output to the console for this run.
        ShadowLog.stream = System.out
        app.api.enrollments[courseId] = "2025-03-01T09:00:00Z"
        // Records one award for the course with completion = false.
        app.api.award(courseId, completion = false)
        app.signIn()
        // My learning, then achievements, then the award's course title lead to the credential
        // detail.
        app.click(app.text(R.string.general_menu_my_learning), settle = 2_000)
        app.click(app.text(R.string.learning_achievements_title), settle = 2_000)
        app.click(title, settle = 2_000)
        app.settle(3_000)
        app.dump("credential-detail")
        // The detail fetches user credentials with a request that is not the count call.
        assertTrue(app.api.requests.any { it.startsWith("GET /api/credentials/v1/user-credentials/") && "count" !in it })
        assertTrue(app.shows(app.text(R.string.awards_issued_by)))
        app.clickTopRight()
        app.click(app.text(R.string.achievements_share), settle = 2_000)
        @Suppress("DEPRECATION")
        val share = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared credential link ends in .html.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(".html"))
        app.clickTopRight()
        app.click(app.text(R.string.general_download_pdf), settle = 2_000)
        app.dump("credential-download")
        // The PDF goes through DownloadManager, and exactly one request must be enqueued.
        val downloads = shadowOf(app.context.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
    }
}
