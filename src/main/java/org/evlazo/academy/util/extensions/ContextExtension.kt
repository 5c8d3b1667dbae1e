/*
 * Context helpers: a JPEG temp file in the cache directory and a TalkBack check.
 */
package org.evlazo.academy.util.extensions

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.util.Date

/**
 * createTempFile adds random digits to the name, so two calls with the same timestamp still get
 * distinct files.
 */
fun Context.createImageFile(): File =
    File.createTempFile("JPEG_${Date().getTimeStampString()}_", ".jpg", cacheDir)

@Composable
fun isTalkbackActivated(): Boolean {
    val manager = LocalContext.current.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Touch exploration serves as the TalkBack signal, so any screen reader that enables it
    // counts.
    return manager.isTouchExplorationEnabled
}
