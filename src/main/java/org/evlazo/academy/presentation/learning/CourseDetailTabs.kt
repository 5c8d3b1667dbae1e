/*
 * Lists the course detail tabs; each constant holds the string resource id used as its title.
 */
package org.evlazo.academy.presentation.learning

import org.evlazo.academy.R

enum class CourseDetailTabs(val title: Int) {

    MyProgrammes(title = R.string.my_learning_my_programmes),
    MyAchievements(title = R.string.my_learning_tab_my_achievements)
}
