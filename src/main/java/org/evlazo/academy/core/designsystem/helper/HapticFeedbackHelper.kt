package org.evlazo.academy.core.designsystem.helper

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.content.ContextCompat

/**
 * Utility object providing haptic feedback functionality for user interactions.
 *
 * Handles version compatibility internally for different Android API levels.
 */
object HapticFeedbackHelper {

    /**
     * Performs haptic feedback for long press interactions.
     *
     * Uses a one-shot vibration effect on Android API 26+ and falls back to
     * a simple vibration pulse on older versions.
     *
     * @param context The context to access the vibrator service
     */
    fun performLongPressHapticFeedback(context: Context) {
        // A single 100 ms pulse.
        performHapticFeedback(context, LONG_PRESS_MS)
    }

    /**
     * Internal function that handles the actual vibration with Android version compatibility.
     *
     * @param context The context to access the vibrator service
     * @param milliseconds Duration of the vibration in milliseconds
     */
    private fun performHapticFeedback(context: Context, milliseconds: Long) {
        // Returns null when the device offers no vibrator service; the call then does nothing.
        val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)

        if (vibrator != null)
            // VibrationEffect exists only from API 26; older devices take the deprecated
            // duration-only overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // An amplitude of -1 equals VibrationEffect.DEFAULT_AMPLITUDE, so the device picks
                // its own strength.
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, HAPTIC_AMPLITUDE))
            else
                @Suppress("DEPRECATION")
                vibrator.vibrate(milliseconds)
    }

    /**
     * Default amplitude for haptic feedback on Android 8.0+.
     */
    private const val HAPTIC_AMPLITUDE = -1

    /**
     * Duration for standard click haptic feedback in milliseconds.
     */
    private const val CLICK_MS = 50L

    /**
     * Duration for long press haptic feedback in milliseconds.
     */
    private const val LONG_PRESS_MS = 100L
}
