/*
 * Forces the hosting activity into the given screen orientation while this composable is shown. It
 * sets the activity back to portrait when the composable leaves composition or the lifecycle owner
 * is destroyed. The orientation and the decor-fits setting are applied on every recomposition,
 * while the lifecycle observer is added once and removed on dispose.
 */
package org.evlazo.academy.presentation._common

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun LockOrientation(orientation: Int) {
    // The cast throws if the current context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }
    activity.requestedOrientation = orientation
    WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    DisposableEffect(Unit) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
