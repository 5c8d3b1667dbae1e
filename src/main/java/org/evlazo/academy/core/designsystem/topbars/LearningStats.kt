/*
 * Pairs each entry of two enums with a drawable and a string resource: LearningStats has three
 * statistics and Topics has four topics. Callers read iconId and stringId to draw an entry.
 * Entries come back from values() in declaration order.
 */
package org.evlazo.academy.core.designsystem.topbars

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

enum class LearningStats(@DrawableRes val iconId: Int, @StringRes val stringId: Int) {
    TIME_SPENT(AcademyIcon.statsTimeSpent, R.string.stats_time_spent_learning),
    MY_CONTRIBUTIONS(AcademyIcon.statsForums, R.string.stats_learning_contribution),
    ASSESSMENT_SCORES(AcademyIcon.statsAssignment, R.string.stats_assignments_completed)
}

enum class Topics(@DrawableRes val iconId: Int, @StringRes val stringId: Int) {
    BEHAVIOURAL_HEALTH(AcademyIcon.homeTopicBehaviour, R.string.home_screen_topic_behavioural_health),
    INFECTIOUS_DISEASES(AcademyIcon.homeTopicInfectious, R.string.home_screen_topic_infectious_diseases),
    INJURIES_HEALTH(AcademyIcon.homeTopicInjuries, R.string.home_screen_topic_injuries_health),
    PHYSICAL_HEALTH(AcademyIcon.homeTopicPhysical, R.string.home_screen_topic_physical_health)
}
