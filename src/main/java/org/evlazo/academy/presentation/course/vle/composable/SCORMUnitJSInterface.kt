/*
 * Gives JavaScript in a WebView a set of LMS API calls whose values live in the progressMap
 * supplied by the caller, so anything the page sets is visible to the owner of that map.
 * Initialize, finish and commit only log and report success, and error calls return fixed values.
 * Quiz results are logged only. Two further calls forward visibility and full-screen requests to
 * the caller's lambdas.
 */
package org.evlazo.academy.presentation.course.vle.composable

import android.webkit.JavascriptInterface
import timber.log.Timber
import java.util.HashMap

internal class SCORMUnitJSInterface(
    private val isFullScreenEnabled: (Boolean) -> Unit,
    private val showBars: (Boolean) -> Unit,
    private val progressMap: HashMap<String, String>
) : WebViewJSInterface {

    @JavascriptInterface
    fun lmsInitialize(): String {
        Timber.tag("OfflineProgress").d("lmsInitialize")
        return "true"
    }

    @JavascriptInterface
    fun lmsFinish(): String {
        Timber.tag("OfflineProgress").d("lmsFinish")
        return "true"
    }

    @JavascriptInterface
    fun lmsCommit(): String {
        Timber.tag("OfflineProgress").d("lmsCommit")
        return "true"
    }

    @JavascriptInterface
    fun lmsGetLastError(): String {
        Timber.tag("OfflineProgress").d("lmsGetLastError")
        // "0" is returned on every call, whatever happened before, so the page never sees an error
        // code.
        return "0"
    }

    @JavascriptInterface
    fun lmsGetValue(data: String): String {
        Timber.tag("OfflineProgress").d(data)
        // An unknown key, or an empty map, gives an empty string rather than null, so the page
        // always receives a string.
        return if (progressMap.isNotEmpty() && progressMap.containsKey(data)) {
            progressMap[data].toString()
        } else {
            ""
        }
    }

    @JavascriptInterface
    fun lmsSetValue(data: String, value: String): String {
        // A later write to the same key replaces the earlier value, and no key or value is
        // checked.
        progressMap[data] = value
        return "true"
    }

    @JavascriptInterface
    fun lmsSubmitQuiz(
        questionsId: String,
        questionsText: String,
        questionsType: String,
        userAnswer: String,
        correctAnswer: String,
        wasCorrect: String,
        questionObjectiveId: String
    ) {
        // The answers are only written to the log; nothing is stored in progressMap or returned.
        Timber.tag("OfflineProgress")
            .d("$questionsId -- $questionsText -- $questionsType -- $userAnswer -- $correctAnswer -- $wasCorrect -- $questionObjectiveId")
    }

    @JavascriptInterface
    fun lmsGetErrorString(data: Int): String {
        Timber.tag("OfflineProgress").d(data.toString())
        return "Some Error"
    }

    @JavascriptInterface
    fun lmsGetDiagnostic(data: Int): String {
        Timber.tag("OfflineProgress").d(data.toString())
        return "Some Diagnostic"
    }

    @JavascriptInterface
    fun showTopBottomBars(isVisible: Boolean) {
        // WebView calls JavascriptInterface methods on a background thread, so these callbacks
        // start off the main thread.
        showBars.invoke(isVisible)
    }

    @JavascriptInterface
    fun openFullScreenVideo(showFullScreen: Boolean) {
        isFullScreenEnabled.invoke(showFullScreen)
    }

    @JavascriptInterface
    override fun getClassName(): String {
        return "SCORMUnitJSInterface"
    }
}
