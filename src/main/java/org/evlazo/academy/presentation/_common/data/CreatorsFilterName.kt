package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

/**
 * fromName matches filterItemName exactly, including spaces and letter case. Anything else gives
 * WHO_ACADEMY.
 */
enum class CreatorsFilterName(@StringRes val titleId: Int, val filterItemName: String) {
    WHO_ACADEMY(R.string.creators_who_academy, "WHO Academy"),
    WHO(R.string.creators_who, "WHO"),
    IARC(R.string.creators_iarc, "IARC");

    companion object {
        fun fromName(filterItemName: String): CreatorsFilterName = entries.firstOrNull { it.filterItemName == filterItemName } ?: WHO_ACADEMY
    }
}
