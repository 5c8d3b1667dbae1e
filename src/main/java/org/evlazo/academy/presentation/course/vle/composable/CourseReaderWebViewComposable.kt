/*
 * Shows a course unit page in an Android WebView inside Compose and passes link taps, scrolling
 * and the back key to callbacks the caller supplies. One remembered WebView is built on first
 * composition. Each time the url changes, an effect rebuilds the asset loader for offline course
 * paths, attaches a JavaScript bridge chosen by unit type, enables JavaScript and loads the page.
 * The page-start and page-finish callbacks flip a shared loaded flag, and a second effect reacts
 * to it by calling pageLoadFinished and injecting a unit-type script. Link taps are decided by
 * shouldOpenSpecificThirdPartyApp, and top-level helpers build SCORM API scripts, prepend them to
 * a parsed HTML document and write text to files.
 */
package org.evlazo.academy.presentation.course.vle.composable

import android.content.Context
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader
import java.io.File
import java.io.IOException
import org.jsoup.nodes.Document
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.util.IntentUtil
import org.evlazo.academy.util.extensions.extractEmailFromMailtoUrl

/**
 * These markers are matched as substrings in shouldOpenSpecificThirdPartyApp, and xBlockIdentifier
 * is also prefixed to the id given to launchXBlockId.
 */
const val courseIdentifier: String = "/course"
const val xBlockIdentifier: String = "xblock"
const val mailIdentifier: String = "mailto:"

/**
 * The file is the root passed to the offline path handler, progressMap and isFullScreenEnabled go
 * only to the JavaScript bridge, and type selects both that bridge and the script injected after
 * each page finishes.
 */
@Composable
fun CourseReaderWebViewComposable(
    modifier: Modifier = Modifier,
    url: String,
    file : File?,
    showZoomWarning: ((Boolean) -> Unit),
    launchXBlockId: ((String) -> Unit),
    openCourse: ((String) -> Unit),
    showBars: ((Boolean) -> Unit),
    pageLoadFinished: () -> Unit,
    progressMap: HashMap<String, String>,
    type: CourseUnitType?,
    isFullScreenEnabled: (Boolean) -> Unit
) {
    // Held in Compose state so that the request interceptor, which reads it on every request, sees
    // the loader set by the url effect.
    var assetLoader: WebViewAssetLoader? by remember { mutableStateOf(null) }
    // Written from the WebViewClient callbacks and read as the key of the second LaunchedEffect,
    // so each change of value re-runs that effect.
    val currentPageIsLoaded = remember { mutableStateOf<Boolean>(false) }
    val context = LocalContext.current
    // remember keeps one WebView, with its page and history, across recompositions, so the lambdas
    // captured inside it are those from the first composition.
    val webView = remember {
        WebView(context).apply {
            this.setVerticalScrollBarEnabled(false)
            this.setBackgroundColor(resources.getColor(android.R.color.white, null))
            this.settings.apply {
                // Media needs a user gesture, and file and content URLs are blocked, so local
                // course files reach the page only through the asset loader.
                setMediaPlaybackRequiresUserGesture(true)
                setAllowFileAccess(false)
                setAllowContentAccess(false)
            }
            webViewClient = object : WebViewClient() {

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    request?.url?.let {
                        // Any request with a URL returns the loader's answer even when it is null,
                        // and null tells the WebView to fetch the resource itself, which is what
                        // happens when no loader is set.
                        return assetLoader?.shouldInterceptRequest(it)
                    }
                    return super.shouldInterceptRequest(view, request)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let {
                        // Returning true stops the WebView from navigating, and returning false
                        // lets it load the URL, so the whole decision rests on
                        // shouldOpenSpecificThirdPartyApp.
                        return shouldOpenSpecificThirdPartyApp(
                            it.toString(),
                            context,
                            showZoomWarning,
                            launchXBlockId,
                            openCourse
                        )
                    }
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Reset on every navigation so that the next finish is a fresh false-to-true
                    // change that re-triggers the effect.
                    currentPageIsLoaded.value = false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    currentPageIsLoaded.value = true
                }
            }
            // The sign of the scroll delta picks bar visibility: going from 200 to 300 gives +100,
            // a downward scroll, so the bars hide unless canScrollVertically(1) is false at the
            // bottom. A delta of zero falls into the else branch and shows the bars.
            setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY - oldScrollY > 0) { //scroll Down
                    if (this.canScrollVertically(1)) {
                        showBars(false)
                    } else { //bottom of screen so show bars
                        showBars(true)
                    }
                } else { //scroll Up
                    showBars(true)
                }
            }
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only a back key press is consumed, and only when there is history to go back
                    // to; returning false lets the key reach the rest of the app.
                    if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (canGoBack()) {
                            goBack()
                            return true
                        } else {
                            return false
                        }
                    }
                    return false
                }
            })
            this.webChromeClient = object : WebChromeClient() {
                // Returning true marks every console message as handled, so the WebView does not
                // log it by default.
                override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                    return true;
                }
            }
        }
    }
    // Runs on first composition and on each url change. The loader and the bridge are set before
    // loadUrl because a bridge object added with addJavascriptInterface is visible only to pages
    // loaded after it.
    LaunchedEffect(url) {
        assetLoader =
            if (url.contains("/app_offline_course/")) {
                WebViewAssetLoader.Builder()
                    .setDomain("offline-app.example")
                    .addPathHandler(
                        "/app_offline_course/",
                        InternalStoragePathHandler(file)
                    )
                    .build()
            } else {
                null
            }
        // Null for unit types without a bridge, so nothing is added. The name is the global that
        // the injected scripts call.
        fetchWebViewJSInterface(type, isFullScreenEnabled, showBars, progressMap)?.let {
            webView.addJavascriptInterface(it, "WebViewJSInterface")
        }
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    // The body acts only when the flag is true, so a page start that resets it to false triggers
    // nothing.
    LaunchedEffect(currentPageIsLoaded.value) {
        if (currentPageIsLoaded.value) {
            pageLoadFinished()
            fetchOnPageFinishInjectScript(type)?.let { script ->
                webView.evaluateJavascript(script, null)
            }
        }
    }


    // The factory hands back the remembered instance instead of creating a new view.
    AndroidView(
        factory = { _ ->
            webView
        },
        modifier = modifier.fillMaxSize()
    )

}

