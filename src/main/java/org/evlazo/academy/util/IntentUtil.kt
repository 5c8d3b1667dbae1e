/*
 * Collects helpers that hand work to other apps through intents: viewing URLs, sharing text,
 * e-mail, checking for installed packages and custom tabs.
 */
package org.evlazo.academy.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

object IntentUtil {

    /**
     * A plain ACTION_VIEW; if no app can handle the uri, startActivity throws
     * ActivityNotFoundException.
     */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * This and the next three helpers only forward to openUrl, so they all behave the same way.
     */
    fun openLinkInBrowser(context: Context, url: String) = openUrl(context, url)

    fun openYouTubeUrl(context: Context, url: String) = openUrl(context, url)

    fun openGooglePlayStore(context: Context, url: String) = openUrl(context, url)

    fun openPlayStoreUtil(context: Context, url: String) = openUrl(context, url)

    fun handleShareAction(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A chooser with a null title lets the system use its default heading.
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun launchEmailIntent(context: Context, toEmail: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$toEmail")))
    }

    fun launchEmailAppIntent(context: Context) {
        // The selector opens the main screen of the default e-mail app; NEW_TASK allows starting
        // it from a context that isn't an activity.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is turned into
     * false.
     */
    fun isAppInstalledOnDevice(packageName: String, context: Context): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun launchCustomChromeTab(uri: Uri, backgroundColor: Int, launcher: ActivityResultLauncher<Intent>?) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().setToolbarColor(backgroundColor).build()
            )
            .build()
        customTabsIntent.intent.data = uri
        // A null launcher means nothing opens; the uri travels only as the intent data.
        launcher?.launch(customTabsIntent.intent)
    }
}
