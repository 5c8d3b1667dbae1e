/*
 * Walks a context's chain of wrapped base contexts until it reaches an Activity, throwing
 * IllegalStateException when the chain ends without one.
 */
package org.evlazo.academy.presentation.partner.exoplayer.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("Activity not found. Unknown error.")
}
