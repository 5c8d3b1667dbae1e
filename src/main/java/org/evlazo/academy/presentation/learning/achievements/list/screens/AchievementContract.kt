/*
 * Holds the contract types for the achievements list screen. State carries the loading flags, the
 * paged credential flow and its count, the snackbar and filter selections, and optional course
 * details. Events are the inputs the screen can send. Navigation gives the side effects that move
 * away from the screen.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._base.ViewSideEffect
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.presentation.learning.achievements.list.data.SnackBarType

/**
 * The outer class has no members of its own and only groups the nested types. State starts with
 * the ALL filter, an empty credential flow and a credentialsCount of -1.
 */
class AchievementContract {
    // region NavContract

    data class State(
        val isLoading: Boolean = false,
        val isPagerLoading: Boolean = false,
        val credentials: Flow<PagingData<MyCredentialModel>> = flowOf(),
        val credentialsCount: Int = -1,
        val shouldShowSnackBar: Boolean = false,
        val snackBarType: SnackBarType? = null,
        val clickedAwardType: AchievementAwardType? = null,
        val selectedAwardFilter: AchievementAwardType = AchievementAwardType.ALL,
        val courseDetail:CourseDetailModel? = null
    )

    sealed class Events {
        data class GetCourseDetails(val courseID: String) : Events()
        data object ResetSnackBarState : Events()
        /**
         * Carries the award type to filter by, matching State's selectedAwardFilter type.
         */
        data class OnFilterEvent(val awardType: AchievementAwardType) : Events()
    }

    /**
     * Navigation implements ViewSideEffect, so moving to another screen is modelled apart from
     * State.
     */
    sealed class Navigation : ViewSideEffect{
        /**
         * A data object, so this navigation target carries no arguments.
         */
        data object OpenVleScreen : Navigation()
    }
    // endregion
}
