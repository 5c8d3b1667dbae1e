package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

/**
 * fromName matches filterItemName exactly and case-sensitively, so these strings must stay unique.
 * Anything else gives ONGOING.
 */
enum class Availability(@StringRes val titleId: Int, val filterItemName: String) {
	ONGOING(R.string.availability_ongoing, "ongoing"),
	Upcoming(R.string.availability_upcoming, "upcoming");

	companion object {
		fun fromName(filterItemName: String): Availability = entries.firstOrNull { it.filterItemName == filterItemName } ?: ONGOING
	}
}
