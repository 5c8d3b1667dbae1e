/*
 * Maps a list index to a content type by applying the given function to that item.
 */
package org.evlazo.academy.presentation.learning

private class OnlineModeListContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(this.items[index])
}
