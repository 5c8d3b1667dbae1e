/*
 * Declares the state snapshot and the input events for a course progress screen. State bundles
 * course data, scores, sections, ranking, dates and display flags, with defaults that describe an
 * empty, not-loading screen. Each Event subclass names one request and carries the data it needs.
 */
package org.evlazo.academy.presentation.progress

import java.util.Date
import java.util.HashMap
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.presentation.progress.domain_progress.models.CourseDateBlockModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressRankingModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressSectionScoreModel
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal

object ProgressContract {

    /**
     * The two expand-state fields are var, so they can be reassigned without copy(). The HashMap
     * is itself mutable, and copy() is shallow, so copies share the same map. The courseEndDate
     * default is the time when the instance is created.
     */
    data class State(
        val isLoading: Boolean = false,
        val courseProgress: ProgressCourseModel? = null,
        val nonEmptyCourseSectionScores: List<ProgressSectionScoreModel> = emptyList(),
        var gradeSectionExpandStateList: HashMap<String, Boolean> = hashMapOf(),
        val courseTitle: String = "",
        val courseEndDate: Date = Date(),
        val courseUpdate: String? = null,
        val courseId: String? = null,
        val unitId: String? = null,
        val isCourseCompleted: Boolean = false,
        val sections: List<CourseDetailSectionModel> = emptyList(),
        var sectionExpandStateList: List<Boolean> = emptyList(),
        val userId: Int? = null,
        val userProfilePicUrl: String? = null,
        val showGradeTab: Boolean = false,
        val isGradingCompleted: Boolean = false,
        val progressPercentage: Float = 0F,
        val showCourseUpdate: Boolean = true,
        val showHandoutsTab: Boolean = false,
        val courseHandoutsHTML: String = "",
        val userRank: ProgressRankingModel? = null,
        val importantDates: List<CourseDateBlockModel> = listOf(),
        val showAddCalendarSuccess: Boolean = false,
        val weeklyGoal: WeeklyLearningGoal = WeeklyLearningGoal.DEACTIVATED
    )

    /**
     * Because Event is sealed, a when over it can list every subclass and needs no else branch.
     */
    sealed class Event {
        data class LoadProgress(val courseId: String) : Event()
        data class ShouldShowCourseUpdate(val isUpdateVisible: Boolean) : Event()
        data class OnSectionExpandClick(val selectedPosition: Int) : Event()
        data class OnGradeSectionExpandClick(val selectedBlockId: String) : Event()

        /**
         * This takes no parameters, so a single data object serves every use and gets a readable
         * toString.
         */
        data object OnGradeSectionResetExpandState : Event()
        data class LoadDates(val courseId: String) : Event()
        data class LoadDueDates(val courseId: String) : Event()
        data class ShouldShowSnackBar(val shouldShow: Boolean) : Event()
        data class SaveWeeklyGoal(val goal: WeeklyLearningGoal) : Event()
    }
}
