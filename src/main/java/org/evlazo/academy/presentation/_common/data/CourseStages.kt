/*
 * Lists the My Learning course stages, each with a title string resource and a filter query value.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class CourseStages(@StringRes val titleId: Int, val filterQuery: String) {
	IN_PROGRESS(R.string.my_learning_in_progress, "continue_learning"),
	STARTING_SOON(R.string.my_learning_section_starting_soon, "starting_soon"),
	COMPLETED(R.string.my_learning_section_completed, "completed"),
	ARCHIVED(R.string.my_learning_section_archived, "archived");

	companion object {
		/**
		 * Matches the constant name case-sensitively, not filterQuery, so "COMPLETED" gives
		 * COMPLETED while "completed" or anything unknown gives IN_PROGRESS.
		 */
		fun getCourseStages(name: String) = entries.firstOrNull { it.name == name } ?: IN_PROGRESS
	}
}
