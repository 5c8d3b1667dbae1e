/*
 * Maps a type string to its constant; unmatched strings, including differing case, yield EDX.
 */
package org.evlazo.academy.domain.model.courseStructure

enum class SourceType(val type: String) {
    EDX("edX"),
    GATEWAY("gateway");

    companion object {
        fun getByType(type: String): SourceType {
            return entries.firstOrNull { it.type == type } ?: EDX
        }
    }
}
