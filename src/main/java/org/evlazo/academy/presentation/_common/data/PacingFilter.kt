/*
 * Pacing filter choices with lowercase filter names; fromName matches exactly and, unlike
 * Pacing.getPacing, returns null for "SELF" or unknown names.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class PacingFilter(@StringRes val titleId: Int, val filterItemName: String) {
	SELF(R.string.data_pacing_self, "self"),
	INSTRUCTOR(R.string.data_pacing_instructor, "instructor");

	companion object {
		fun fromName(filterItemName: String) = entries.firstOrNull { it.filterItemName == filterItemName }
	}
}
