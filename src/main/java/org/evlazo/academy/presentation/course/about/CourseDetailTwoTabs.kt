/*
 * Lists the two course detail tabs, each titled by a string resource id.
 */
package org.evlazo.academy.presentation.course.about

import org.evlazo.academy.R

enum class CourseDetailTwoTabs(val title: Int) {
    Overview(R.string.course_tab_course_overview),
    Module(R.string.search_tab_modules)
}
