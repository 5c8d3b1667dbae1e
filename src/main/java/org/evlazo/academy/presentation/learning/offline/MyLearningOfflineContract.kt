/*
 * Declares the offline learning screen's contract: one deletable-course event, an immutable screen
 * state and one navigation target.
 */
package org.evlazo.academy.presentation.learning.offline

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._base.ViewEvent

class MyLearningOfflineContract {

    sealed class Event : ViewEvent {

        /**
         * Carries the course to remove from offline storage.
         */
        data class DeleteOfflineCourse(val deletedOfflineCourse: CourseModel) : Event()
    }

    /**
     * Defaults describe an offline screen with nothing loaded, no courses, no empty-screen flag
     * and no profile.
     */
    data class State(
        val isLoading: Boolean = false,
        val offlineCourse: List<CourseDetailModel> = emptyList(),
        val isOnline: Boolean = false,
        val showEmptyScreen: Boolean = false,
        val userProfile: UserProfileModel? = null
    )

    sealed class Navigation {

        /**
         * Opens the VLE screen for the chosen course.
         */
        data class OpenVleScreen(val course: CourseDetailModel) : Navigation()
    }
}
