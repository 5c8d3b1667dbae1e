/*
 * Maps sort options to a title resource and a short filter key; fromName matches that key, so "mp"
 * yields MOST_POPULAR and anything else yields RELEVANT.
 */
package org.evlazo.academy.presentation._common.data

import org.evlazo.academy.R

enum class SortByFilter(val titleId:Int, val filterItemName:String) {
    RELEVANT(R.string.sort_by_relevant, "rel"),
    MOST_POPULAR(R.string.sort_by_most_popular, "mp");

    companion object{
        fun fromName(filterItemName:String):SortByFilter{
            return values().firstOrNull { it.filterItemName == filterItemName } ?: RELEVANT
        }
    }
}
