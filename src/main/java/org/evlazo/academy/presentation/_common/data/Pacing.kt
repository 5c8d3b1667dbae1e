/*
 * Course pacing types; getPacing uppercases input before comparing with constant names, so
 * "instructor" gives INSTRUCTOR and unknown names give SELF.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class Pacing(@StringRes val titleId: Int) {
	SELF(R.string.data_pacing_self),
	INSTRUCTOR(R.string.data_pacing_instructor);

	companion object {
		fun getPacing(name: String) = entries.firstOrNull { it.name == name.uppercase() } ?: SELF
	}
}
