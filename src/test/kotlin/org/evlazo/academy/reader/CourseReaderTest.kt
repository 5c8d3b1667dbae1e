/*
 * Drives the course reader from start to finish under Robolectric, using the AppHarness rule. Each
 * test seeds the harness's api (enrolments, flags, completed units, outages) before acting, then
 * checks what the api recorded. Most tests call openReader to sign in and open a course from Home,
 * press the unlabelled previous, menu and next buttons through bottomBar, and read the reader's
 * position from the URL the shadowed WebView last loaded. Where a WebView callback is needed, the
 * tests call the reader's WebViewClient directly: request builds the request, served reads back
 * what the client would serve, and pageLoads reports a page start and finish. Screenshots and text
 * dumps are written under target.
 */
package org.evlazo.academy.reader

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.io.File
import java.time.Duration
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.clickTopRight
import org.evlazo.academy.testing.openDetail
import org.evlazo.academy.testing.reportNetwork
import org.evlazo.academy.testing.waitFor
import org.evlazo.academy.testing.webView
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

/**
 * Native graphics and a fixed 360 by 640 dp screen at xhdpi give Compose real pixel sizes. At this
 * density the screen is 720 pixels wide, and bottomBar's 80 and 240 pixel constants depend on
 * that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseReaderTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own harness and
     * starts from freshly seeded api state.
     */
    @get:Rule
    val app = AppHarness()

    @Before
    fun log() {
        // Sends Robolectric's log output to standard out so the app's logging appears in the test
        // output.
        ShadowLog.stream = System.out
    }

    /**
     * The course is enrolled before sign-in, so Home already lists it when the screen first loads.
     * The defaults open the EPI course.
     */
    private fun openReader(course: String = EPI, title: String = EPI_TITLE) {
        app.api.enrollments[course] = "2026-12-01T00:00:00Z"
        app.signIn()
        // The title can be off screen in a lazy list, and a node that is not composed cannot be
        // tapped, so the scroll must come before the tap.
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        app.settle()
        app.compose.onAllNodesWithText(title).onFirst().performClick()
        app.settle(6_000)
    }

    /**
     * orEmpty turns a WebView that has loaded nothing into an empty string, so assertions compare
     * and report a plain value instead of null.
     */
    private fun loadedUrl() = shadowOf(app.webView()).lastLoadedUrl.orEmpty()

    /** Taps a bottom-bar icon button, which carries no label: 0 previous (absent on the first unit), 1 menu, 2 next. */
    private fun bottomBar(slot: Int) {
        // Only clickable nodes with no Text and an exact 80 by 80 pixel size count. At xhdpi that
        // is a 40 dp icon button.
        val icons = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.size.width == 80 && it.size.height == 80 }
        // The largest top picks the lowest row of such icons on screen, which is the bottom bar,
        // even if other icons of the same size sit higher up.
        val row = icons.maxOf { it.boundsInRoot.top }
        // The 720-pixel screen splits into three 240-pixel thirds. A button centred at x 120 is
        // slot 0, at 360 slot 1, and at 600 slot 2. When no button falls in the asked slot, first
        // throws NoSuchElementException and the test fails there.
        val target = icons.filter { it.boundsInRoot.top == row }.first { (it.boundsInRoot.center.x / 240).toInt() == slot }
        // The button has no text to match, so the matcher picks exactly the node chosen above by
        // its semantics id.
        app.compose.onNode(SemanticsMatcher("bottom bar button $slot") { it.id == target.id }).performClick()
        app.settle(4_000)
    }

    @Test
    fun `the reader opens the resume unit with the session cookie, starts a session and moves next and back`() {
        openReader()
        app.writeScreen(File("target/reader.png"), File("target/reader.txt"))
        // With nothing completed, the reader resumes at the first unit, loaded as its xblock URL
        // with mobile=true.
        assertEquals("${BuildConfig.LMS_BASE_URL}xblock/$EPI_U1?mobile=true", loadedUrl())
        // The signed-in session must have been copied into the WebView's cookie store for the LMS
        // base URL, or the xblock page would load signed out.
        assertTrue(CookieManager.getInstance().getCookie(BuildConfig.LMS_BASE_URL).orEmpty().contains("sessionid="))
        assertTrue(app.api.requests.any { it.startsWith("POST /api/learner/session") })
        bottomBar(2)
        // The loaded URL is passed as the failure message, so a failing check shows where the
        // reader actually went.
        assertTrue(loadedUrl(), loadedUrl().contains("block@u2"))
        bottomBar(0)
        assertTrue(loadedUrl(), loadedUrl().contains("block@u1"))
        // Moving the activity back to CREATED stops it. The reader must then close, with a PATCH,
        // the session it opened with the earlier POST.
        app.scenario.moveToState(Lifecycle.State.CREATED)
        app.settle()
        assertTrue(app.api.requests.any { it.startsWith("PATCH /api/learner/session/") })
    }

    /**
     * Goes menu, then modules, then section, then unit. Each tap is followed by a settle, because
     * the next target only exists once the previous screen has rendered.
     */
    private fun openUnitFromIndex(section: String, unit: String) {
        bottomBar(1)
        app.compose.onAllNodesWithText(app.context.getString(R.string.hamburger_menu_modules)).onFirst().performClick()
        app.settle(4_000)
        app.compose.onAllNodesWithText(section).onFirst().performClick()
        app.settle()
        app.writeScreen(File("target/reader-index.png"), File("target/reader-index.txt"))
        app.compose.onAllNodesWithText(unit).onFirst().performClick()
        app.settle(6_000)
    }

    @Test
    fun `the module index from the reader menu returns the chosen unit`() {
        openReader()
        openUnitFromIndex("Outbreaks", "Ten steps")
        // The test expects the Ten steps unit under Outbreaks to load as block u5.
        assertTrue(loadedUrl(), loadedUrl().contains("block@u5"))
    }

    @Test
    fun `a timed assessment starts from its sequence and is submitted`() {
        openReader()
        openUnitFromIndex("Outbreaks", "Exam")
        app.writeScreen(File("target/reader-exam.png"), File("target/reader-exam.txt"))
        // Starting the exam is expected to send the first PATCH to a timed_assessment endpoint.
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_start)).onFirst().performClick()
        app.settle(4_000)
        app.writeScreen(File("target/reader-exam2.png"), File("target/reader-exam2.txt"))
        assertTrue(app.api.requests.any { it.startsWith("PATCH ") && it.contains("/timed_assessment") })
        // Next on a started exam must raise the submission confirmation instead of moving on.
        bottomBar(2)
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_alert_confirm_submission_title)).onFirst().assertIsDisplayed()
        app.compose.onAllNodesWithText(app.context.getString(R.string.doConfirm)).onFirst().performClick()
        app.settle(4_000)
        app.writeScreen(File("target/reader-exam3.png"), File("target/reader-exam3.txt"))
        // Two PATCHes are expected: one from starting the exam and one from confirming its
        // submission.
        assertEquals(2, app.api.requests.count { it.startsWith("PATCH ") && it.contains("/timed_assessment") })
        // replace turns the u1 id into the one ending in block@u7, the exam's unit. Only the
        // trailing u1 matches, since no other part of the id contains u1.
        assertTrue(EPI_U1.replace("u1", "u7") in app.api.completedUnits)
    }

    @Test
    fun `the exit sheet from the reader menu leaves the reader`() {
        openReader()
        bottomBar(1)
        app.compose.onAllNodesWithText(app.context.getString(R.string.hamburger_menu_exit)).onFirst().performClick()
        app.settle()
        app.writeScreen(File("target/reader-exit.png"), File("target/reader-exit.txt"))
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_menu_exit_title)).onFirst().assertIsDisplayed()
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_menu_exit_close)).onFirst().performClick()
        app.settle(4_000)
        // Closing the exit sheet must leave the reader and land on the screen that shows the
        // enrolled section.
        app.compose.onAllNodesWithText(app.context.getString(R.string.learning_enrolled_section_title)).onFirst().assertIsDisplayed()
    }

    @Test
    fun `unenrolling from the reader menu removes the enrolment`() {
        openReader()
        bottomBar(1)
        app.compose.onAllNodesWithText(app.context.getString(R.string.hamburger_menu_unenroll)).onFirst().performClick()
        app.settle()
        app.compose.onAllNodesWithText(app.context.getString(R.string.unenroll_alert_title)).onFirst().assertIsDisplayed()
        // The alert's confirming button is taken as the last node carrying this text.
        app.compose.onAllNodesWithText(app.context.getString(R.string.course_unenroll_title)).onLast().performClick()
        app.settle(4_000)
        app.writeScreen(File("target/reader-unenroll.png"), File("target/reader-unenroll.txt"))
        app.compose.onAllNodesWithText(app.context.getString(R.string.unenroll_success_title)).onFirst().assertIsDisplayed()
        // Unenrolling must remove the course key from the api's enrollments map.
        assertFalse(EPI in app.api.enrollments)
    }

    @Test
    fun `a unit link inside the content opens the internal web screen`() {
        openReader()
        val web = app.webView()
        // The link points to u5 of the same course, the same form the reader itself loads.
        val link = Uri.parse("${BuildConfig.LMS_BASE_URL}xblock/$EPI_U5")
        // The client returns true, meaning it takes over the navigation itself instead of letting
        // this WebView load it. gesture = true marks the request as a user tap.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(link, gesture = true)))
        app.settle(4_000)
        assertEquals(link.toString(), loadedUrl())
        // The link must open in a different WebView instance, the internal web screen, and not in
        // the reader's own one.
        assertTrue(app.webView() !== web)
    }

    @Test
    fun `finishing the last unit of a completed course generates the certificate and shows the completion screen`() {
        // With u1 and u2 already complete, the reader resumes at u3.
        app.api.completedUnits += listOf(IPC_UNIT + "u1", IPC_UNIT + "u2")
        openReader(IPC, IPC_TITLE)
        assertTrue(loadedUrl(), loadedUrl().contains("block@u3"))
        // u3 is marked complete on the api before next is pressed, so when the reader moves on,
        // every unit the test covers counts as done. The reader should then request certificate
        // generation for IPC201.
        app.api.completedUnits += IPC_UNIT + "u3"
        bottomBar(2)
        app.writeScreen(File("target/reader-finish.png"), File("target/reader-finish.txt"))
        assertTrue(app.api.requests.any { it.startsWith("POST /api/credentials/v1/courses/") && it.contains("IPC201") && it.endsWith("/generate") })
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_success_title), substring = true).onFirst().assertIsDisplayed()
    }

    @Test
    fun `a sequence behind an unfinished prerequisite shows the locked sheet, which leads to the prerequisite`() {
        openReader(IPC, IPC_TITLE)
        // The first next moves to the following unit. Reporting that unit's page as finished lets
        // the reader accept the second next, which reaches the sequence locked behind its
        // prerequisite.
        bottomBar(2)
        app.webView().let { shadowOf(it).webViewClient.onPageFinished(it, loadedUrl()) }
        app.settle()
        bottomBar(2)
        app.writeScreen(File("target/reader-locked.png"), File("target/reader-locked.txt"))
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_locked_content_title)).onFirst().assertIsDisplayed()
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_locked_content_button_complete_prerequisite)).onFirst().performClick()
        app.settle(6_000)
        // The locked sheet's button must send the reader back to u1 of the same course, the
        // unfinished prerequisite.
        assertTrue(loadedUrl(), loadedUrl().contains(IPC_UNIT + "u1"))
    }

    @Test
    fun `the reader menu opens the course's about and progress pages`() {
        openReader()
        bottomBar(1)
        app.compose.onAllNodesWithText(app.context.getString(R.string.hamburger_menu_about)).onFirst().performClick()
        app.settle(4_000)
        app.writeScreen(File("target/reader-about.png"), File("target/reader-about.txt"))
        app.compose.onAllNodesWithText(EPI_TITLE).onFirst().assertIsDisplayed()
        (app.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        app.settle(4_000)
        // Back from the about page has returned to the reader, so its menu can be opened again.
        bottomBar(1)
        app.compose.onAllNodesWithText(app.context.getString(R.string.hamburger_menu_progress)).onFirst().performClick()
        app.settle(4_000)
        app.writeScreen(File("target/reader-progress.png"), File("target/reader-progress.txt"))
        // The progress page is checked through the progress API request it makes.
        assertTrue(app.api.requests.any { it.startsWith("GET /api/course_home/v1/progress/") })
    }

    @Test
    fun `the walk-through from the reader menu starts the reader's tour`() {
        // The flag is set before openReader signs in, so the menu offers the walk-through item.
        app.api.flags["enableWalkThrough"] = true
        openReader()
        bottomBar(1)
        app.compose.onAllNodesWithText(app.context.getString(R.string.hamburger_menu_walkthrough)).onFirst().performClick()
        app.settle()
        app.writeScreen(File("target/reader-tour.png"), File("target/reader-tour.txt"))
        app.compose.onAllNodesWithText(app.context.getString(R.string.walk_through_vle_tour_top_bottom_bar_touch)).onFirst().assertIsDisplayed()
    }

    @Test
    fun `a timed assessment whose time runs out shows the time-up sheet, which submits it`() {
        openReader()
        openUnitFromIndex("Outbreaks", "Exam")
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_start)).onFirst().performClick()
        app.settle(4_000)
        // Advances the main looper's clock by 31 minutes and runs every task due by then, so the
        // assessment's countdown can reach its end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
        app.settle()
        app.writeScreen(File("target/reader-time-up.png"), File("target/reader-time-up.txt"))
        app.compose.onAllNodesWithText(app.context.getString(R.string.vle_timed_assessment_warning_title)).onFirst().assertIsDisplayed()
        // The time-up sheet's button submits the exam. It must give the same two PATCHes and the
        // completed u7 as a confirmed submission.
        app.compose.onAllNodesWithText(app.context.getString(R.string.general_next)).onFirst().performClick()
        app.settle(4_000)
        assertEquals(2, app.api.requests.count { it.startsWith("PATCH ") && it.contains("/timed_assessment") })
        assertTrue(EPI_U1.replace("u1", "u7") in app.api.completedUnits)
    }

    /**
     * A getter, so the service is looked up from the harness context on each use. The !! fails
     * fast if no ConnectivityManager is available.
     */
    private val connectivity get() = app.context.getSystemService(ConnectivityManager::class.java)!!

    /** A main-frame GET as the WebView hands it to the reader's client. */
    private fun request(url: Uri, gesture: Boolean) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Asks the reader's client what it would serve for url, as a request with no gesture. A null
     * result means the client leaves the load to the WebView.
     */
    private fun served(url: String): WebResourceResponse? =
        shadowOf(app.webView()).webViewClient.shouldInterceptRequest(app.webView(), request(Uri.parse(url), gesture = false))

    /** The offline page loads as the WebView would report it; the reader waits for that before it moves on. */
    private fun pageLoads() = app.webView().let { web ->
        shadowOf(web).webViewClient.onPageStarted(web, loadedUrl(), null)
        // A settle after each callback lets the reader finish reacting to the start before the
        // finish arrives.
        app.settle()
        shadowOf(web).webViewClient.onPageFinished(web, loadedUrl())
        app.settle()
    }

    /**
     * Lazy lists compose only visible items, so the first scrollable container is scrolled until
     * text is present, then the first node with that text is tapped.
     */
    private fun scrollClick(text: String) {
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        app.settle()
        app.compose.onAllNodesWithText(text).onFirst().performClick()
        app.settle()
    }

    @Test
    fun `downloaded units open offline from their files, the tapped one first, one without files gets the not-found page, and progress and SCORM values are sent once online, retried after a failure`() {
        // Downloads must be enabled and the course enrolled before its detail page opens.
        app.api.flags["enableDownloads"] = true
        app.api.enrollments[EPI] = "2026-12-01T00:00:00Z"
        app.openDetail("Epidemiology", EPI_TITLE)
        // This is the control the test taps to start the download. The test then waits for the
        // first unit's launch page.
        app.clickTopRight(top = false)
        val launchPage = File(app.context.filesDir, "app_offline_course/$EPI/$EPI_U1/launchpage.html")
        // Waits online for up to 90 seconds until u1's launch page has been unpacked into the
        // offline course folder under filesDir.
        app.waitFor(online = true, seconds = 90) { launchPage.exists() }
        // The condition never holds, so this wait can only end when its 8 seconds run out. That
        // gives the rest of the download time to finish.
        app.waitFor(online = true, seconds = 8) { false }
        assertTrue(launchPage.exists())

        val network = connectivity.activeNetwork!!
        val capabilities = connectivity.getNetworkCapabilities(network)
        // The capabilities are saved first, then removed, and offline is reported. The device then
        // looks disconnected, and the same Network can get its capabilities back later.
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        app.reportNetwork(online = false)
        app.settle(3_000)
        // Dismisses the message the app shows on going offline, which would otherwise cover the
        // course list.
        app.compose.onAllNodesWithText(app.context.getString(R.string.general_ok)).onFirst().performClick()
        app.settle()
        app.compose.onAllNodesWithText(EPI_TITLE).onFirst().performClick()
        app.settle()
        app.compose.onAllNodesWithText(app.context.getString(R.string.course_about_modules)).onFirst().performClick()
        app.settle()
        scrollClick("Measuring disease")
        scrollClick("Interactive module")
        app.settle(6_000)
        app.writeScreen(File("target/reader-offline.png"), File("target/reader-offline.txt"))
        // The tapped unit opens, the SCORM one, from its unpacked files.
        val offline = "https://offline-app.example/app_offline_course/$EPI/"
        // Unpacked files live under filesDir/app_offline_course/<course>/<unit>/. The same
        // relative path under the offline host is what the reader loads.
        val scormPage = File(app.context.filesDir, "app_offline_course/$EPI/$EPI_U3/index.html")
        assertEquals("$offline$EPI_U3/index.html", loadedUrl())
        // The body the client serves for the loaded URL must read the same as the unpacked file.
        assertEquals(scormPage.readText(), served(loadedUrl())!!.data.reader().readText())
        pageLoads()
        // The page sets its values through the reader's interface, as the WebView's bridge calls it; then back a unit.
        val scorm = shadowOf(app.webView()).getJavascriptInterface("WebViewJSInterface")
        // getJavascriptInterface returns an untyped object, so lmsSetValue is looked up by
        // reflection with two String parameters and invoked like the WebView bridge would.
        val setValue = scorm.javaClass.getMethod("lmsSetValue", String::class.java, String::class.java)
        setValue(scorm, "cmi.core.lesson_status", "completed")
        setValue(scorm, "cmi.core.score.raw", "87")
        // Previous from u3 reaches u2, a unit with no downloaded files.
        bottomBar(0)
        // Replacing u1 gives the id ending in block@u2. With no page file to point at, the URL is
        // the unit folder with a trailing slash.
        assertEquals("$offline${EPI_U1.replace("u1", "u2")}/", loadedUrl())
        // For a unit without files, the client serves a 404 response instead of returning null.
        assertEquals(404, served(loadedUrl())!!.statusCode)
        pageLoads()
        // Offline, the reader says so again for this unit: close the message that covers the bar.
        app.compose.onAllNodesWithText(app.context.getString(R.string.general_ok)).onFirst().performClick()
        app.settle()
        bottomBar(0)
        assertEquals("$offline$EPI_U1/launchpage.html", loadedUrl())
        assertEquals(launchPage.readText(), served(loadedUrl())!!.data.reader().readText())
        // Another wait that can only time out, this time 5 seconds offline, to show that nothing
        // is sent while disconnected.
        app.waitFor(online = false, seconds = 5) { false }
        // Neither u1's completion nor u3's SCORM values may have reached the api yet.
        assertFalse(EPI_U1 in app.api.completedUnits || EPI_U3 in app.api.scormValues)

        // The test expects one outage on publish_completion to make the first completion call
        // fail, so the reader has to retry it.
        app.api.outages["publish_completion"] = 1
        // Restoring the saved capabilities brings the network back, which should start the pending
        // uploads.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        app.waitFor(online = true, seconds = 60) { EPI_U1 in app.api.completedUnits && EPI_U3 in app.api.scormValues }
        // Two publish_completion posts are expected: the one that hit the outage and its retry.
        assertEquals(2, app.api.requests.count { it.startsWith("POST /gw/courses/$EPI/xblock/") && it.contains("publish_completion") })
        assertTrue(EPI_U1 in app.api.completedUnits)
        // Both values set offline must arrive together, as a map under u3.
        assertEquals(mapOf("cmi.core.lesson_status" to "completed", "cmi.core.score.raw" to "87"), app.api.scormValues[EPI_U3])
        assertTrue(EPI_U3 in app.api.completedUnits)
    }

    /**
     * Course and unit keys follow the course-v1 and block-v1 formats. The EPI unit ids differ only
     * in their trailing u number, which is why the tests build u2 and u7 from EPI_U1 with replace.
     */
    private companion object {
        const val IPC = "course-v1:WHO+IPC201+2025_T1"
        const val IPC_TITLE = "Infection Prevention and Control"
        const val IPC_UNIT = "block-v1:WHO+IPC201+2025_T1+type@vertical+block@"
        const val EPI = "course-v1:WHO+EPI101+2025_T1"
        const val EPI_TITLE = "Introduction to Epidemiology"
        const val EPI_U1 = "block-v1:WHO+EPI101+2025_T1+type@vertical+block@u1"
        const val EPI_U3 = "block-v1:WHO+EPI101+2025_T1+type@vertical+block@u3"
        const val EPI_U5 = "block-v1:WHO+EPI101+2025_T1+type@vertical+block@u5"
    }
}
