/*
 * A no-op callback object: invoking it returns Unit and does nothing.
 */
package org.evlazo.academy.presentation.setting

internal object SettingsScreenPreviewAction : () -> Unit {
    override fun invoke() = Unit
}
