/*
 * Maps a list index to a list key by applying the key function to that item.
 */
package org.evlazo.academy.presentation.learning

private class OnlineModeListItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(this.items[index])
}
