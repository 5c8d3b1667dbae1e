package org.evlazo.academy.presentation.discovery

// Maps an item index to the key of the item at that index
class FilterChipView1ItemsDefault2<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    /**
     * index must lie within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
