package org.evlazo.academy.presentation.discovery

// Maps an item index to the content type of the item at that index
class FilterChipView1ItemsDefault3<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : Function1<Int, Any?> {
    /**
     * index must lie within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
