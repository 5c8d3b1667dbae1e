/*
 * Backs a course detail screen by reading navigation arguments from SavedStateHandle and starting
 * domain flows for course structure, gateway details, overview status, related courses,
 * learning-space summary, enrollment and offline download. Every emission is folded into one
 * immutable CourseDetailContract.State held in Compose state. Each request is a flow collected in
 * viewModelScope whose Loading, Failure and Success arms copy that state. Several flows write the
 * same fields (isLoading, isCompletedCourseOverviewLoading, courseOfflineState), so the latest
 * emission decides their value. The screen drives everything through onEvent, and download
 * progress comes from WorkManager LiveData observers registered with observeForever.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.GetDiscoverLearningSpace
import org.evlazo.academy.domain.interactors.GetGatewayCourseDetail
import org.evlazo.academy.domain.interactors.GetRandomCourses
import org.evlazo.academy.domain.interactors.GetVleNewUserDetails
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.GetCourseDetailsOverviewStatus
import org.evlazo.academy.domain.interactors.course.GetCourseOverview
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceCourseSummary
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.offline.AddOfflineCourse
import org.evlazo.academy.domain.offline.DeleteOfflineCourse
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.domain.offline.IsCourseOffline
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTwoTabs

/**
 * Hilt supplies the SavedStateHandle with the navigation arguments and each interactor. Most
 * interactors are invoked to get a flow of Result that is collected with onEach and launchIn;
 * getOfflineFolder instead returns a folder directly.
 */