fun shouldOpenSpecificThirdPartyApp(
    url: String,
    context: Context,
    showZoomWarning: ((Boolean) -> Unit)? = null,
    launchXBlockId: ((String) -> Unit)? = null,
    openCourse: ((String) -> Unit)? = null,
): Boolean {
    when {
        url.contains(xBlockIdentifier) -> {
            launchXBlockId?.invoke(xBlockIdentifier + "/" + (url.split("/").last()))
            return true
        }

        url.contains(courseIdentifier) -> {
            openCourse?.invoke((url.split("/").last()))
            return true
        }

        // endsWith is exact, so a PDF URL followed by a query string does not match here.
        url.endsWith(".pdf") || url.endsWith(".htm") -> {
            IntentUtil.openUrl(context, url)
            return true
        }

        url.startsWith(mailIdentifier) -> {
            // true is returned even when no address can be extracted, so the mailto link is
            // consumed with nothing launched.
            url.extractEmailFromMailtoUrl()?.let { email ->
                IntentUtil.launchEmailIntent(context, email)
            }
            return true
        }

        // Opens the Zoom link when the app package is installed and otherwise asks the caller to
        // show a warning; in both cases the WebView does not load it.
        url.contains("zoomus://zoom.us") -> {
            if (IntentUtil.isAppInstalledOnDevice(
                    "us.zoom.videomeetings",
                    context
                )
            ) IntentUtil.openUrl(
                context,
                url
            ) else showZoomWarning?.invoke(true)
            return true
        }

        url.contains("zoom.us/rec") -> {
            IntentUtil.openUrl(context, url)
            return true
        }

        url.contains("zoom.us/lti") -> {
            IntentUtil.openUrl(context, url)
            return true
        }

        // Remaining http and https links open outside the app, except LTI launch handler links and
        // other zoom.us pages, which stay in the WebView. Recording and LTI links on zoom.us were
        // already caught above.
        url.startsWith("http") -> {
            if (url.contains("lti_launch_handler") || url.contains("zoom.us"))
                return false
            IntentUtil.openUrl(context, url)
            return true
        }
    }
    // Schemes not listed above reach this line, so the WebView is left to load them.
    return false
}


