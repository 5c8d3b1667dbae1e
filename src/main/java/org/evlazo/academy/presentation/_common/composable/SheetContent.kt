/*
 * Base type for sheet entries, each holding a no-argument action callback.
 */
package org.evlazo.academy.presentation._common.composable

abstract class SheetContent (open val onAction: () -> Unit)
