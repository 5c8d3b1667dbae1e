/*
 * Provides a singleton no-argument callback whose invocation does nothing.
 */
package org.evlazo.academy.presentation.setting

object SettingsTopBarPreviewAction : () -> Unit {
    override fun invoke() {
    }
}
