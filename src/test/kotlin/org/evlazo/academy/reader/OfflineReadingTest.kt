package org.evlazo.academy.reader

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.evlazo.academy.R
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
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OfflineReadingTest {
    @get:Rule
    val app = AppHarness()

    private val connectivity get() = app.context.getSystemService(ConnectivityManager::class.java)!!

    private fun click(text: String) {
        app.compose.onAllNodesWithText(text).onFirst().performClick()
        app.settle()
    }

    private fun scrollClick(text: String) {
        app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        app.settle()
        click(text)
    }

    private fun dump(name: String) = app.writeScreen(File("target/$name.png"), File("target/$name.txt"))

    private fun webView(): WebView {
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return checkNotNull(find(app.activity.window.decorView)) { "No WebView on screen" }
    }

    /** Robolectric never calls the callbacks WorkManager registers for its CONNECTED constraint: tell them the network state. */
    private fun reportNetwork(online: Boolean) {
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        ).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).networkCallbacks.toList().forEach {
            if (online) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network)
        }
    }

    /** The workers run on WorkManager's own threads: wait in real time while the main looper runs. */
    private fun waitFor(online: Boolean, seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end && !done()) {
            reportNetwork(online)
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        app.settle()
    }

    @Test
    fun `a downloaded html unit opens offline from its files and its progress is sent once online`() {
        ShadowLog.stream = System.out
        app.api.flags["enableDownloads"] = true
        app.api.enrollments[EPI] = "2025-03-01T09:00:00Z"
        app.signIn()
        click(app.context.getString(R.string.general_search))
        app.compose.onNode(hasSetTextAction()).performTextInput("Epidemiology")
        app.compose.onNode(hasSetTextAction()).performImeAction()
        app.settle(3_000)
        click(EPI_TITLE)
        app.settle(3_000)
        val bottomRight = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top > 1000f }.maxBy { it.value.boundsInRoot.left }.index
        app.compose.onAllNodes(hasClickAction())[bottomRight].performClick()
        val launchPage = File(app.context.filesDir, "app_offline_course/$EPI/$EPI_U1/launchpage.html")
        waitFor(online = true, seconds = 90) { launchPage.exists() }
        waitFor(online = true, seconds = 8) { false }
        assertTrue(launchPage.exists())

        val network = connectivity.activeNetwork!!
        val capabilities = connectivity.getNetworkCapabilities(network)
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        reportNetwork(online = false)
        app.settle(3_000)
        click(app.context.getString(R.string.general_ok))
        click(EPI_TITLE)
        click(app.context.getString(R.string.course_about_modules))
        scrollClick("Measuring disease")
        scrollClick("What is epidemiology?")
        app.settle(6_000)
        dump("offline-reader")
        val url = shadowOf(webView()).lastLoadedUrl.orEmpty()
        assertEquals("https://offline-app.example/app_offline_course/$EPI/$EPI_U1/launchpage.html", url)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val page = shadowOf(webView()).webViewClient.shouldInterceptRequest(webView(), request)!!
        assertEquals(launchPage.readText(), page.data.reader().readText())
        webView().let { shadowOf(it).webViewClient.onPageFinished(it, url) }
        waitFor(online = false, seconds = 5) { false }
        assertFalse(EPI_U1 in app.api.completedUnits)

        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        waitFor(online = true, seconds = 60) { EPI_U1 in app.api.completedUnits }
        assertTrue(app.api.requests.any { it.startsWith("POST /gw/courses/$EPI/xblock/") && it.contains("publish_completion") })
        assertTrue(EPI_U1 in app.api.completedUnits)
    }

    private companion object {
        const val EPI = "course-v1:WHO+EPI101+2025_T1"
        const val EPI_TITLE = "Introduction to Epidemiology"
        const val EPI_U1 = "block-v1:WHO+EPI101+2025_T1+type@vertical+block@u1"
    }
}
