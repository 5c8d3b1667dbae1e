/*
 * A stateless, shared click handler that ignores every invocation and returns immediately.
 */
package org.evlazo.academy.presentation._common.composable

internal object PreviewButtonsNoOpClick3: () -> Unit{
    override fun invoke() {
    }
}
