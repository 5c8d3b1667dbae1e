/*
 * Wraps ActivityCompat to report whether Android recommends explaining this permission before
 * asking again.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.app.Activity
import androidx.core.app.ActivityCompat

fun shouldShowPermissionRationale(activity: Activity, permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
