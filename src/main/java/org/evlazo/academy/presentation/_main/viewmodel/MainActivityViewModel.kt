/*
 * Holds the main activity's overlay and shell state in one Compose state object and changes it
 * only through onEvent. Each event branch either copies the current MainActivityState with a few
 * fields changed or hands off to a private helper that does the same, so fields an event does not
 * name keep their earlier values. The walk-through tour runs as a chain: a launch event picks the
 * tour type and welcome component, StartTour makes it visible and counts its steps, OnNext
 * advances through the @Order-sorted component list, and CloseTour or RepeatTour end or restart
 * it. Snackbars, the sticky bar, bottom sheets, course long-press selections and logout are
 * further fields in the same state, which the UI reads through hasOverlayState.
 */
package org.evlazo.academy.presentation._main.viewmodel

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.core.designsystem.customAnnotations.OrderAnnotation
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.positive40
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughSkipButtonActions
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

/**
 * Hilt injects this class; authService is used only by logOut, and every other path is a plain
 * state update on _hasOverlayState.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val authService: AuthServiceImpl,
) : ViewModel() {
    /**
     * This is the only store for the activity's tour, snackbar, sheet and selection fields. Every
     * writer reads .value and assigns a copy, so the whole object is replaced on each change.
     * mutableStateOf compares with structural equality by default, so assigning a copy equal to
     * the current value does not notify readers.
     */
    private val _hasOverlayState = mutableStateOf(
        MainActivityContract.MainActivityState()
    )
    /**
     * This is a read-only view of the same state object; the UI observes it and sends every change
     * back through onEvent.
     */
    val hasOverlayState: State<MainActivityContract.MainActivityState> = _hasOverlayState

    /**
     * Dispatches each contract event to a state change. Some branches re-enter onEvent (CloseTour
     * to RepeatTour to StartTour, and OnNext to CloseTour), so those chains finish before the
     * outer call returns.
     */
    fun onEvent(event: MainActivityContract.MainActivityEvents) {
        when (event) {
            is MainActivityContract.MainActivityEvents.EnableFeatures -> {
                // Only the two feature flags change; tour progress and all other fields stay as
                // they were.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isWalkThroughEnabled = event.isWalkThroughEnabled,
                    isDownloadEnabled = event.isDownloadEnabled
                )
            }

            is MainActivityContract.MainActivityEvents.OpenAppFirstLaunchMainActivity -> {
                // Unlike SetAppFirstLaunchMainActivity, this also sets isHomeTourEnabled. Neither
                // launch event sets isVisible; only StartTour does.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isHomeTourEnabled = event.isHomeTourEnabled,
                    walkThroughType = WalkThroughTypes.Home,
                    currentWalkThroughComponent = WalkThroughComponents.WelcomeCardComponent.HomeWelcomeCardComponent,
                    lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                )
            }

            is MainActivityContract.MainActivityEvents.SetAppFirstLaunchMainActivity -> {
                // Prepares the home tour with its welcome card and portrait lock, but leaves
                // isHomeTourEnabled and isVisible unchanged.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    walkThroughType = WalkThroughTypes.Home,
                    currentWalkThroughComponent = WalkThroughComponents.WelcomeCardComponent.HomeWelcomeCardComponent,
                    lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                )
            }

            is MainActivityContract.MainActivityEvents.SetFirstCourseLaunchMainActivity -> {
                // Prepares the virtual-learning tour and records the course, sequence and unit it
                // belongs to. Orientation is left unspecified rather than portrait.
                // isNewUserVLETour stays true until CloseTour or ResetIsNewUserVLETour clears it.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    walkThroughType = WalkThroughTypes.VirtualLearning,
                    currentWalkThroughComponent = WalkThroughComponents.WelcomeCardComponent.VLEWelcomeCardComponent,
                    isNewUserVLETour = true,
                    lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                    courseId = event.courseId,
                    courseTitle = event.courseTitle,
                    sequenceId = event.sequenceId,
                    courseStatus = event.courseStatus,
                    unitId = event.unitId,
                )
            }

            is MainActivityContract.MainActivityEvents.SetMainActivityComponents -> {
                // Copies the map instead of mutating it, so the previous state object keeps its
                // own map and the new state compares unequal when an entry is added or changed. A
                // repeated componentName overwrites the earlier entry, so the last measurement
                // wins.
                val componentsMap = HashMap(hasOverlayState.value.walkThroughComponentsMap)
                // PaddingValues with a single argument applies the same padding to all four sides;
                // rect is stored as the bounds of the transparent cut-out for this component.
                componentsMap[event.componentName] = WalkThroughComponentData(
                    transparentAreaShape = event.shape,
                    transparentAreaPadding = PaddingValues(event.padding),
                    transparentAreaCornerRadius = event.cornerRadius,
                    transparentAreaBounds = event.rect
                )
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    walkThroughComponentsMap = componentsMap,
                )
            }

            is MainActivityContract.MainActivityEvents.CloseTour -> {
                // A null action and any action other than RepeatButton both end in the same closed
                // state.
                val action = event.walkThroughSkipButtonActions
                if (action != null) {
                    // Repeating goes through RepeatTour and then StartTour, which reset
                    // currentIndex to 0 and recompute totalCount for event.walkThroughTypes.
                    if (action == WalkThroughSkipButtonActions.RepeatButton) {
                        // Re-enters onEvent, so the restart completes within this same call.
                        onEvent(
                            MainActivityContract.MainActivityEvents.RepeatTour(
                                event.walkThroughTypes
                            )
                        )
                    } else {
                        // Closing clears the measured components and the current component but
                        // leaves currentIndex, totalCount and lockedOrientation unchanged;
                        // StartTour resets the step values on the next run.
                        _hasOverlayState.value = _hasOverlayState.value.copy(
                            isVisible = false,
                            isHomeTourEnabled = false,
                            isNewUserVLETour = false,
                            walkThroughComponentsMap = HashMap(),
                            currentWalkThroughComponent = null
                        )
                    }
                } else {
                    // This is the same closed state as the non-repeat branch, reached when the
                    // caller passes no button action.
                    _hasOverlayState.value = _hasOverlayState.value.copy(
                        isVisible = false,
                        isHomeTourEnabled = false,
                        isNewUserVLETour = false,
                        walkThroughComponentsMap = HashMap(),
                        currentWalkThroughComponent = null
                    )
                }
            }

            is MainActivityContract.MainActivityEvents.OnNext -> {
                // The step comes from the event, not from the state's currentIndex, so the caller
                // must pass the index it is currently showing.
                val currentCount = event.currentStep
                // totalCount is the step count StartTour stored for the running tour. This branch
                // relies on StartTour having run for the same tour type, so that newCount stays
                // inside the sorted list below.
                val totalCount =
                    hasOverlayState.value.totalCount
                // Advances by one but never past totalCount. With totalCount 5, currentStep 3
                // gives 4 and shows the fifth component. currentStep 4 gives 5, which equals
                // totalCount and closes the tour. currentStep 7 also clamps to 5 and closes.
                val newCount = if (currentCount < totalCount) currentCount + 1 else totalCount

                // Reaching totalCount means the last step was already shown, so there is no
                // component at that index to display.
                if (newCount != totalCount) {
                    val walkThroughTypes = event.walkThroughTypes

                    // Tour steps follow the order given by each component's @Order annotation
                    val walkThroughComponent = when (walkThroughTypes) {
                        // objectInstance is null when the chosen subclass is not an object
                        // declaration. The current component is then kept, so the index moves
                        // while the highlight stays where it was.
                        WalkThroughTypes.Home -> {
                            // Sorts the sealed subclasses by their Order value. Classes without
                            // the annotation get Int.MAX_VALUE and go last. sortedBy is stable, so
                            // equal values keep the sealedSubclasses order. The list is rebuilt
                            // through reflection on every step.
                            val homeComponents =
                                WalkThroughComponents.HomeTourComponents::class.sealedSubclasses
                                    .sortedBy { kClass ->
                                        kClass.annotations.filterIsInstance<OrderAnnotation.Order>()
                                            .firstOrNull()?.value
                                            ?: Int.MAX_VALUE
                                    }

                            (homeComponents[newCount].objectInstance
                                ?: hasOverlayState.value.currentWalkThroughComponent)
                        }

                        // Uses the same ordering and null fallback as the home branch, applied to
                        // the virtual-learning components.
                        WalkThroughTypes.VirtualLearning -> {
                            val vleComponents =
                                WalkThroughComponents.VLETourComponents::class.sealedSubclasses
                                    .sortedBy { kClass ->
                                        kClass.annotations.filterIsInstance<OrderAnnotation.Order>()
                                            .firstOrNull()?.value
                                            ?: Int.MAX_VALUE
                                    }

                            (vleComponents[newCount].objectInstance
                                ?: hasOverlayState.value.currentWalkThroughComponent)
                        }
                    }

                    // currentIndex follows newCount; totalCount and walkThroughType are left as
                    // StartTour set them.
                    _hasOverlayState.value = _hasOverlayState.value.copy(
                        currentIndex = newCount,
                        currentWalkThroughComponent = walkThroughComponent
                    )
                } else {
                    // SkipCloseButton is not RepeatButton, so CloseTour takes its closing branch:
                    // the overlay hides and the measured components are cleared.
                    onEvent(
                        MainActivityContract.MainActivityEvents.CloseTour(
                            event.walkThroughTypes,
                            WalkThroughSkipButtonActions.SkipCloseButton
                        )
                    )
                }
            }

            is MainActivityContract.MainActivityEvents.RepeatTour -> {
                val walkThroughTypes = event.walkThroughTypes
                // RepeatTour only forwards to StartTour, so a repeat restarts at step 0 with a
                // freshly computed step count.
                onEvent(MainActivityContract.MainActivityEvents.StartTour(walkThroughTypes))
            }

            is MainActivityContract.MainActivityEvents.StartTour -> {
                // Starts or restarts a tour: makes it visible, resets the index to 0, and sets the
                // orientation and step count for the chosen type.
                val walkThroughTypes = event.walkThroughTypes
                // These are declared without values; each when branch must assign both before the
                // copy below, and Kotlin checks that at compile time.
                val totalCount: Int
                val orientation: Int
                val walkThroughComponent = when (walkThroughTypes) {
                    WalkThroughTypes.Home -> {
                        // The step count is the number of sealed subclasses, whether or not each
                        // one has an Order annotation or is an object. OnNext closes the tour once
                        // the step reaches this count.
                        totalCount =
                            WalkThroughComponents.HomeTourComponents::class.sealedSubclasses.size
                        // Home uses portrait and VirtualLearning unspecified, the same values the
                        // two launch events set for lockedOrientation.
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        // The first component is named here directly, while OnNext from step 0
                        // moves to index 1 of the Order-sorted list. The two sequences line up
                        // only while this component sorts first.
                        WalkThroughComponents.HomeTourComponents.BottomNavigationBar
                    }

                    WalkThroughTypes.VirtualLearning -> {
                        totalCount =
                            WalkThroughComponents.VLETourComponents::class.sealedSubclasses.size
                        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        // This is the opening component of the virtual-learning tour, and the same
                        // ordering note as in the home branch applies.
                        WalkThroughComponents.VLETourComponents.TopBottomBarClick
                    }
                }

                // Only StartTour sets isVisible to true; the launch events pick the type
                // and first component without it.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    walkThroughType = walkThroughTypes,
                    isVisible = true,
                    currentIndex = 0,
                    lockedOrientation = orientation,
                    currentWalkThroughComponent = walkThroughComponent,
                    totalCount = totalCount
                )
            }

            is MainActivityContract.MainActivityEvents.LockOrientationChange -> {
                // Overrides the orientation chosen by a launch event or StartTour until one of
                // them sets it again.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    lockedOrientation = event.orientation,
                )
            }

            is MainActivityContract.MainActivityEvents.IsDeviceInLandScape -> {
                // Only stores the flag; this method derives no orientation lock from it.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isLandscape = event.isLandscape,
                )
            }

            is MainActivityContract.MainActivityEvents.DismissMainActivity -> {
                // Hides the overlay but keeps the measured components, the current component and
                // the tour flags, unlike CloseTour.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isVisible = false,
                )
            }

            is MainActivityContract.MainActivityEvents.SetExitRoute -> {
                // Stores the string returned by getRoute(), not the route object itself.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    previousRouteString = event.exitRoute.getRoute(),
                )
            }

            is MainActivityContract.MainActivityEvents.ResetIsNewUserVLETour -> {
                // Clears only the new-user flag; the course, sequence and unit fields from
                // SetFirstCourseLaunchMainActivity stay in the state.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isNewUserVLETour = false
                )
            }

            is MainActivityContract.MainActivityEvents.UpdateBottomNavBarState -> {
                // isStickyVisible is also written by setStickyVisibility, so whichever of the two
                // events came last decides its value.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isStickyVisible = event.isStickyVisible,
                    isBottomBarNav = event.isBottomBarNav
                )
            }

            is MainActivityContract.MainActivityEvents.UpdateLogoutStatus -> {
                // With a session, event.isLogout is ignored and isLogOut is set to true only
                // after endSession returns without throwing.
                if (event.withSession) {
                    logOut()
                } else {
                    // Without a session, the flag is written directly, true or false, and the auth
                    // service is not called.
                    updateLogout(logoutStatus = event.isLogout)
                }
            }

            is MainActivityContract.MainActivityEvents.ShowErrorSnackBar -> {
                // Forwards every style field, so an error snackbar fully replaces the look of any
                // earlier one.
                showErrorSnackBar(
                    isShowSnackBar = event.isShowSnackBar,
                    messageId = event.messageId,
                    isBoldStyle = event.isBoldStyle,
                    snackBarActionLabel = event.snackBarActionLabel,
                    snackBarIcon = event.snackBarIcon,
                    errorCode = event.errorCode,
                    backgroundColor = event.backgroundColor,
                    actionLabelColor = event.actionLabelColor
                )
            }

            is MainActivityContract.MainActivityEvents.ShowSuccessSnackBar -> {
                // Only the message, icon and label come from the event; the colors are fixed
                // inside showSuccessSnackBar.
                showSuccessSnackBar(
                    isShowSnackBar = event.isShowSnackBar,
                    messageId = event.messageId,
                    snackBarActionLabel = event.snackBarActionLabel,
                    snackBarIcon = event.snackBarIcon
                )
            }

            is MainActivityContract.MainActivityEvents.HideSnackBar -> {
                hideSnackBar()
            }

            is MainActivityContract.MainActivityEvents.UpdateSnackBarAction -> {
                // Records the action result first and then hides the bar, so the flag is already
                // set when the UI sees isShowSnackBar turn false.
                updateSnackBarAction(event.snackBarAction)
                hideSnackBar()
            }

            is MainActivityContract.MainActivityEvents.UpdateNetworkConnection -> {
                updateNetworkConnection(event.hasNetworkConnection)
            }

            is MainActivityContract.MainActivityEvents.SetStickyVisibility -> {
                // The arguments are positional and must stay in the order of setStickyVisibility's
                // parameters; isStickyVisible maps to shouldShowSticky.
                setStickyVisibility(
                    event.isStickyVisible,
                    event.isStickyLoading,
                    event.isCloseClicked,
                    event.stickyTitle,
                    event.stickyProgress
                )
            }

            is MainActivityContract.MainActivityEvents.SetStickyResumeClicked -> {
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isResumeClicked = event.isResumeClicked,
                )
            }

            is MainActivityContract.MainActivityEvents.OnCourseLongPress -> {
                // Stores the long-pressed course together with all six view flags. Each press
                // overwrites every flag, so none carries over from a previous course.
                getSelectedCourseModel(
                    courseModel = event.courseModel,
                    isMyLearningCourse = event.isMyLearningCourse,
                    isShowUnEnrollView = event.isShowUnEnrollView,
                    isShowEnrollView = event.isShowEnrollView,
                    isAwardCourseCard = event.isAwardCourseCard,
                    isCourseDownloaded = event.isDownloadCourse,
                    isArchiveCourse = event.isArchiveCourse
                )
            }

            is MainActivityContract.MainActivityEvents.OnAwardCourseLongPress -> {
                // The arguments are positional and follow selectedMyCredentialModel's parameter
                // order. The downloaded, my-learning and archive flags are not set here, so they
                // keep their values from the last course long press.
                selectedMyCredentialModel(
                    event.courseModel,
                    event.myCredentialModel,
                    event.selectedAwardName,
                    event.isShowUnEnrollView,
                    event.isShowEnrollView,
                    event.isAwardCourseCard,
                )
            }

            is MainActivityContract.MainActivityEvents.CourseEnroll -> {
                // Enroll and unenroll keep separate course ids, so setting one leaves the other
                // unchanged.
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isEnrollCourseClicked = event.isEnrollCourseClicked,
                    enrollCourseId = event.courseId,
                )
            }

            is MainActivityContract.MainActivityEvents.CourseUnEnroll -> {
                _hasOverlayState.value = _hasOverlayState.value.copy(
                    isUnEnrollCourseClicked = event.isUnEnrollCourseClicked,
                    unEnrollCourseId = event.courseId,
                )
            }

            is MainActivityContract.MainActivityEvents.UpdateBottomSheetState -> {
                updateBottomSheetState(
                    event.shouldShowBottomSheet,
                    event.bottomSheetType
                )
            }

            is MainActivityContract.MainActivityEvents.AwardNameConfirmationWithShowBottomSheet -> {
                // The sheet type, its visibility and the profile it shows are written together in
                // one state assignment.
                awardNameConfirmationWithShowBottomSheet(
                    event.userProfileModel,
                    event.shouldShowBottomSheet,
                    event.bottomSheetType
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage -> {
                // Passes shouldStartDownloading explicitly, so the helper's default of false never
                // applies on this path.
                showCourseDetailsPage(
                    event.shouldShowCourseDetailsPage,
                    event.shouldStartDownloading,
                    event.selectedCourseModel
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldShowOrganizationDetailsPage -> {
                showOrganizationDetailsPage(
                    event.shouldShowOrganizationDetailsPage,
                    event.selectedCourseModel
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldShareCourse -> {
                shareSelectedCourse(
                    event.shouldShareCourse,
                    event.selectedCourseModel
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldReviewCourse -> {
                reviewSelectedCourse(
                    event.shouldReviewCourse,
                    event.selectedCourseModel
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldShareCourseAward -> {
                selectedShareAwardCourse(
                    event.shouldShareCourseAward,
                    event.selectedCourseModel
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldDeleteOfflineCourse -> {
                selectedDeleteOfflineCourse(
                    event.shouldDeleteOfflineCourse,
                    event.selectedCourseModel
                )
            }

            is MainActivityContract.MainActivityEvents.ShouldShowNetworkErrorMessage -> {
                shouldShowNetworkErrorMessage(
                    event.showNetworkInfoMessage
                )
            }

            is MainActivityContract.MainActivityEvents.UpdateAwardNameConfirmation -> {
                updateUserGeneralInfo(
                    event.shouldUserDetail,
                    event.firstName,
                    event.lastName
                )
            }
        }
    }

    /**
     * Each course-action helper from here on writes selectedCourseModel along with its own flag,
     * so the most recent action decides which course the state points at.
     */
    private fun shareSelectedCourse(
        shouldShareCourse: Boolean,
        selectedCourseModel: CourseModel
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldShareCourse = shouldShareCourse,
                selectedCourseModel = selectedCourseModel,
            )
    }

    private fun reviewSelectedCourse(
        shouldReviewCourse: Boolean,
        selectedCourseModel: CourseModel
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldReviewCourse = shouldReviewCourse,
                selectedCourseModel = selectedCourseModel,
            )
    }

    private fun selectedShareAwardCourse(
        shouldShareCourseAward: Boolean,
        selectedMyCredentialModel: MyCredentialModel
    ) {
        // Writes selectedMyCredentialModel and leaves selectedCourseModel as the last course
        // helper set it.
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldShareCourseAward = shouldShareCourseAward,
                selectedMyCredentialModel = selectedMyCredentialModel,
            )
    }

    private fun selectedDeleteOfflineCourse(
        shouldDeleteOfflineCourse: Boolean,
        selectedCourseModel: CourseModel
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldDeleteOfflineCourse = shouldDeleteOfflineCourse,
                selectedCourseModel = selectedCourseModel,
            )
    }

    private fun shouldShowNetworkErrorMessage(showNetworkInfoMessage: Boolean) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                showNetworkInfoMessage = showNetworkInfoMessage,
            )
    }

    private fun showOrganizationDetailsPage(
        shouldShowOrganizationDetailsPage: Boolean,
        selectedCourseModel: CourseModel
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldShowOrganizationDetailsPage = shouldShowOrganizationDetailsPage,
                selectedCourseModel = selectedCourseModel,
            )
    }

    private fun showCourseDetailsPage(
        shouldShowCourseDetailsPage: Boolean,
        shouldStartDownloading: Boolean = false,
        selectedCourseModel: CourseModel
    ) {
        // shouldStartDownloading is written on every call, so opening details without it resets
        // any earlier download request to false.
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldShowCourseDetailsPage = shouldShowCourseDetailsPage,
                selectedCourseModel = selectedCourseModel,
                shouldStartDownloading = shouldStartDownloading
            )
    }

    /**
     * Stores the profile that the award-name sheet reads, together with the sheet's type and
     * visibility.
     */
    private fun awardNameConfirmationWithShowBottomSheet(
        userProfileModel: UserProfileModel,
        shouldShowBottomSheet: Boolean,
        bottomSheetType: BottomSheetType
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                bottomSheetType = bottomSheetType,
                shouldShowBottomSheet = shouldShowBottomSheet,
                userProfile = userProfileModel
            )
    }

    private fun updateBottomSheetState(
        shouldShowBottomSheet: Boolean,
        bottomSheetType: BottomSheetType
    ) {
        // Leaves userProfile as set by the last award-name confirmation.
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                bottomSheetType = bottomSheetType,
                shouldShowBottomSheet = shouldShowBottomSheet
            )
    }

    /**
     * The false defaults cover direct callers that omit a flag; onEvent always passes all of them.
     */
    private fun getSelectedCourseModel(
        courseModel: CourseModel,
        isMyLearningCourse: Boolean = false,
        isShowUnEnrollView: Boolean = false,
        isShowEnrollView: Boolean = false,
        isAwardCourseCard: Boolean = false,
        isCourseDownloaded: Boolean = false,
        isArchiveCourse: Boolean = false
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                isShowUnEnrollView = isShowUnEnrollView,
                isShowEnrollView = isShowEnrollView,
                selectedCourseModel = courseModel,
                isAwardCourseCard = isAwardCourseCard,
                isCourseDownloaded = isCourseDownloaded,
                isMyLearningCourse = isMyLearningCourse,
                isArchiveCourse = isArchiveCourse
            )
    }

    private fun selectedMyCredentialModel(
        courseModel: CourseModel,
        myCredentialModel: MyCredentialModel,
        selectAwardName: String,
        isShowUnEnrollView: Boolean,
        isShowEnrollView: Boolean,
        isAwardCourseCard: Boolean
    ) {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                isShowUnEnrollView = isShowUnEnrollView,
                isShowEnrollView = isShowEnrollView,
                selectedCourseModel = courseModel,
                selectedMyCredentialModel = myCredentialModel,
                isAwardCourseCard = isAwardCourseCard,
                selectAwardName = selectAwardName,
            )
    }

    /**
     * Writes all five sticky-bar fields at once, so a caller that wants to change one must resend
     * the others.
     */
    private fun setStickyVisibility(
        shouldShowSticky: Boolean,
        isStickyLoading: Boolean,
        isCloseClicked: Boolean,
        stickyTitle: String,
        stickyProgress: Float
    ) {
        _hasOverlayState.value = _hasOverlayState.value.copy(
            isStickyVisible = shouldShowSticky,
            isStickyLoading = isStickyLoading,
            isCloseClicked = isCloseClicked,
            stickyTitle = stickyTitle,
            stickyProgress = stickyProgress,
        )
    }

    /**
     * messageId is stored in errorMessage, the same field that the success snackbar writes.
     */
    private fun showErrorSnackBar(
        isShowSnackBar: Boolean,
        messageId: Int,
        isBoldStyle: Boolean,
        snackBarActionLabel: Int,
        snackBarIcon: Int,
        errorCode: ErrorCode,
        backgroundColor: Color,
        actionLabelColor: Color
    ) {
        _hasOverlayState.value = _hasOverlayState.value.copy(
            isShowSnackBar = isShowSnackBar,
            errorMessage = messageId,
            isBoldStyle = isBoldStyle,
            snackBarIcon = snackBarIcon,
            snackBarActionLabel = snackBarActionLabel,
            actionLabelColor = actionLabelColor,
            backgroundColor = backgroundColor,
            errorTypeCode = errorCode
        )
    }

    private fun showSuccessSnackBar(
        isShowSnackBar: Boolean,
        messageId: Int,
        snackBarActionLabel: Int,
        snackBarIcon: Int
    ) {
        // Colors are fixed to the success palette. isBoldStyle and errorTypeCode are
        // not set, so values from an earlier error snackbar remain in the state.
        _hasOverlayState.value = _hasOverlayState.value.copy(
            isShowSnackBar = isShowSnackBar,
            errorMessage = messageId,
            snackBarIcon = snackBarIcon,
            snackBarActionLabel = snackBarActionLabel,
            actionLabelColor = positive40,
            backgroundColor = positive99,
        )
    }

    /**
     * Only the visibility flag changes; the message, colors, icon and label stay in the state
     * after hiding.
     */
    private fun hideSnackBar() {
        _hasOverlayState.value = _hasOverlayState.value.copy(
            isShowSnackBar = false,
        )
    }

    private fun updateSnackBarAction(
        snackBarAction: Boolean,
    ) {
        _hasOverlayState.value = _hasOverlayState.value.copy(
            snackBarAction = snackBarAction,
        )
    }

    private fun updateLogout(
        logoutStatus: Boolean,
    ) {
        _hasOverlayState.value = _hasOverlayState.value.copy(
            isLogOut = logoutStatus,
        )
    }

    private fun updateNetworkConnection(
        networkConnectionStatus: Boolean,
    ) {
        _hasOverlayState.value = _hasOverlayState.value.copy(
            hasNetworkConnection = networkConnectionStatus
        )
    }

    /**
     * run is a plain Kotlin scope function here, so no coroutine is launched: the block runs on
     * the caller's thread and finishes before onEvent returns.
     */
    private fun logOut() {
        viewModelScope.run {
            // Any exception from endSession is swallowed and skips updateLogout, so isLogOut
            // keeps its previous value on failure. MainActivity launches the end-session intent.
            runCatching {
                // The Result returned by runCatching is discarded, so a failure leaves nothing in
                // the state to show it happened.
                authService.handleUnauthorizedError()
                updateLogout(logoutStatus = true)
            }
        }
    }

    /**
     * The names default to empty strings, so a direct call that passes only the flag replaces any
     * stored names with empty ones; onEvent always passes both names.
     */
    private fun updateUserGeneralInfo(shouldUserDetail: Boolean, firstName: String = "", lastName: String = "") {
        _hasOverlayState.value =
            _hasOverlayState.value.copy(
                shouldUserDetail = shouldUserDetail,
                updateFirstName = firstName,
                updateLastName = lastName
            )
    }
}