/**
 * Returns a script only for the SCORM_V2, SCORM and CMI5 types with a non-null version, and null
 * in every other case.
 */
fun fetchOnPageLoadInjectScript(unitType: CourseUnitType?, scormVersion: String?): String? {
    return when (unitType) {
        CourseUnitType.SCORM_V2, CourseUnitType.SCORM, CourseUnitType.CMI5 -> {
            scormVersion?.let {
                onLoadSCORMUnitScript(it)
            }
        }

        else -> null
    }
}

/**
 * Picks the script that the composable evaluates after each page finishes, and null means nothing
 * is injected.
 */
fun fetchOnPageFinishInjectScript(unitType: CourseUnitType?): String? {
    return when (unitType) {
        CourseUnitType.SCORM_V2, CourseUnitType.SCORM, CourseUnitType.CMI5 -> iFrameScrollSCORMUnitScript()
        CourseUnitType.VIDEO -> fullScreenVideoUnitScript()
        else -> null
    }
}

/**
 * Only the exact value "SCORM_12" builds window.API with LMS-prefixed names, and any other value
 * builds window.API_1484_11. Both versions wait for DOMContentLoaded and forward to the same
 * WebViewJSInterface methods, so a bridge must be registered under that name.
 */
private fun onLoadSCORMUnitScript(scormVersion: String): String {
    return if (scormVersion == "SCORM_12") {
        """
            
            document.addEventListener('DOMContentLoaded', function() {
                // Ensure the parent reference is set correctly
                if (window.opener == null && window.parent == window) {
                    window.opener = window; // Fallback if no opener is set
                    console.log("Set window.opener to self as fallback.");
                }
                console.log('Initializing API');
                window.API = {
                    LMSInitialize: function () {
                       return WebViewJSInterface.lmsInitialize();
                    },
                    LMSFinish: function () {
                      return WebViewJSInterface.lmsFinish();
                    },
                    LMSCommit: function () {
                      return WebViewJSInterface.lmsCommit();
                    },
                    LMSGetLastError: function () {
                      return WebViewJSInterface.lmsGetLastError();
                    },
                    LMSGetErrorString: function (errorCode) {
                      return WebViewJSInterface.lmsGetErrorString(errorCode);
                    },
                    LMSGetDiagnostic: function (errorCode) {
                      return WebViewJSInterface.lmsGetDiagnostic(errorCode);
                    },
                    LMSGetValue: function (cmi_element) {
                      return WebViewJSInterface.lmsGetValue(cmi_element);
                    },
                    LMSSetValue: function (cmi_element, value) {
                      return WebViewJSInterface.lmsSetValue(cmi_element, value);
                    }
                };
                console.log('API initialized:', window.API);
            });
            
        """
    } else {
        """
            
            document.addEventListener('DOMContentLoaded', function() {
                // Ensure the parent reference is set correctly
                if (window.opener == null && window.parent == window) {
                    window.opener = window; // Fallback if no opener is set
                    console.log("Set window.opener to self as fallback.");
                }
                console.log('Initializing API_1484_11');
                window.API_1484_11 = {
                    Initialize: function() {
                        return WebViewJSInterface.lmsInitialize();
                    },
                    Terminate: function() {
                        return WebViewJSInterface.lmsFinish();
                    },
                    Commit: function() {
                        return WebViewJSInterface.lmsCommit();
                    },
                    GetLastError: function() {
                        return WebViewJSInterface.lmsGetLastError();
                    },
                    GetErrorString: function(errorCode) {
                        return WebViewJSInterface.lmsGetErrorString(errorCode);
                    },
                    GetDiagnostic: function(errorCode) {
                        return WebViewJSInterface.lmsGetDiagnostic(errorCode);
                    },
                    GetValue: function(cmi_element) {
                        return WebViewJSInterface.lmsGetValue(cmi_element);
                    },
                    SetValue: function(cmi_element, value) {
                        return WebViewJSInterface.lmsSetValue(cmi_element, value);
                    }
                };
                console.log('API_1484_11 initialized:', window.API_1484_11);
            });
            
        """
    }
}

