/*
 * Backs a credential details screen: it loads a credential's details and a list of recommended
 * courses, and downloads the credential as a PDF. Every result is folded into one Compose-observed
 * `state` through `copy`, while one-off navigation goes out through `uiEvent`. The UI sends
 * actions to `onEvent`, which toggles flags or starts loader flows collected in `viewModelScope`.
 * A download reads `state.microCredentials`, so it does nothing until the details have loaded; it
 * then starts the file transfer and polls its status under a three-second limit.
 */
package org.evlazo.academy.presentation.course.credentials

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import org.evlazo.academy.domain.interactors.CheckDownloadCredentialFileStatus
import org.evlazo.academy.domain.interactors.DownloadCredentialFile
import org.evlazo.academy.domain.interactors.GetRecommendedCourses
import org.evlazo.academy.domain.interactors.achievements.GetCredentialDetails
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.presentation._common.data.Result.Failure
import org.evlazo.academy.presentation._common.data.Result.Loading
import org.evlazo.academy.presentation._common.data.Result.Success
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus.FAILURE
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus.NOT_AVAILABLE
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus.PENDING
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus.RUNNING
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus.SUCCESS

@HiltViewModel
class CourseCredentialsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCourseStructure: GetCourseDetail,
    private val getRecommendedCourses: GetRecommendedCourses,
    private val getCertificateDetails: GetCredentialDetails,
    private val downloadCredentialFile: DownloadCredentialFile,
    private val checkCredentialFileStatus: CheckDownloadCredentialFileStatus
) : ViewModel() {
    /**
     * Every update swaps in a whole new State built with `copy`, so Compose readers recompose on
     * each assignment and unchanged fields carry over.
     */
    var state: CourseCredentialsContract.State by mutableStateOf(CourseCredentialsContract.State())

    /**
     * A default `Channel` has no buffer, so `send` suspends until the UI collects; `receiveAsFlow`
     * hands each event to one collector only.
     */
    private val _uiEvent = Channel<CourseCredentialsContract.Navigation>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // With no "id" argument the details are never requested, and `credentialId` keeps its
        // default until another load runs.
        savedStateHandle.get<String>("id")?.let { id ->
            callCertificateDetails(id)
        }

        savedStateHandle.get<Boolean>("fromVLE")?.let { fromVle ->
            state = state.copy(fromVLE = fromVle)
        }

        // Recommended courses load whether or not an id was passed.
        requestRecommendedCourses()
    }

    fun onEvent(event: CourseCredentialsContract.Event) {
        when (event) {
            is CourseCredentialsContract.Event.DownloadCredential -> downloadCredential()
            is CourseCredentialsContract.Event.ExpandMoreMenu -> state =
                state.copy(showMoreMenu = event.isExpand, showSnackBar = false)
            is CourseCredentialsContract.Event.ReloadCertificateDetails -> state.credentialId?.let {
                // Reloading needs an id that an earlier load recorded in state.
                callCertificateDetails(it)
            }
            is CourseCredentialsContract.Event.ResetDownloadStatus -> state =
                state.copy(downloadStatus = PENDING)
            is CourseCredentialsContract.Event.RetryDownloadCredential -> downloadCredential()
            is CourseCredentialsContract.Event.ReviewCertificateCourse -> state.microCredentials?.course?.key?.let {
                // This does nothing until details with a course key have loaded.
                loadCourseDetails(it)
            }
            is CourseCredentialsContract.Event.ExpandCriteria -> state.let {
                // `indexOf` finds the first entry equal to the event's model; -1 means it is no
                // longer in the list, so the toggle is skipped.
                val index = it.criteriaList.indexOf(event.criteriaModel)
                if (index >= 0) {
                    val updatedList = it.criteriaList.toMutableList().apply {
                        // The toggle writes a copy into a new list, because the list in state is
                        // replaced rather than mutated.
                        this[index] = event.criteriaModel.copy(
                            isExpanded = !event.criteriaModel.isExpanded
                        )
                    }

                    state = it.copy(criteriaList = updatedList)
                }
            }
            is CourseCredentialsContract.Event.SeeMoreRecommendedCourse -> state = state.copy(
                visibleItemCount = 5, shouldShowSeeMore = false
            )
        }
    }

    private fun loadCourseDetails(courseID: String) {
        // Failure and Loading are ignored, so only a successful fetch moves the user anywhere.
        getCourseStructure.execute(courseID).onEach { courseDetail ->
            when (courseDetail) {
                is Failure -> {}
                is Loading -> {}
                is Success -> {
                    // Since the channel has no buffer, `course` is stored only after the UI has
                    // taken the navigation event.
                    _uiEvent.send(CourseCredentialsContract.Navigation.OpenVleScreen)
                    state = state.copy(
                        course = courseDetail.value,
                        showMoreMenu = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestRecommendedCourses() {
        // The language is fixed to "en".
        getRecommendedCourses(language = "en").onEach { result ->
            state = when (result) {
                is Failure -> {
                    state.copy(isRecommendedCoursesLoading = false)
                }
                is Loading -> state.copy(isRecommendedCoursesLoading = true)
                is Success -> state.copy(
                    recommendedCourses = result.value,
                    isRecommendedCoursesLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun callCertificateDetails(id: String) {
        getCertificateDetails(id).onEach { result ->
            when (result) {
                is Loading -> {
                    // Records the id at once, so a reload can find it even if this load fails.
                    state = state.copy(
                        credentialId = id,
                        isMicroCredentialLoading = true,
                        isMicroCredentialFetchError = false,
                        isDownloadClicked = false,
                        showSnackBar = false
                    )
                }
                is Failure -> {
                    // isMicroCredentialLoading stays true for this second, and the error appears only after it.
                    delay(1000L)
                    state = state.copy(
                        isMicroCredentialFetchError = true,
                        credentialId = id,
                        isDownloadClicked = false,
                        isMicroCredentialLoading = false,
                        showSnackBar = true
                    )
                }
                is Success -> {
                    state = with(result.value) {
                        // The course content type's slug picks the award type, whose display-name
                        // resource is stored as `credentialKey`.
                        val awardType = AchievementAwardType.getBySlug(course.contentType.slug)

                        // Only criteria marked present are shown.
                        val criterias = course.credential.criteriaData.filter { it.isPresent }
                            .toMutableList()

                        // This sets the flag on the fetched object itself, so the first present
                        // criterion starts expanded.
                        criterias.firstOrNull()?.isExpanded = true

                        state.copy(
                            credentialId = id,
                            isMicroCredentialLoading = false,
                            isMicroCredentialFetchError = false,
                            credentialKey = awardType.displayNameRes,
                            microCredentials = this,
                            criteriaList = criterias,
                            isDownloadClicked = false,
                            showSnackBar = false
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun downloadCredential() {
        state.microCredentials?.let { credential ->
            val fileName = credential.user.name.replace(" ", "_") + "_" +
                    credential.course.displayName.replace(" ", "_") + ".pdf"
            val downloadUrl = credential.downloadUrl

            viewModelScope.launch {
                // Flags the click, resets any earlier status and closes the menu before anything
                // is checked.
                state = state.copy(
                    isDownloadClicked = true,
                    downloadStatus = PENDING,
                    showSnackBar = false,
                    showMoreMenu = false
                )

                // The screen stays in this pending state for one second before the URL is checked.
                delay(1000)

                // Without a URL there is nothing to download: report the file as unavailable
                if (downloadUrl == null) {
                    state = state.copy(downloadStatus = NOT_AVAILABLE, showSnackBar = true)
                    return@launch
                }

                // The returned id is kept in state and then used for every status poll.
                val downloadId = downloadCredentialFile(downloadUrl, fileName)
                state = state.copy(downloadId = downloadId)

                try {
                    // Polling has to reach a settled status within three seconds; with 100 ms
                    // between polls, that is roughly thirty checks.
                    withTimeout(3000L) {
                        recursiveDownloadStatusCheck(state.downloadId)
                    }.also { status ->
                        //Download finished. Check the status
                        state = when (status) {
                            // Failure and a file that is not available show the snackbar; the
                            // other outcomes keep it hidden.
                            FAILURE -> state.copy(downloadStatus = FAILURE, showSnackBar = true)
                            SUCCESS -> state.copy(downloadStatus = SUCCESS, showSnackBar = false)
                            PENDING -> state.copy(downloadStatus = PENDING, showSnackBar = false)
                            RUNNING -> state.copy(downloadStatus = RUNNING, showSnackBar = false)
                            NOT_AVAILABLE -> state.copy(
                                downloadStatus = NOT_AVAILABLE,
                                showSnackBar = true
                            )
                        }
                    }
                } catch (timeout: TimeoutCancellationException) {
                    // A timeout is reported to the user in the same way as a failed download.
                    state = state.copy(downloadStatus = FAILURE, showSnackBar = true)
                }
            }
        }
    }

    // Polls the download status until it is neither pending nor running
    private suspend fun recursiveDownloadStatusCheck(downloadId: Long): DownloadStatus {
        // `return` inside `also` leaves the whole function with the status chosen by the `when`.
        checkCredentialFileStatus(downloadId).also { status ->
            return when (status) {
                PENDING, RUNNING -> {
                    // Waiting between polls lets withTimeout above end a download that never settles.
                    delay(100)
                    // Each recursive call asks for the status again, so only a settled value such
                    // as SUCCESS, FAILURE or NOT_AVAILABLE returns.
                    recursiveDownloadStatusCheck(downloadId)
                }
                else -> {
                    status
                }
            }
        }
    }
}
