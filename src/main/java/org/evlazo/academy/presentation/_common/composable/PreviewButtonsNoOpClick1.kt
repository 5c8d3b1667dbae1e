/*
 * A singleton click handler that does nothing when invoked, usable wherever a () -> Unit is
 * required.
 */
package org.evlazo.academy.presentation._common.composable

internal object PreviewButtonsNoOpClick1: () -> Unit{
    override fun invoke() {
    }
}
