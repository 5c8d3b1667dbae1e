/*
 * Builds the settings screen where the user views and edits professional details: affiliation,
 * professional area, an optional role and education level. ProfessionalInfoScreen takes state from
 * ProfessionalInfoViewModel and places it in a Scaffold whose content sits under one shared modal
 * bottom sheet. A single remembered bottomSheetType decides which option list getConstantModeList
 * returns and which selected title getCurrentProfessionalList reports, so for a given type both
 * refer to the same field. Snackbar events from MainActivityViewModel can reload the screen, and a
 * successful save navigates back. ProfessionalInfoTopBar and ProfessionalInfoContent draw the
 * header and the field selectors.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContent
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.setting.componets.SettingSnackBar
import org.evlazo.academy.presentation.setting.componets.WhoCustomTextFields
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Root composable for the screen; by default model comes from hiltViewModel(), while
 * mainActivityViewModel and navigator must be supplied by the caller.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ProfessionalInfoScreen(
    model: ProfessionalInfoViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator
) {

    val scaffoldState = rememberScaffoldState()

    // Created here and passed into the content, so the header shadow below can be derived from how
    // far the list has scrolled.
    val lazyListState = rememberLazyListState()
    val professionalInfoContract = model.state
    // Wrapping derivedStateOf in remember means readers recompose only when the Boolean result of
    // shouldAnimateHeader changes, not on every scroll offset.
    val shadowVisibility = remember { derivedStateOf { shouldAnimateHeader(lazyListState) } }
    // skipHalfExpanded makes the sheet move only between Hidden and fully Expanded, with no
    // half-open stop.
    val professionalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    // Starts on affiliation; it is held in a MutableState and passed down so a selector can set
    // which field is being edited before the sheet opens, and the sheet content reads the same
    // value.
    val bottomSheetType =
        remember { mutableStateOf(ProfessionalInfoBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW) }

    // Keyed on the snackBarAction flag, so the effect runs again each time the flag changes, but
    // it only acts while the flag is true.
    LaunchedEffect(mainActivityViewModel.hasOverlayState.value.snackBarAction) {
        if (mainActivityViewModel.hasOverlayState.value.snackBarAction) {
            when (mainActivityViewModel.hasOverlayState.value.errorTypeCode) {

                // On a no-network error the flag is reset to false before initView reloads the
                // data, so the next such event changes the key and runs the effect again; all
                // other error codes are ignored here.
                ErrorCode.NO_NETWORK_CONNECTION -> {
                    mainActivityViewModel.onEvent(
                        MainActivityContract.MainActivityEvents.UpdateSnackBarAction(
                            false
                        )
                    )
                    model.initView()
                }

                else -> Unit
            }
        }
    }

    // Re-runs whenever isApiSuccess changes; once it becomes true the screen leaves by navigating
    // up.
    LaunchedEffect(professionalInfoContract.isApiSuccess) {
        if (professionalInfoContract.isApiSuccess) {
            coroutineScope.launch {
                navigator.navigateUp()
            }
        }
    }

    // The snackbar host renders nothing while snackBarMessage is null; onDismiss hands closing the
    // snackbar back to the view model.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        scaffoldState = scaffoldState,
        snackbarHost = { snackBarHost: SnackbarHostState ->
            professionalInfoContract.snackBarMessage?.let {
                SettingSnackBar(
                    snackBarHost = snackBarHost,
                    isApiError = professionalInfoContract.isApiFailure,
                    message = it,
                    drawableIcon = professionalInfoContract.snackBarIcon,
                    isUpdatedSuccessful = professionalInfoContract.isApiSuccess,
                    onDismiss = { model.onDismiss() }
                )
            }
        }
    ) { padding ->

            ExploreBottomSheetContent(isNetworkConnection = mainActivityViewModel.hasOverlayState.value.hasNetworkConnection,
            sheetState = professionalBottomSheetState,
            isBottomSheetContent = true,
            bottomSheetContent = {
                // options for the selected professional field, the current value highlighted
                ProfessionalInfoListContent(
                    bottomSheetType = bottomSheetType,
                    professionalInfoContract = professionalInfoContract,
                    professionalInfoViewModel = model,
                    coroutineScope = coroutineScope,
                    professionalBottomSheetState = professionalBottomSheetState,
                )
            },
            content = { ProfessionalInfoScreenContent(
                padding = padding,
                professionalInfoState = professionalInfoContract,
                navigator = navigator,
                lazyListState = lazyListState,
                shadowVisibility = shadowVisibility,
                professionalInfoViewModel = model,
                professionalInfoContract = professionalInfoContract,
                coroutineScope = coroutineScope,
                bottomSheetType = bottomSheetType,
                professionalBottomSheetState = professionalBottomSheetState,
            )() })

            // Back first closes the sheet if it is visible and only navigates up when it is
            // already hidden; hide() is a suspend call, so it runs inside the coroutine scope.
            BackHandler {
                coroutineScope.launch {
                    if (professionalBottomSheetState.isVisible) {
                        professionalBottomSheetState.hide()
                    } else {
                        navigator.navigateUp()
                    }
                }
            }

        }

}



/**
 * Maps the active sheet type to its option list from state, for example
 * EDUCATION_BOTTOM_SHEET_VIEW gives educationList. The when must cover every enum value, so adding
 * a new sheet type requires a branch here.
 */
