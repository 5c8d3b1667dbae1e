/*
 * Stores walk-through component data per component; it is read through map and changed only by
 * update blocks, which run on the backing map.
 */
package org.evlazo.academy.presentation.walk_through.utils

import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents

class WalkThroughComponentsMap {
    private val _map = mutableMapOf<WalkThroughComponents, WalkThroughComponentData>()
    /**
     * This is not a copy, so any held reference sees later updates.
     */
    val map: Map<WalkThroughComponents, WalkThroughComponentData>
        get() = _map

    fun update(block: MutableMap<WalkThroughComponents, WalkThroughComponentData>.() -> Unit) {
        _map.block()
    }
}
