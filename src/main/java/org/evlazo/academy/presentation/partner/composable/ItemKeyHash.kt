/*
 * Supplies an item key from a list index; an Int hashes to itself, so index 5 yields key 5.
 */
package org.evlazo.academy.presentation.partner.composable

internal object ItemKeyHash : (Int) -> Int{
    override fun invoke(index: Int): Int {
        return index.hashCode()
    }
}
