/*
 * Handles navigation events from the course credentials screen. For an OpenVleScreen event it
 * reads the current course from the view model state and records the credentials screen as the
 * exit route in the main activity view model. It then navigates either to the course details
 * screen or to the reader, depending on the course status.
 */
package org.evlazo.academy.presentation.course.credentials

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

class CourseCredentialsNavigationCollector(
    private val scope: CoroutineScope,
    private val viewModel: CourseCredentialsViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private val navigator: DestinationsNavigator
) : FlowCollector<CourseCredentialsContract.Navigation>{
    /**
     * Only OpenVleScreen leads to any action, and that action runs in a coroutine launched in the
     * given scope, so emit returns without waiting for the navigation.
     */
    override suspend fun emit(value: CourseCredentialsContract.Navigation) {
        when(value){
            is CourseCredentialsContract.Navigation.OpenVleScreen ->{
                scope.launch {
                    // The course is read when the coroutine runs, not when the event arrives; if
                    // it is null at that point, no exit route is set and no navigation happens.
                    val mCourse = viewModel.state.course
                    mCourse?.let {
                        // The exit route event is sent before navigate is called.
                        mainActivityViewModel.onEvent(
                            MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.CourseCredentialScreen)
                        )
                        navigateToVleReader(it,navigator)
                    }
                }
            }

            else -> {}
        }

    }

    /**
     * If no section has any sequence, the reader is opened with an empty sequenceId, and unitId is
     * always passed empty.
     */
    private fun navigateToVleReader(course: CourseDetailModel, navigator: DestinationsNavigator) {
         when (course.status) {
             // A course with status NO_MODULES opens the details screen, identified by course id
             // and org, instead of the reader.
             CourseStatus.NO_MODULES -> {
                 navigator.navigate(
                     CourseDetailsScreenDestination(
                         courseId = course.courseId,
                         org = course.org
                     )
                 )
             }

             else -> {
                 // Opens the reader at the first sequence of the first section that has one
                 navigator.navigate(
                     CourseReaderScreenDestination(
                         courseId = course.courseId,
                         sequenceId = course.sections.flatMap { it.sequences }.firstOrNull()?.id ?: "",
                         courseStatus = course.status,
                         unitId = ""
                     )
                 )
             }
         }
    }
}
