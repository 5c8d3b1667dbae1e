/*
 * Fallback per-item function that returns null for any input.
 */
package org.evlazo.academy.presentation.learning

private data object OnlineModeListItemsDefault1 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
