package org.evlazo.academy.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import java.io.File
import java.time.Duration
import kotlin.math.abs
import org.evlazo.academy.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

internal fun AppHarness.text(id: Int, vararg args: Any): String = context.getString(id, *args)

internal fun AppHarness.shows(label: String, substring: Boolean = false) =
    compose.onAllNodesWithText(label, substring = substring).fetchSemanticsNodes().isNotEmpty()

/** Writes the screen to target/[name].png and target/[name].txt. */
internal fun AppHarness.dump(name: String) = writeScreen(File("target/$name.png"), File("target/$name.txt"))

internal fun AppHarness.click(label: String, substring: Boolean = false, settle: Long = 3_000) {
    compose.onAllNodesWithText(label, substring = substring)[0].performClick()
    settle(settle)
}

internal fun AppHarness.type(hint: Int, value: String) =
    compose.onNode(hasSetTextAction() and hasText(text(hint), substring = true)).performTextInput(value)

/** Clicks the rightmost unlabelled clickable (an icon button) on the row of the topmost given title, e.g. an app bar's send action. */
internal fun AppHarness.clickIconBeside(title: String) {
    val row = compose.onAllNodesWithText(title).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot
    val node = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
        it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            abs(it.boundsInRoot.center.y - row.center.y) < 40
    }.maxBy { it.boundsInRoot.right }
    compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
    settle(3_000)
}

/** Clicks the rightmost clickable of the top bar, or of the bottom ([top] false, e.g. a course detail's download). */
internal fun AppHarness.clickTopRight(top: Boolean = true) {
    val more = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex()
        .filter { (it.value.boundsInRoot.top < 200f) == top && (top || it.value.boundsInRoot.top > 1000f) }
        .maxBy { it.value.boundsInRoot.left }.index
    compose.onAllNodes(hasClickAction())[more].performClick()
    settle()
}

/** Signs in and opens a course's detail through Search (an enrolled course on Home opens the reader). */
internal fun AppHarness.openDetail(query: String = "Epidemiology", course: String = "Introduction to Epidemiology") {
    ShadowLog.stream = System.out
    signIn()
    click(text(R.string.general_search), settle = 2_000)
    compose.onNode(hasSetTextAction()).performTextInput(query)
    compose.onNode(hasSetTextAction()).performImeAction()
    settle(3_000)
    click(course, settle = 2_000)
    settle(3_000)
}

/**
 * Robolectric never calls the network callbacks WorkManager registers for a CONNECTED constraint: report the active
 * network to each of them as a validated internet connection ([online]) or as lost.
 */
internal fun AppHarness.reportNetwork(online: Boolean) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    listOf(
        NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
        NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
        NetworkCapabilities.NET_CAPABILITY_VALIDATED,
    ).forEach { shadowOf(capabilities).addCapability(it) }
    val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
    shadowOf(connectivity).networkCallbacks.toList().forEach {
        if (online) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network)
    }
}

/** The workers run on WorkManager's own threads: wait in real time while the main looper's clock keeps pace (retry delays). */
internal fun AppHarness.waitFor(online: Boolean, seconds: Int, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end && !done()) {
        reportNetwork(online)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
    settle()
}

/** The WebView on screen: a reader unit's, or a page's that the app loads its HTML into. */
internal fun AppHarness.webView(): WebView {
    fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return checkNotNull(find(activity.window.decorView)) { "No WebView on screen" }
}
