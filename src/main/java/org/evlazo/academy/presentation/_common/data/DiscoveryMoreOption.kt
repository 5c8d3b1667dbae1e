/*
 * Enumerates two discovery options, each carrying the string resource used as its title.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class DiscoveryMoreOption(@StringRes val titleId: Int) {
    LearningSpace(R.string.discovery_learning_space),
    CourseDetail(R.string.discovery_course_details)
}
