/*
 * Wraps string resource ids so the text can be resolved later with any Context.
 */
package org.evlazo.academy.util

import android.content.Context
import androidx.annotation.StringRes

sealed class UiText {
    data class StringResource(@StringRes val resId: Int) : UiText()

    fun asString(context: Context): String = when (this) {
        is StringResource -> context.getString(resId)
    }
}
