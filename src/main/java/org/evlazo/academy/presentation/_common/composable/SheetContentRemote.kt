/*
 * Sheet entry pairing a plain String title with its action callback.
 */
package org.evlazo.academy.presentation._common.composable

data class SheetContentRemote(val title: String, override val onAction: () -> Unit) : SheetContent(onAction)
