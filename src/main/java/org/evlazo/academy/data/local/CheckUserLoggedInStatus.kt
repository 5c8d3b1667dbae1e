/*
 * Persists one logged-in flag in a private SharedPreferences file; setUserLoggedIn writes it and
 * isUserLoggedIn reads it.
 */
package org.evlazo.academy.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CheckUserLoggedInStatus @Inject constructor(
    @ApplicationContext context: Context
) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("is_logged_user", Context.MODE_PRIVATE)

    fun setUserLoggedIn(value: Boolean) {
        // The core-ktx edit applies by default, so reads see the new value at once while the disk
        // write may finish later.
        sharedPreferences.edit {
            putBoolean(IS_LOGGED_USER_KEY, value)
        }
    }

    fun isUserLoggedIn(): Boolean {
        // Reads false until the flag is first written.
        return sharedPreferences.getBoolean(IS_LOGGED_USER_KEY, false)
    }

    companion object {
        private const val IS_LOGGED_USER_KEY = "IS_LOGGED_USER"
    }
}