/**
 * Changes the given Document in place, putting the script first in head so it runs before the
 * other head scripts, and returns the whole document as serialized HTML.
 */
fun appendScormScript(htmlContent: Document, scriptContent: String): String {
    val scriptElement = htmlContent.createElement("script")
    scriptElement.attr("type", "text/javascript")
    scriptElement.append(scriptContent)
    htmlContent.head().prependChild(scriptElement)
    return htmlContent.toString()
}

/**
 * An IOException is printed and not rethrown, so the caller gets no sign that the write failed.
 */
fun overwriteFile(file: File, content: String) {
    try {
        file.writeText(content)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Matches the same three SCORM-family types as the script helpers, so each injected script finds
 * the bridge methods it calls, while VIDEO gets only the fullscreen callback.
 */
fun fetchWebViewJSInterface(
    unitType: CourseUnitType?,
    isFullScreenEnabled: (Boolean) -> Unit,
    showBars: ((Boolean) -> Unit),
    progressMap: HashMap<String, String>
): WebViewJSInterface? {
    return when (unitType) {
        CourseUnitType.SCORM_V2, CourseUnitType.SCORM, CourseUnitType.CMI5 -> SCORMUnitJSInterface(isFullScreenEnabled, showBars, progressMap)
        CourseUnitType.VIDEO-> VideoUnitJSInterface(isFullScreenEnabled)
        else -> null
    }
}

/**
 * Checks every 500 ms until the fullscreen control exists, then adds one click listener and stops.
 * Each click passes true when the button title contains "Exit". If the control never appears, the
 * checks go on for as long as the page is open.
 */
private fun fullScreenVideoUnitScript(): String {
    return """(function() {
    // Function to find the element and add the event listener
    function tryToAddEventListener() {
        const fullScreenButton = document.querySelector('.control.add-fullscreen');
        console.log("Attempting to find fullscreen button");

        if (fullScreenButton) {
            console.log("Fullscreen button found");
            clearInterval(intervalId); // Stop the interval once the element is found
            fullScreenButton.addEventListener('click', function() {
                WebViewJSInterface.openFullScreenVideo(fullScreenButton.title.includes("Exit"));
            });
        }
    }

    // Set an interval to repeatedly run the function every 500 milliseconds
    const intervalId = setInterval(tryToAddEventListener, 500);
})();"""
}

/**
 * Pins the SCORM iframe over the whole viewport and reports scrolling inside it through
 * showTopBottomBars. Example: scrollTop 500, clientHeight 800 and the 20 px threshold give 1320,
 * which is at least a scrollHeight of 1310, so the bars are shown. Otherwise scrolling up shows
 * them and scrolling down hides them, and oldScrollY is updated only in that branch.
 */
private fun iFrameScrollSCORMUnitScript(): String {
    return """(function() {
    var oldScrollY = 0;
    const iframeObj = document.querySelector(".scorm_object");
    if(iframeObj) {
        iframeObj.setAttribute('style','position:fixed; top:0; height:100%; width:100%');
        console.log("scorm function");
        const iframeDoc = iframeObj.contentDocument || iframeObj.contentWindow.document;
        iframeDoc.addEventListener('scroll', function() {
            let newScrollY = iframeDoc.documentElement.scrollTop;
            let clientHeight = iframeDoc.documentElement.clientHeight;
            let scrollHeight = iframeDoc.documentElement.scrollHeight;
            let maxScrollPoint = (newScrollY + clientHeight + 20); // 20 is the threshold at bottom
            if (maxScrollPoint >= scrollHeight) {
                WebViewJSInterface.showTopBottomBars(true);
            } else {	
                var deltaY = newScrollY - oldScrollY;
                WebViewJSInterface.showTopBottomBars(deltaY < 0);
                oldScrollY = newScrollY;
            }
        });
    }
})();"""
}
