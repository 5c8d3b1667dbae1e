package org.evlazo.academy.presentation.course.vle

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.core.designsystem.compoment.WhoAlertDialog
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.hamburger_menu.MenuRow

/**
 * Composable that renders the appropriate bottom sheet content based on the current VLE state.
 *
 * This component acts as a router, displaying different bottom sheet layouts:
 * - VleDialogTypes: dialog variants via [WhoAlertDialog]
 * - ShowHamBurgerMenuSheetDialog: [MenuRow]; tablet vs handset layout from the state's landscape flag
 * - ShowContentBlocked: [ShowLockedContentBottomSheet]
 *
 * @param courseReaderState Current course state (includes dialog type, locked content info, etc.)
 * @param isLandscape Whether app is in landscape orientation; used for the dialog button placement
 * @param isOverlayVisible Whether overlay is visible
 * @param walkThroughState Main activity state providing the walkthrough and download flags
 * @param navigator Composable navigator for screen navigation
 * @param context Android context for resources and system services
 * @param resultNavigator Navigator for returning a result to the previous screen
 * @param courseReaderViewModel ViewModel of the course reader
 * @param mainActivityViewModel ViewModel of the main activity
 */
class VleBottomSheetContent(
    private val courseReaderState: CourseReaderContract.State,
    private val isLandscape: Boolean,
    private val isOverlayVisible: Boolean,
    private val walkThroughState: MainActivityContract.MainActivityState,
    private val navigator: DestinationsNavigator,
    private val context: Context,
    private val resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    private val courseReaderViewModel: CourseReaderViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) {
    /** Composes the content for the current course bottom sheet dialog type. */
    @Composable
    operator fun invoke() {
        // Only the two dialog families below render anything. Any other dialog type composes no
        // content, which leaves the sheet empty.
        when (val dialogType = courseReaderState.vleBottomSheetDialogTypes) {
            is VleBottomSheetDialogTypes.VleDialogTypes -> {
                // Read once so the primary and secondary actions both target the same course id.
                val courseId = courseReaderState.courseId
                // The dialog's own layout follows the state's landscape flag, while button
                // placement below uses the isLandscape parameter, so the two can differ.
                WhoAlertDialog(
                    dialogOpened = courseReaderState.showBottomSheetDialog,
                    isLandscape = courseReaderState.isLandscape,
                    shownAsDialog = false,
                    icon = getIcon(false, dialogType),
                    titleId = getTitle(dialogType),
                    contentText = getContent(dialogType),
                    buttonTextId = getButtonText(dialogType),
                    dismissTextId = getDismissText(dialogType),
                    showButtonBorder = isButtonBordered(dialogType),
                    showDismissButtonBorder = isDismissButtonBordered(dialogType),
                    buttonColor = getButtonColor(dialogType),
                    dismissButtonColor = Color.White,
                    buttonTextColor = getButtonTextColor(dialogType),
                    dismissTextColor = blue700,
                    onAction = VleButtonAction(
                        context,
                        courseId,
                        dialogType,
                        navigator,
                        resultNavigator,
                        walkThroughState,
                        courseReaderViewModel,
                        mainActivityViewModel
                    ),
                    onDismissAction = VleDismissAction(
                        courseReaderState,
                        courseReaderViewModel,
                        courseId,
                        dialogType,
                        navigator,
                        resultNavigator,
                        mainActivityViewModel
                    ),
                    buttonPlacements = getButtonPlacement(
                        isDeviceInLandScape = isLandscape,
                        vleDialogTypes = dialogType
                    )
                )
            }


            is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes -> {
                // Only the hamburger menu and blocked-content variants render here; every other
                // dynamic variant composes nothing.
                when (dialogType) {
                    is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowHamBurgerMenuSheetDialog -> {
                        // The change-language entry is shown according to the walkthrough flag
                        // rather than a language-specific setting.
                        MenuRow(
                            isDeviceLandscape = courseReaderState.isLandscape,
                            isOverlayVisible = isOverlayVisible,
                            isWalkThroughEnabled = walkThroughState.isWalkThroughEnabled,
                            isDownloadEnabled = walkThroughState.isDownloadEnabled,
                            onWalkThroughEvent = WalkThroughEventHandler(mainActivityViewModel),
                            onMenuEvent = CourseReaderEventHandler(courseReaderViewModel)
                        )
                    }

                    is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked -> {
                        // The title is HTML and is passed to the sheet as is, with no parsing at
                        // this point.
                        val titleHtml = courseReaderState.preReqMetaInfoTitle
                        val preReqMetaInfoBlockId = courseReaderState.preReqMetaInfoBlockId
                        val isLandscape = courseReaderState.isLandscape
                        // The release-date flag tells whether the block is locked by a release date
                        // rather than a prerequisite; the sheet shows it with the release date text.
                        val isReleaseDate = courseReaderState.isReleaseDate
                        val releaseDate = courseReaderState.releaseDate
                            // Next is disabled at the last unit overall or when no sequence
                            // follows; either condition on its own is enough.
                            val disableNextButton = courseReaderState.isLastUnitOfAll || courseReaderState.isNoAvailableSeqAfter
                        // Mirrors Next: disabled at the first unit overall or when no sequence
                        // comes before.
                        val disablePreviousButton = courseReaderState.isFirstUnitOfAll || courseReaderState.isNoAvailableSeqBefore

                        // These three wrappers are rebuilt on every recomposition, unlike
                        // onCloseClick below, which is remembered per navigator.
                        val onClickReview = PreRequisiteHandler(courseReaderViewModel)
                        val onClickPrevious = PrevBlockAction(courseReaderViewModel)
                        val onClickNext = NextBlockAction(courseReaderViewModel)
                        // Re-created only when the navigator changes.
                        val onCloseClick = remember(navigator) { NavigateToFaqs(navigator) }

                        // Review, Previous and Next all go to the course reader view model, while
                        // Close opens the FAQs screen.
                        ShowLockedContentBottomSheet(
                            preReqMetaInfoTitle = titleHtml,
                            preReqMetaInfoBlockId = preReqMetaInfoBlockId,
                            shouldHideSkipCTA = disableNextButton,
                            shouldHideBackCTA = disablePreviousButton,
                            isDeviceLandscape = isLandscape,
                            isReleaseDate = isReleaseDate,
                            releaseDate = releaseDate,
                            onSkip = onClickNext,
                            onBack = onClickPrevious,
                            onClickCompletePrerequisite = onClickReview,
                            onClickFAQs = onCloseClick
                        )
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }
}
