/*
 * An object implementing () -> Unit with an empty body, so calling it has no effect.
 */
package org.evlazo.academy.presentation._common.composable

internal object PreviewButtonsNoOpClick4: () -> Unit{
    override fun invoke() {
    }
}
