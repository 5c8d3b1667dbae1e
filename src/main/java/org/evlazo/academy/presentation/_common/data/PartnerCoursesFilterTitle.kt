/*
 * Two filter headings for partner courses, languages and topics, each holding its title string
 * resource.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class PartnerCoursesFilterTitle(@StringRes val title: Int) {
    LANGUAGES(R.string.partner_course_filter_language),
    TOPICS(R.string.partner_course_filter_topics)
}
