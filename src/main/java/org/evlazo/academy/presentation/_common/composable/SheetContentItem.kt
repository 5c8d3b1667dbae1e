/*
 * Sheet entry pairing an Int title with its action callback.
 */
package org.evlazo.academy.presentation._common.composable

data class SheetContentItem(val title: Int, override val onAction: () -> Unit) : SheetContent(onAction)
