package org.evlazo.academy.presentation._main.data

import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

class MainActivityContract {

    sealed class MainActivityEvents {

        /**
         * Every flag defaults to false, so senders set only the ones that apply.
         */
        data class OnCourseLongPress(
            val courseModel: CourseModel,
            val isMyLearningCourse: Boolean = false,
            val isShowUnEnrollView: Boolean = false,
            val isDownloadCourse: Boolean = false,
            val isAwardCourseCard: Boolean = false,
            val isShowEnrollView: Boolean = false,
            val isArchiveCourse: Boolean = false
        ) : MainActivityEvents()

        /**
         * Carries the credential and award name along with the course, and has no download,
         * archive or My Learning flags.
         */
        data class OnAwardCourseLongPress(
            val myCredentialModel: MyCredentialModel,
            val selectedAwardName: String,
            val courseModel: CourseModel,
            val isShowUnEnrollView: Boolean = false,
            val isAwardCourseCard: Boolean = false,
            val isShowEnrollView: Boolean = false
        ) : MainActivityEvents()

        data class OnNext(
            val walkThroughTypes: WalkThroughTypes,
            val currentStep: Int
        ) : MainActivityEvents()

        data class RepeatTour(val walkThroughTypes: WalkThroughTypes) : MainActivityEvents()

        /**
         * Events without a payload are data objects, so each is one shared instance matched by
         * type.
         */
        data object SetAppFirstLaunchMainActivity : MainActivityEvents()
        data class OpenAppFirstLaunchMainActivity(val isHomeTourEnabled: Boolean) : MainActivityEvents()

        data object ResetIsNewUserVLETour : MainActivityEvents()
    }
}
