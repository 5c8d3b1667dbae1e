package org.evlazo.academy.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part in sign-in and sign-out: the browser. AppAuth looks for a browser app before it builds its intents, so
 * install() puts one in Robolectric's package manager. complete() takes the intent the app started (AppAuth's
 * AuthorizationManagementActivity with the authorize or end-session URL), runs that activity, follows the URL with an
 * HTTP client as a browser would, hands the redirect back to the activity and returns the result it sets for the app.
 */
object Browser {
    const val PACKAGE = "org.evlazo.testing.browser"

    fun install(context: Context) {
        val application = ApplicationInfo().apply { packageName = PACKAGE }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            versionName = "1.0"
            applicationInfo = application
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0a0b0c0d"))
        })
        val resolveInfo = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = PACKAGE; name = "$PACKAGE.Browser"; applicationInfo = application }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            }
        }
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), resolveInfo
        )
    }

    /** Completes the next intent [activity] has started and, when it was started for a result, gives the result back. */
    fun handBack(activity: Activity) {
        val shadow = shadowOf(activity)
        val forResult = shadow.peekNextStartedActivityForResult()
        val request = checkNotNull(shadow.nextStartedActivity) { "the app started no activity" }
        if (forResult != null) shadow.nextStartedActivityForResult
        val (code, data) = complete(activity, request)
        if (forResult != null) shadow.receiveResult(request, code, data)
    }

    /** Returns the activity result (code and data) that AppAuth's activity gives back for [request]. */
    fun complete(context: Context, request: Intent): Pair<Int, Intent?> {
        val controller = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).create()
        // The theme that AppAuth's own manifest gives this activity (there is no manifest merger here).
        controller.get().setTheme(R.style.Theme_AppCompat_Translucent_NoTitleBar)
        controller.start().postCreate(null).resume().visible()
        val page = shadowOf(controller.get()).nextStartedActivity?.data
        val redirect = page?.let { follow(it) }
        controller.pause()
        if (redirect != null) controller.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(context, redirect))
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(controller.get())
        return shadow.resultCode to shadow.resultIntent
    }

    /** Loads [page] and follows its redirects until one leaves http(s); null when the page does not redirect. */
    fun follow(page: Uri): Uri? {
        var url = page.toString()
        repeat(10) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            val location = connection.getHeaderField("Location")
            (if (connection.responseCode >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes() }
            connection.disconnect()
            url = location ?: return null
            if (!url.startsWith("http")) return Uri.parse(url)
        }
        return null
    }
}

/** Runs the main looper until [condition] holds (background work such as AppAuth's tasks posts its results there). */
fun waitForMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
