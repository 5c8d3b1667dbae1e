/*
 * Parcelable result flagging whether a course needs refreshing, plus an optional course id.
 */
package org.evlazo.academy.presentation.course.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseNavigationResult(
    val isCourseRefreshRequired: Boolean,
    val courseId: String = "",
) : Parcelable
