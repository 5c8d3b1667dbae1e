/*
 * Parcelable wrapper around one boolean, so @Parcelize lets it travel in a Bundle between screens.
 */
package org.evlazo.academy.presentation.setting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingNavigationResult(val isRefreshRequired: Boolean) : Parcelable