@HiltViewModel
class CourseDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getVleNewUserDetails: GetVleNewUserDetails,
    private val getCourseStructure: GetCourseDetail,
    private val getGatewayCourseDetail: GetGatewayCourseDetail,
    private val postCourseEnrollment: PostCourseEnrollment,
    private val postCourseUnEnrollment: PostCourseUnEnrollment,
    private val getRandomCourses: GetRandomCourses,
    private val getUserProfile: GetUserProfile,
    private val getDiscoveryLearningSpace: GetDiscoverLearningSpace,
    private val getLearningSpaceCourseSummary: GetLearningSpaceCourseSummary,
    private val getCourseOverview: GetCourseOverview,
    private val getCourseDetailsOverviewStatus: GetCourseDetailsOverviewStatus,
    private val isDeviceConnected: IsDeviceConnected,
    private val addOfflineCourse: AddOfflineCourse,
    private val deleteOfflineCourse: DeleteOfflineCourse,
    private val isCourseOffline: IsCourseOffline,
    private val getOfflineFolder: GetOfflineFolder
) : ViewModel() {

    /**
     * Holds everything the screen draws. Compose recomposes readers whenever a new value is
     * assigned, so each change copies the whole state and reassigns it rather than mutating it.
     */
    var state by mutableStateOf(CourseDetailContract.State())

    /**
     * Observers of the current download's work, removed when a new download is monitored and in
     * onCleared. Removing them does not stop the work itself.
     */
    private val downloadObservers = mutableListOf<Pair<LiveData<WorkInfo>, Observer<WorkInfo>>>()

    /**
     * The keys are read in an order that matters. courseId is stored before the isGateway key
     * triggers fetchCourseData with state.courseId, and the isGateway key overrides what source
     * set. If isGateway is absent, init loads no course data. The profile request starts first so
     * userProfile may already be present when later loads need it.
     */
    init {
        requestUserProfile()

        // This flag takes effect only later, when loadCourseStructureData succeeds and calls
        // downloadCourse.
        savedStateHandle.get<Boolean>("shouldStartDownloading")?.let {
            state = state.copy(shouldStartDownloading = it)
        }
        savedStateHandle.get<String>("courseId")?.let {
            // Opening by courseId starts with no parent course; parentCourseId is filled only by
            // SetPrerequisiteCourseId.
            state = state.copy(courseId = it, parentCourseId = "")
        }
        savedStateHandle.get<String>("unitId")?.let {
            state = state.copy(unitId = it)
        }
        savedStateHandle.get<String>("org")?.let { orgId ->
            state = state.copy(org = orgId)

            // Learning spaces are requested only after the connectivity flow reports CONNECTED. A
            // Failure or a false result leaves them unrequested.
            requestDeviceNetworkStatus {
                if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                    requestLearningSpaces(orgId)
                }
            }
        }
        savedStateHandle.get<String>("source")?.let {
            // Only the exact string "gateway" sets the flag; any other source value sets it to
            // false.
            state = state.copy(isGateway = it == "gateway")
        }
        savedStateHandle.get<Boolean>("isGateway")?.let { isGateway ->
            state = state.copy(isGateway = isGateway)

            // Passes state.courseId, so the courseId key read above decides which course loads.
            fetchCourseData(isGateway, state.courseId)
        }

    }

    /**
     * Gateway courses need the network and load only when connected. Other courses go straight to
     * loadCourse, with no connectivity check.
     */
    private fun fetchCourseData(isGateway: Boolean, courseId: String) {
        if (isGateway) {
            requestDeviceNetworkStatus {
                if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                    loadGatewayCourseData(courseId)
                }
            }
        } else {
            loadCourse(courseId)
        }
    }

    /**
     * Runs doNext after each Success emission, once networkConnectionStatus has been updated, so
     * callbacks can read the new value. Failure sets DISCONNECTED and skips doNext. If the flow
     * emits more than one Success, doNext runs again each time.
     */
    private fun requestDeviceNetworkStatus(doNext: () -> Unit) {
        isDeviceConnected()
            .onEach { result ->
                when (result) {
                    is Result.Loading -> {
                        state = state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.UNKNOWN
                        )
                    }

                    is Result.Failure -> {
                        state = state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                        )
                    }

                    is Result.Success -> {
                        // The Success value maps directly: true becomes CONNECTED and false
                        // becomes DISCONNECTED.
                        val connectionState =
                            if (result.value) {
                                NetworkConnectionStatus.CONNECTED
                            } else {
                                NetworkConnectionStatus.DISCONNECTED
                            }

                        state = state.copy(networkConnectionStatus = connectionState)

                        doNext()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Starts three independent flows at once, with no order between their results. The structure
     * request reads state.courseId rather than the courseId parameter, so callers store the id in
     * state first. Related courses are always requested with the language code "en" here.
     */
    private fun loadCourse(courseId: String) {
        loadCourseStructureData()
        moreLearningProgrammeCourses("en")
        requestCourseDetailsOverviewStatus(courseId)
    }

    /**
     * Success stores the id together with the gateway model and only then requests related
     * courses. Failure just clears the loading flag and keeps any earlier model.
     */
    private fun loadGatewayCourseData(courseId: String) {
        getGatewayCourseDetail(courseId)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> state = state.copy(isLoading = false)
                    is Result.Loading -> state = state.copy(isLoading = true)
                    is Result.Success -> {
                        val gatewayCourseDetailModel = result.value
                        state = state.copy(
                            isLoading = false,
                            courseId = courseId,
                            gatewayCourseDetailModel = gatewayCourseDetailModel
                        )
                        moreLearningProgrammeCourses("en")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for the screen. Each event either updates state directly or starts one of
     * the flow-backed requests below.
     */
    fun onEvent(event: CourseDetailContract.Event) {
        when (event) {
            is CourseDetailContract.Event.Enroll -> enrollCourse(state.courseId, false)
            is CourseDetailContract.Event.Unroll -> unrollCourse()
            is CourseDetailContract.Event.CloseDialogs -> closeDialogs(state.isCourseRefreshRequired)
            is CourseDetailContract.Event.CloseDialogsWithRefreshState -> closeDialogs(event.isCourseRefreshRequired)
            is CourseDetailContract.Event.OpenUnEnrollAlertDialog -> openDialog()
            is CourseDetailContract.Event.OpenCourseDetailsDialog -> openCourseDetailsDialog()
            is CourseDetailContract.Event.MoreLearningProgrammeCourses -> moreLearningProgrammeCourses(
                event.languageCode
            )

            is CourseDetailContract.Event.VleNewUserVerification -> userNewOrNot()
            is CourseDetailContract.Event.UpdateRefreshStateLoadCourse -> {
                // The refresh flag is stored first. A true value reloads the structure with
                // isUpdating, so the full-screen loader is not shown.
                state = state.copy(isCourseRefreshRequired = event.isCourseRefreshRequired)
                if (event.isCourseRefreshRequired) loadCourseStructureData(isUpdating = true)
            }

            is CourseDetailContract.Event.SetPromoVideoFullScreen -> {
                state = state.copy(isPromoVideoInFullScreenView = event.isPromoVideoInFullScreenView)
            }

            is CourseDetailContract.Event.UpdatePromoVideoVisibility -> {
                state = state.copy(isPromoVideoPlayed = event.promoVideoVisibility)
            }

            is CourseDetailContract.Event.UpdatePromoVideoCurrentTime -> {
                // Keeps the playback position from moving backwards. With 30 stored, an event of
                // 20 is ignored unless forceUpdate is set, while 45 is stored.
                if (state.promoVideoCurrentTime < event.currentTime || event.forceUpdate) {
                    state = state.copy(promoVideoCurrentTime = event.currentTime)
                }
            }

            is CourseDetailContract.Event.UpdateCourseDetailTabs -> {
                state = state.copy(courseDetailTab = event.courseDetailTab)
            }

            is CourseDetailContract.Event.ShowTermsAndConditionsSheet -> {
                showTermsAndConditionsSheet(event.showTermsConditionsSheet)
            }

            is CourseDetailContract.Event.RequestCourseOverview -> {
                requestCourseOverview(event.courseId)
            }

            is CourseDetailContract.Event.RequestCourseDetailsOverviewStatus -> {
                requestCourseDetailsOverviewStatus(event.courseId)
            }

            is CourseDetailContract.Event.OnSectionExpandClick -> {
                // Only the selected section toggles; every other section is collapsed
                val updatedExpandedSectionList =
                    state.sectionExpandStateList.mapIndexed { index, expanded ->
                        index + 1 == event.selectedPosition && !expanded
                    }
                // selectedPosition is compared with index + 1, so positions are 1-based. For
                // example, [false, true, false] with selectedPosition 2 gives [false, false,
                // false], and with selectedPosition 3 gives [false, false, true].
                state = state.copy(
                    sectionExpandStateList = updatedExpandedSectionList
                )
            }

            is CourseDetailContract.Event.SetBottomSheetOptionsState -> {
                // The sheet toggles on each Success emission whatever the connection state is. The
                // status request only refreshes networkConnectionStatus for the sheet to read.
                requestDeviceNetworkStatus {
                    state = state.copy(showBottomSheetOptions = !state.showBottomSheetOptions)
                }
            }

            is CourseDetailContract.Event.SetPrerequisiteCourseId -> {
                // parentCourseId keeps the course being left. state is updated first so
                // loadCourse reads the prerequisite's id.
                state = state.copy(
                    courseId = event.id,
                    parentCourseId = state.courseId
                )

                loadCourse(state.courseId)
            }

            is CourseDetailContract.Event.SetCourseId -> {
                setCourseId(event.id)
            }

            is CourseDetailContract.Event.DownloadCourse -> {
                downloadCourse()
            }

            is CourseDetailContract.Event.DeleteOfflineCourse -> {
                deleteOfflineCourse()
            }

            is CourseDetailContract.Event.EnrollMoreCourseItem -> {
                enrollCourse(event.selectedCourseId, true)
            }

            is CourseDetailContract.Event.UpdateOnClickState -> {
                // Clears both result flags that enrollCourse sets, so the screen stops reacting to
                // the last enroll outcome.
                state = state.copy(
                    isEnrollSuccessful = false,
                    isEnrollFailed = false
                )
            }
        }
    }

    /**
     * Rebuilds the tab list from the enum entries each time the structure loads. Each entry's
     * ordinal becomes the tab's position.
     */
    private fun setTabs() {
        CourseDetailTwoTabs.entries.map {
            CourseDetailTab(
                title = it.title,
                ordinal = it.ordinal
            )
        }.let { tabs ->
            state = state.copy(courseDetailTabs = tabs)
        }

    }

    /**
     * Opening or closing the terms sheet also hides the options sheet and the course details
     * dialog.
     */
    private fun showTermsAndConditionsSheet(showTermsConditionsSheet: Boolean) {
        state = state.copy(
            showBottomSheetOptions = false,
            showCourseDetailsDialog = false,
            showTermsConditionsSheet = showTermsConditionsSheet
        )
    }

    /**
     * A summary is fetched only if the org argument matches the orgShortName of some discovery
     * organization. Otherwise the loading flag is cleared and learningSpaceCourseSummary keeps its
     * previous value.
     */
    private fun requestLearningSpaces(orgId: String) {
        getDiscoveryLearningSpace()
            .onEach { result ->
                when (result) {

                    is Result.Loading -> {
                        state = state.copy(isCompletedLearningCourseSummaryLoading = true)
                    }

                    is Result.Failure -> {
                        state = state.copy(isCompletedLearningCourseSummaryLoading = false)
                    }

                    is Result.Success -> {
                        val discoveryOrganizations = result.value

                        if (discoveryOrganizations.any { it.orgShortName == orgId }) {
                            requestLearningSpaceCourseSummary(orgId)
                        } else {
                            state = state.copy(isCompletedLearningCourseSummaryLoading = false)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loading is ignored here because requestLearningSpaces has already set the loading flag to
     * true.
     */
    private fun requestLearningSpaceCourseSummary(orgShortName: String) {
        getLearningSpaceCourseSummary(orgShortName)
            .onEach { result ->
                when (result) {

                    is Result.Loading -> Unit

                    is Result.Failure -> state = state.copy(isCompletedLearningCourseSummaryLoading = false)
                    is Result.Success -> {

                        state = state.copy(
                            learningSpaceCourseSummary = result.value,
                            isCompletedLearningCourseSummaryLoading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Failure clears courseOverview, so an overview loaded for an earlier course is not shown.
     */
    private fun requestCourseOverview(courseId: String) {
        getCourseOverview(courseId)
            .onEach { result ->
                when (result) {

                    is Result.Loading -> state = state.copy(isCompletedCourseOverviewLoading = true)

                    is Result.Failure -> state = state.copy(
                        courseOverview = null,
                        isCompletedCourseOverviewLoading = false
                    )
                    is Result.Success -> {
                        state = state.copy(
                            courseOverview = result.value,
                            isCompletedCourseOverviewLoading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun requestCourseDetailsOverviewStatus(courseId: String) {
        getCourseDetailsOverviewStatus(courseId)
            .onEach { result ->
                when (result) {
                    is Result.Loading -> state = state.copy(isCompletedCourseOverviewLoading = true)

                    is Result.Failure -> state = state.copy(isCompletedCourseOverviewLoading = false)

                    is Result.Success -> {
                        // The overview itself is fetched only when the status reports hasOverview.
                        // Both requests share the isCompletedCourseOverviewLoading flag.
                        if (result.value.hasOverview) requestCourseOverview(courseId)

                        // The status model is stored even when hasOverview is false.
                        // requestCourseOverview also writes isCompletedCourseOverviewLoading, so
                        // the flag ends with whichever flow emitted last.
                        state = state.copy(
                            courseDetailOverviewStatusModel = result.value,
                            isCompletedCourseOverviewLoading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null result or a missing flag counts as not new, because null?.isVleNewUser == true is
     * false.
     */
    private fun userNewOrNot() {
        getVleNewUserDetails()
            .onEach { result ->
                when (result) {
                    is Result.Failure -> state = state.copy(isLoading = false)
                    is Result.Loading -> state = state.copy(isLoading = true)
                    is Result.Success -> {
                        state = state.copy(
                            isLoading = false,
                            isVleNewUser = result.value?.isVleNewUser == true
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every call starts a new collection. Two calls made close together both write
     * moreLearningCourses, and the one that emits last wins.
     */
    private fun moreLearningProgrammeCourses(languageCode: String) {
        getRandomCourses(false, languageCode)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> state = state.copy(isMoreLearningCoursesLoading = false)
                    is Result.Loading -> state = state.copy(isMoreLearningCoursesLoading = true)
                    is Result.Success -> state = state.copy(
                        moreLearningCourses = result.value,
                        isMoreLearningCoursesLoading = false
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Resets parentCourseId, unlike SetPrerequisiteCourseId, which records the prior course.
     */
    private fun setCourseId(id: String) {
        state = state.copy(courseId = id, parentCourseId = "")
        loadCourseStructureData()
    }

    /**
     * showDialogEnroll is written on every Success, so a reload that does not pass it closes the
     * enroll dialog. isUpdating keeps the loader hidden during background refreshes.
     */
    private fun loadCourseStructureData(
        showDialogEnroll: Boolean = false,
        isUpdating: Boolean = false
    ) {
        // Reads state.courseId at call time, which is why setCourseId and SetPrerequisiteCourseId
        // update state before calling.
        getCourseStructure.execute(state.courseId, true)
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val currentCourseDetail = result.value

                        // A section starts expanded if any unit in any of its sequences has the id
                        // state.unitId. For example, unitId "u7" inside the second of three
                        // sections gives [false, true, false].
                        val expandList =
                            currentCourseDetail.sections.map { section ->
                                section.sequences.any { sequence ->
                                    sequence.units.isNotEmpty() && sequence.units.any {
                                        it.id == state.unitId
                                    }
                                }
                            }

                        state = state.copy(
                            isLoading = false,
                            showDialogEnroll = showDialogEnroll,
                            course = currentCourseDetail,
                            status = Result.Success(currentCourseDetail.status),
                            sectionExpandStateList = expandList,
                            courseOfflineState = if (currentCourseDetail.isCourseDownloadable) {
                                // The offline check runs only if the profile has already loaded.
                                // Before that, the course is left as NOT_DOWNLOADED by the value
                                // below.
                                state.userProfile?.id?.let {
                                    checkIfCourseIsAlreadyOffline(
                                        userId = it,
                                        courseCode = currentCourseDetail.courseId
                                    )
                                }

                                // NOT_DOWNLOADED is the value written here. The offline check
                                // started just above reports its result through separate updates
                                // to courseOfflineState.
                                CourseOfflineState.NOT_DOWNLOADED
                            } else {
                                CourseOfflineState.NOT_DOWNLOADABLE
                            }
                        )

                        setTabs()

                        // A requested download starts only once the structure is known, because
                        // downloadCourse needs state.course. Loading and Failure in downloadCourse
                        // clear the flag, so later reloads do not start it again.
                        if (state.shouldStartDownloading) {
                            downloadCourse()
                        }
                    }

                    is Result.Failure -> state = state.copy(isLoading = false)
                    is Result.Loading -> {
                        // Background refreshes keep the current content on screen instead of
                        // showing the loader.
                        state = state.copy(isLoading = !isUpdating)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * isLongPressEnroll decides which status flag is set, isMoreCourseEnrollSuccessful or
     * isEnrollSuccessful. For the shown course (not a long-press enroll), Loading marks the course
     * ENROLLED in advance and Failure puts it back to REGISTRABLE.
     */
    private fun enrollCourse(selectedCourseId: String, isLongPressEnroll: Boolean) {
        postCourseEnrollment.execute(selectedCourseId)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> state =
                        if (isLongPressEnroll) {
                            state.copy(
                                showUnEnrollFailureAlertDialog = false,
                                isMoreCourseEnrollSuccessful = false,
                                isEnrollFailed = true
                            )
                        } else {
                            state.copy(
                                showUnEnrollFailureAlertDialog = false,
                                course = state.course?.copy(status = CourseStatus.REGISTRABLE),
                                isEnrollSuccessful = false,
                                isEnrollFailed = true
                            )
                        }

                    is Result.Loading -> state = state.copy(
                        showUnEnrollFailureAlertDialog = false,
                        course = if (isLongPressEnroll) state.course else state.course?.copy(status = CourseStatus.ENROLLED)
                    )

                    is Result.Success -> {
                        // Reloads state.courseId, not selectedCourseId, so a long-press enroll
                        // refreshes the course on screen. Only enrolling the shown course opens
                        // the enroll dialog.
                        loadCourseStructureData(showDialogEnroll = !isLongPressEnroll)

                        if (isLongPressEnroll) {
                            state = state.copy(
                                isLoading = false,
                                isMoreCourseEnrollSuccessful = true,
                                isEnrollFailed = false
                            )
                        } else {
                            state = state.copy(
                                isLoading = false,
                                isEnrollSuccessful = true,
                                isEnrollFailed = false
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * CloseDialogs passes the current isCourseRefreshRequired, so closing keeps it. The default
     * false resets the flag.
     */
    private fun closeDialogs(isCourseRefreshRequired: Boolean = false) {
        state = state.copy(
            showDialogEnroll = false,
            showDialogUnEnroll = false,
            showDialogUnEnrollAlert = false,
            showCourseDetailsDialog = false,
            showUpdateCourseDialog = false,
            isCourseRefreshRequired = isCourseRefreshRequired
        )
    }

    private fun unrollCourse() {
        // Loading shows the loader and hides any earlier failure alert. Failure shows the alert,
        // and Success continues with cleanup.
        postCourseUnEnrollment.execute(state.courseId)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> state = state.copy(
                        showUnEnrollFailureAlertDialog = true,
                        isLoading = false
                    )

                    is Result.Loading -> state = state.copy(
                        isLoading = true,
                        showUnEnrollFailureAlertDialog = false
                    )

                    is Result.Success -> {
                        // The downloaded copy is removed before the reload, and only when the
                        // course had been marked DOWNLOADED.
                        if (state.courseOfflineState == CourseOfflineState.DOWNLOADED) {
                            deleteOfflineCourse()
                        }
                        unEnrollSuccessAlert()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun unEnrollSuccessAlert() {
        // Replaces the confirmation alert with the success dialog, then reloads so the course
        // status shows the un-enrollment.
        state = state.copy(showDialogUnEnroll = true, showDialogUnEnrollAlert = false)
        loadCourseStructureData()
    }

    private fun openDialog() {
        state = state.copy(showDialogUnEnrollAlert = true)
    }

    private fun openCourseDetailsDialog() {
        state = state.copy(showCourseDetailsDialog = true)
    }

    private fun requestUserProfile() {
        // Failure and Loading are ignored, so userProfile stays null. Downloads, deletions and
        // offline checks then do nothing.
        getUserProfile()
            .onEach { result ->
                when (result) {
                    is Result.Failure -> Unit
                    is Result.Loading -> Unit
                    is Result.Success -> {
                        state = state.copy(userProfile = result.value)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loading reports DOWNLOADING while the check runs. A Failure is treated as not downloaded.
     */
    private fun checkIfCourseIsAlreadyOffline(userId: Int, courseCode: String) {
        isCourseOffline(userId, courseCode)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.NOT_DOWNLOADED)
                    }

                    is Result.Loading -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOADING)
                    }

                    is Result.Success -> {
                        val offlineState = if (result.value) {
                            CourseOfflineState.DOWNLOADED
                        } else {
                            CourseOfflineState.NOT_DOWNLOADED
                        }
                        state = state.copy(courseOfflineState = offlineState)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Does nothing unless both the user id and the course are known. Every outcome, including
     * Loading and Failure, sets NOT_DOWNLOADED.
     */
    private fun deleteOfflineCourse() {
        val offlineFolder = getOfflineFolder.getOfflineFolder()
        state.userProfile?.id?.let { userId ->
            state.course?.let {
                deleteOfflineCourse(
                    userId = userId,
                    courseDetails = it,
                    courseId = it.courseId,
                    destinationFolder = offlineFolder
                )
                    .onEach { result ->
                        when (result) {
                            is Result.Failure -> {
                                state = state.copy(courseOfflineState = CourseOfflineState.NOT_DOWNLOADED)
                            }

                            Result.Loading -> {
                                state = state.copy(courseOfflineState = CourseOfflineState.NOT_DOWNLOADED)
                            }

                            is Result.Success -> {
                                state = state.copy(courseOfflineState = CourseOfflineState.NOT_DOWNLOADED)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Needs both course and user profile. If either is missing nothing happens, and
     * shouldStartDownloading keeps its value. Units are flattened in section, then sequence, then
     * unit order.
     */
    private fun downloadCourse() {
        state.course?.let { course ->
            state.userProfile?.let { user ->
                val units =
                    course.sections
                        .flatMap { it.sequences }
                        .flatMap { it.units }

                addOfflineCourse(
                    userId = user.id,
                    course = course,
                    units = units,
                    destinationFolder = getOfflineFolder.getOfflineFolder()
                )
                    .onEach { result ->
                        when (result) {
                            is Result.Failure -> {
                                state = state.copy(
                                    shouldStartDownloading = false,
                                    courseOfflineState = CourseOfflineState.DOWNLOAD_FAILED
                                )
                            }

                            Result.Loading -> {
                                state = state.copy(
                                    shouldStartDownloading = false,
                                    courseOfflineState = CourseOfflineState.DOWNLOADING
                                )
                            }

                            is Result.Success -> {
                                // total, index and hasError are shared by every observer of this
                                // one download, so they accumulate across all of its units.
                                var total = 0.0f
                                val size = units.size

                                // if download created a download link for all ("units"),
                                // we monitor for each one
                                if (result.value.size == size) {
                                    // With zero units and an empty result, the sizes match but
                                    // nothing is observed, so courseOfflineState keeps the
                                    // DOWNLOADING set by Loading.
                                    var index = 0
                                    var hasError = false
                                    // Drops the observers of any earlier download, so only this
                                    // download's work updates state.
                                    removeDownloadObservers()

                                    result.value.forEach {
                                        val observer = Observer<WorkInfo> { workInfo ->
                                            when (workInfo.state) {
                                                WorkInfo.State.FAILED,
                                                WorkInfo.State.CANCELLED -> hasError = true

                                                WorkInfo.State.SUCCEEDED -> {
                                                    // Each succeeded unit adds an equal share. With 4
                                                    // units, progress goes 25, 50, 75, 100. With 3
                                                    // units, toInt gives 33 and then 66.
                                                    total += 100f / size
                                                    state = state.copy(downloadProgress = total.toInt())
                                                }

                                                else -> return@Observer
                                            }

                                            // Only FAILED, CANCELLED and SUCCEEDED reach this
                                            // point, so index counts units that have finished.
                                            // Other states returned above without counting.
                                            index++
                                            if (index == size) { // done all
                                                // The final state is set once every unit has
                                                // finished. A single failed or cancelled unit makes
                                                // the whole download DOWNLOAD_FAILED.
                                                val offlineState = if (hasError) {
                                                    CourseOfflineState.DOWNLOAD_FAILED
                                                } else {
                                                    CourseOfflineState.DOWNLOADED
                                                }
                                                state = state.copy(courseOfflineState = offlineState)
                                            }
                                        }
                                        // observeForever is not tied to a lifecycle, so each pair
                                        // is kept for later removal. LiveData requires this call
                                        // on the main thread, and viewModelScope's dispatcher is
                                        // the main one.
                                        it.observeForever(observer)
                                        downloadObservers.add(it to observer)
                                    }
                                } else {
                                    // When the number of returned work items differs from the unit
                                    // count, no progress is tracked and the state stays
                                    // DOWNLOADING.
                                    state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOADING)
                                }
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    private fun removeDownloadObservers() {
        downloadObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
        downloadObservers.clear()
    }

    override fun onCleared() {
        // Observers added with observeForever would otherwise stay attached to the LiveData and
        // keep this ViewModel reachable after it is cleared.
        removeDownloadObservers()
        super.onCleared()
    }
}