fun getConstantModeList(
    bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    professionalInfoContract: ProfessionalInfoContract.State
): List<ConstantModel> = when (bottomSheetType.value) {
    ProfessionalInfoBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW -> {
        professionalInfoContract.affiliationList
    }

    ProfessionalInfoBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW -> {
        professionalInfoContract.educationList
    }

    ProfessionalInfoBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW -> {
        professionalInfoContract.experienceList
    }

    ProfessionalInfoBottomSheetType.ROLE_BOTTOM_SHEET_VIEW -> {
        professionalInfoContract.rolesList
    }
}

/**
 * Companion to getConstantModeList: for the same type it returns the title of the current choice,
 * for example ROLE_BOTTOM_SHEET_VIEW gives currentRole?.title. The result is null when nothing is
 * selected for that field.
 */
fun getCurrentProfessionalList(
    professionalInfoContract: ProfessionalInfoContract.State,
    bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>
): String? {
    return when (bottomSheetType.value) {
        ProfessionalInfoBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW -> {
            professionalInfoContract.currentAffiliation?.title
        }

        ProfessionalInfoBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW -> {
            professionalInfoContract.currentEducation?.title
        }

        ProfessionalInfoBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW -> {
            professionalInfoContract.currentExperience?.title
        }

        ProfessionalInfoBottomSheetType.ROLE_BOTTOM_SHEET_VIEW -> {
            professionalInfoContract.currentRole?.title
        }
    }
}

/**
 * A fixed 56dp bar; when shadowVisibility is true it is flat with the blue05 background, and when
 * false it is white with a 5dp elevation.
 */
@Composable
fun ProfessionalInfoTopBar(
    shadowVisibility: Boolean,
    title: String,
    navigationBackClick: () -> Unit
) {

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        color = if (shadowVisibility) blue05 else Color.White,
        elevation = if (shadowVisibility) 0.dp else 5.dp
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Because clickable comes before padding in the modifier chain, the touch area
            // includes the 8dp padding around the icon. The icon has no content description.
            Image(
                painter = painterResource(id = AcademyIcon.back),
                contentDescription = null,
                modifier = Modifier
                    .clickable { navigationBackClick.invoke() }
                    .padding(8.dp)
            )
            // The inner row fills the remaining width and centres the title within it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The 56dp end padding leaves space on the right, shifting the centred title left
                // to balance the back icon on the other side.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 56.dp, bottom = 0.dp),
                    style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Center, color = gray700)
                )
            }
        }
    }
}

/**
 * Draws the field selectors in a fixed order: affiliation, professional area, role, then
 * education. Each selector calls the matching callback from the caller, which is expected to
 * choose the sheet type and open the sheet.
 */
@Composable
fun ProfessionalInfoContent(
    professionalInfoViewModel: ProfessionalInfoViewModel,
    onShowAffiliationList: () -> Unit,
    onShowExperienceList: () -> Unit,
    onShowEducationList: () -> Unit,
    onShowRoleList: () -> Unit
) {
    // State is read directly from the view model rather than passed in, so the selectors reflect
    // whatever the view model currently holds.
    val professionalInfoContract = professionalInfoViewModel.state

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // display the user affiliation
        WhoCustomTextFields(
            labelTextId = R.string.my_profile_professional_affiliation,
            currentSelectedItem = professionalInfoContract.currentAffiliation?.title,
            onShowBottomSheet = onShowAffiliationList
        )
        // The professional area selector shows and edits the experience value.
        WhoCustomTextFields(
            labelTextId = R.string.my_profile_professional_professional_area,
            currentSelectedItem = professionalInfoContract.currentExperience?.title,
            onShowBottomSheet = onShowExperienceList
        )
        // The role selector is included only when shouldDisplayRoleView is true; otherwise this
        // column gives no way to open the role sheet.
        if (professionalInfoContract.shouldDisplayRoleView) {
            WhoCustomTextFields(
                labelTextId = R.string.my_profile_professional_professional_role,
                currentSelectedItem = professionalInfoContract.currentRole?.title,
                onShowBottomSheet = onShowRoleList
            )
        }
        // Education comes last, after the optional role selector.
        WhoCustomTextFields(
            labelTextId = R.string.my_profile_professional_professional_level_education,
            currentSelectedItem = professionalInfoContract.currentEducation?.title,
            onShowBottomSheet = onShowEducationList
        )
    }
}
