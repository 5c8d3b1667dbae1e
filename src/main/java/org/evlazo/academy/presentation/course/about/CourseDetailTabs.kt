package org.evlazo.academy.presentation.course.about

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class CourseDetailTabs(
    @StringRes val title: Int,
) {
    /**
     * Declaration order sets each entry's ordinal, so reordering entries changes those values.
     */
    Overview(R.string.course_tab_course_overview),
    Module(R.string.search_tab_modules),
    Credentials(R.string.course_details_credentials),
}
