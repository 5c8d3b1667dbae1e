package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.GetCourseDetailsOverviewStatus
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class CourseReaderViewModel @Inject constructor(
    private val getCourseDetail: GetCourseDetail,
    private val getCourseDetailsOverviewStatus: GetCourseDetailsOverviewStatus,
    private val getUserProfile: GetUserProfile,
    private val postCourseUnEnrollment: PostCourseUnEnrollment,
) : ViewModel() {

    private val sections: ArrayList<CourseDetailSectionModel> = arrayListOf()
    /**
     * Null until the first successful course fetch fills it.
     */
    private var units: List<CourseDetailUnitModel>? = null

    private fun requestCourseDetailsOverviewStatus(courseId: String) {
        getCourseDetailsOverviewStatus(courseId).onEach { response ->
            when (response) {
                is Result.Failure -> {
                    // On failure only the loading flag is cleared, and the previous overview
                    // status stays.
                    state = state.copy(
                        isLoading = false
                    )
                }
                is Result.Loading -> {
                    state = state.copy(isLoading = true)
                }
                is Result.Success -> {
                    // The overview is requested only when the status says one exists.
                    if (response.value.hasOverview) {
                        requestCourseOverview(courseId)
                    }
                    state = state.copy(
                        isLoading = false,
                        courseOverviewStatusModel = response.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun unrollCourse() {
        // Only success shows the dialog. Failure and loading results are ignored.
        postCourseUnEnrollment.execute(state.courseId).onEach {
            when (it) {
                is Result.Success -> {
                    showUnEnrollSuccessDialog()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The old sequence is read before the state copy. Staying in the same sequence only reselects
     * the unit; moving to another sequence reloads its units.
     */
    private fun updateSequenceUnitId(sequenceId: String, unitId: String) {
        val oldSequence = state.selectedSequenceId

        state = state.copy(
            unitId = unitId,
            sequenceId = sequenceId,
        )

        if (oldSequence == sequenceId) {
            updateSelectedUnit()
        } else {
            requestUnits(sequenceId = sequenceId)
        }

    }

    /**
     * Null until the profile loads. fetchCourse skips the offline check while it is null.
     */
    private var userId: Int? = null

    private fun fetchUserProfile() {
        getUserProfile.invoke().onEach {
            when (it) {
                is Result.Success -> {
                    val profilePic = it.value.profilePic
                    userId = it.value.id
                    state = state.copy(
                        profileImage = profilePic,
                        userName = it.value.fullName
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    private fun showCourseDetailDialog(show: Boolean) {
        state = state.copy(
            showCourseDetailDialog = show,
        )
    }

    private fun fetchCourse(courseId: String) {

        getCourseDetail.execute(
            courseId, true
        ).onEach {
            when (it) {
                is Result.Success -> {
                    val courseStructureItem = it.value


                    // One flag per section: whether it contains the selected sequence
                    val bookmarkStatus = it.value.sections.map { course ->
                        course.sequences.any { sequence ->
                            sequence.id == state.selectedSequenceId
                        }
                    }


                    // This writes state.units first. The copy below builds on that updated state,
                    // so those ids are kept.
                    setUnitsId(it.value.sections)


                    state = state.copy(
                        course = courseStructureItem,
                        bookmarkContentList = bookmarkStatus,
                        courseOfflineState = if (courseStructureItem.isCourseDownloadable) {
                            // The offline check runs only once the profile has supplied a user id.
                            // Before that, no check is made.
                            userId?.let {
                                checkIfCourseIsAlreadyOffline(
                                    userId = it,
                                    courseId = courseStructureItem.courseId
                                )
                            }
                            CourseOfflineState.NOT_DOWNLOADED
                        } else {
                            CourseOfflineState.NOT_DOWNLOADABLE
                        },
                    )
                }
                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * state.units gets sequence ids in section order, not unit models. For example, sections [s1,
     * s2] and [s3] give [s1, s2, s3].
     */
    private fun setUnitsId(data: List<CourseDetailSectionModel>) {

        state = state.copy(
            units = data.flatMap { queSe ->
                queSe.sequences.map { que ->
                    que.id
                }
            },
        )
        // Clearing before adding replaces the old sections, so repeated course fetches never pile
        // up entries.
        sections.clear()
        sections.addAll(data)

        flatMapUnits(data = sections)
    }

    /**
     * Flattens every unit of every sequence in order. Sections with no sequences give an empty
     * list, not null.
     */
    private fun flatMapUnits(data: List<CourseDetailSectionModel>) {
        units = data.flatMap { queSe ->
            queSe.sequences.flatMap { que ->
                que.units.map { unit ->
                    unit
                }
            }
        }
    }

}
