/*
 * Collects course reader side effects and turns each one into navigation. Each branch of the when
 * maps one side effect type to a route. Module index and progress take their course and unit ids
 * from the effect itself. Forum, teams and about use the courseId of the state passed in at
 * construction, so that state must belong to the course being shown. Home navigation also needs
 * the main activity view model, which receives the events raised along the way.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.TeamMyTeamScreenDestination

internal class SideEffectCollector(
    private val navigator: DestinationsNavigator,
    private val courseReaderState: CourseReaderContract.State,
    private val mainActivityViewModel: MainActivityViewModel
) : FlowCollector<CourseReaderContract.SideEffect> {
    override suspend fun emit(
        effect: CourseReaderContract.SideEffect
    ) {
        when (effect) {
            is CourseReaderContract.SideEffect.NavigateHome -> {
                // goToHome receives a callback, so any main activity event it raises reaches
                // mainActivityViewModel.onEvent.
                goToHome(navigator) { event ->
                    mainActivityViewModel.onEvent(event)
                }
            }

            is CourseReaderContract.SideEffect.NavigateToModuleIndex -> {
                navigator.apply {
                    goToModuleIndex(this, effect.courseId, effect.unitId)
                }
            }

            is CourseReaderContract.SideEffect.NavigateForum -> {
                navigator.apply {
                    goToForum(this, courseReaderState.courseId)
                }
            }

            is CourseReaderContract.SideEffect.NavigateTeams -> {
                navigator.navigate(TeamMyTeamScreenDestination(courseId = courseReaderState.courseId))
            }

            is CourseReaderContract.SideEffect.NavigateToProgress -> {
                navigator.apply {
                    goToProgress(this, effect.courseId, effect.unitId)
                }
            }

            is CourseReaderContract.SideEffect.NavigateToVleAbout -> {
                navigator.apply {
                    goToVleAbout(this, courseReaderState.courseId)
                }
            }
        }
    }
}
