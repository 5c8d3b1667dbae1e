/*
 * A singleton function object whose invocation does nothing, for any slot needing a () -> Unit.
 */
package org.evlazo.academy.presentation._common.composable

internal object PreviewButtonsNoOpClick2: () -> Unit{
    override fun invoke() {
    }
}
