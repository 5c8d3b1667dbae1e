package org.evlazo.academy.testing

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.time.Duration
import org.evlazo.academy.R
import org.evlazo.academy.stubs.chat.ChatServer
import org.evlazo.academy.stubs.server.ApiStubServer
import org.evlazo.academy.stubs.sso.SsoServer
import org.json.JSONObject
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as the host does, against the stand-ins. Robolectric creates WhoApplication from the manifest; this rule
 * then starts the stand-ins (REST API, sign-in server, chat bot: one each for the JVM, reset for every test) and points
 * the app's base URLs at them, registers the AndroidKeyStore stand-in, installs the browser, and launch() starts
 * MainActivity from the manifest's launcher intent. The API and the chat accept only access tokens that the sign-in
 * stand-in issued and still holds valid.
 *
 *     @get:Rule val app = AppHarness()
 *     app.launch()
 *     app.compose.onNodeWithText("Sign in").performClick()
 *     app.completeBrowser()            // the browser signs in `app.sso.user` and the app gets the redirect
 *
 * Error paths: `sso.refuseTokens = true`, `sso.expireSessions()`, `chat.tokenCheck = { false }`. compose.waitUntil does
 * not run Robolectric's main looper, where AppAuth and the view models post their results: use settle() or waitForMain.
 */
class AppHarness : TestRule {
    val compose: ComposeTestRule = createEmptyComposeRule()
    lateinit var api: ApiStubServer
    lateinit var sso: SsoServer
    lateinit var chat: ChatServer
    lateinit var scenario: ActivityScenario<Activity>

    val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun apply(base: Statement, description: Description): Statement = compose.apply(object : Statement() {
        override fun evaluate() {
            startStandIns()
            try {
                base.evaluate()
            } finally {
                if (::scenario.isInitialized) scenario.close()
                // WorkManager keeps its first instance for the JVM, with that test's worker factory and graph: drop it.
                WorkManagerImpl.setDelegate(null)
                WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            }
        }
    }, description)

    private fun startStandIns() {
        AndroidKeyStoreProvider.register()
        // Test classes in another Robolectric sandbox (another graphics mode) have their own stand-ins: the JVM-wide
        // properties that the app reads point at this sandbox's again.
        sso = SsoServer.forApp().apply { reset(); setAppProperties() }
        chat = ChatServer.forApp().apply { reset(); setAppProperties(); tokenCheck = { sso.userOf(it) != null } }
        api = ApiStubServer.forApp().apply { reset(); setAppProperties(); tokenCheck = { sso.userOf(it) != null } }
        chat.catalogue = JSONObject(ApiStubServer.findCatalogue().readText()).getJSONArray("courses").let { courses ->
            (0 until courses.length()).map { courses.getJSONObject(it) }
                .map { ChatServer.Course(it.getString("id"), it.getString("title"), api.baseUrl + it.optString("image_url")) }
        }
        Browser.install(context)
    }

    fun launch(): ActivityScenario<Activity> {
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        scenario = ActivityScenario.launch(intent)
        settle()
        return scenario
    }

    val activity: Activity
        get() {
            lateinit var current: Activity
            scenario.onActivity { current = it }
            return current
        }

    /**
     * Plays the browser for the sign-in (or end-session) intent the app has started or is about to start: follows its
     * URL at the sign-in stand-in and hands the redirect back to the app as the activity result.
     */
    fun completeBrowser(timeoutMillis: Long = 10_000) {
        val shadow = shadowOf(activity)
        waitForMain(timeoutMillis) { shadow.peekNextStartedActivity() != null }
        Browser.handBack(activity)
        settle()
    }

    /** Launches and signs in the catalogue's user; lands on Home (onboarded) or on Onboarding. */
    fun signIn(onboarded: Boolean = true) {
        api.profile["onboarding"] = onboarded
        launch()
        compose.onNodeWithText(context.getString(R.string.welcome_start_learning_button)).performClick()
        completeBrowser()
        settle(5_000)
    }

    /** Lets the app's work run: the main looper and Compose's clock advance while the stand-ins answer. */
    fun settle(millis: Long = 2_000) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
        compose.waitForIdle()
    }

    /** Writes what the screen shows: the window drawn into a PNG, and the Compose semantics tree as text. */
    fun writeScreen(png: File, text: File) {
        png.parentFile?.mkdirs()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        text.writeText(
            runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE) }
                .getOrElse { "No Compose content: $it" } + "\n"
        )
    }
}
