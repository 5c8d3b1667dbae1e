package org.evlazo.academy.presentation.discovery

// Default content type for list items: none
object FilterChipView1ItemsDefault1 : Function1<Any?, Nothing?> {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
