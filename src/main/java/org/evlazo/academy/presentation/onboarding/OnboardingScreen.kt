/*
 * Runs a two-page onboarding form, general then professional information, whose choices are made
 * in one shared modal bottom sheet. OnboardingScreen owns the sheet state and a mutable sheet type
 * that decides what the sheet shows. It wires the location permission and location settings
 * launchers and passes plain callbacks into OnboardingScreenContent, which renders
 * OnboardingContract.State and sends Events back to OnboardingViewModel. The sheet also opens from
 * uiEvent effects and from the isShowGPS flag, and every path sets the type before calling show().
 * Extension helpers map the current page to the bottom button's label, colours and enabled flag,
 * and StepProgressIndicator draws the step row.
 */
package org.evlazo.academy.presentation.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContent
import org.evlazo.academy.core.designsystem.helper.WHOAcademyPreviewProvider
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.core.designsystem.util.LocalTwentyFivePercentScreenWidth
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation._common.composable.getArrowLocalRotation
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.purple
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType
import org.evlazo.academy.presentation.setting.componets.SettingSnackBar
import org.evlazo.academy.presentation.setting.componets.WhoCustomTextField
import org.evlazo.academy.presentation.setting.componets.WhoCustomTextFields
import org.evlazo.academy.presentation.setting.componets.WhoTextField
import org.evlazo.academy.presentation.setting.general_information.countrypicker.CountryListView
import org.evlazo.academy.presentation.setting.general_information.currentLocation.checkAndGetCurrentCountry
import org.evlazo.academy.presentation.setting.general_information.datapicker.datePickerDialog
import org.evlazo.academy.presentation.setting.general_information.genderpicker.GenderListScreen
import org.evlazo.academy.presentation.setting.general_information.shouldShowPermissionRationale
import org.evlazo.academy.presentation.setting.professional_Info.composable.ProfessionalInfoListView
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.serverFormatDate
import org.evlazo.academy.util.extensions.toDateString

/**
 * Screen entry that connects OnboardingViewModel to the sheet, the launchers and the content.
 * System back hides an open sheet, or otherwise pops this destination. This differs from the
 * header arrow, which sends ShowScreen(false) to the model instead.
 */
@Composable
@Destination
fun OnboardingScreen(
    model: OnboardingViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
) {

    // Scope tied to this composition. Sheet show and hide are suspend calls, so every callback
    // launches them here.
    val coroutineScope = rememberCoroutineScope()
    // Needed for the permission check and for the ComponentActivity casts in the launcher
    // callbacks.
    val context = LocalContext.current

    // Starts Hidden. One sheet instance serves every picker, and onboardingBottomSheetType decides
    // its content.
    val bottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Selects which list the sheet renders. It starts on DEFAULT_BOTTOM_SHEET_VIEW, which renders
    // nothing, and is only reassigned just before a show().
    val onboardingBottomSheetType = remember {
        mutableStateOf(
            OnboardingBottomSheetType.DEFAULT_BOTTOM_SHEET_VIEW
        )
    }

    // The sheet type must be set before show() so the sheet opens with the right content.
    val onShowBottomSheet = { type: OnboardingBottomSheetType ->
        coroutineScope.launch {
            onboardingBottomSheetType.value = type
            bottomSheetState.show()
        }
    }

    // May be null when no software keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Registered during composition and launched later from showCountryView. The result is the
    // user's grant for ACCESS_FINE_LOCATION.
    val locationAccessPermissionContractResult =
        rememberLauncherForActivityResult(
            contract =
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->

            if (isGranted) {
                // After a grant this only asks for the device country. Any country found is sent
                // as SetLocationSelected, and this branch does not open the sheet itself.
                getCurrentLocationCountry(context as ComponentActivity, model::onEvent)
            } else {
                // A denial where shouldShowPermissionRationale returns false sends no event and
                // shows no toast.
                if (shouldShowPermissionRationale(
                        context as ComponentActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                ) {
                    // Records the denial in the model before the toast is shown.
                    model.onEvent(OnboardingContract.Event.UpdatePermissionDenied(true))
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Returns from the system location settings screen. The activity result itself is ignored, and
    // only the model's current state is checked.
    val startForResultLocation =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reads the state at return time. The country sheet reopens only if the model already
            // reports a country available; otherwise nothing happens.
            if (model.viewState.value.isCountryAvailable) {
                coroutineScope.launch {
                    // The type is set before show(), the same order used by onShowBottomSheet.
                    onboardingBottomSheetType.value =
                        OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
                    bottomSheetState.show()
                }
            }
        }

    // Shared by BackHandler. It hides an open sheet first, so one back press never both closes the
    // sheet and leaves the screen.
    val backButtonPressed = {
        if (bottomSheetState.isVisible) {
            coroutineScope.launch {
                // hide() suspends until the animation ends, so it runs in the remembered scope.
                bottomSheetState.hide()
            }
        } else {
            // Reached only when the sheet is not visible. It leaves the onboarding destination
            // without telling the model.
            navigator.popBackStack()
        }
    }

    // Intercepts every system back press while this screen is composed.
    BackHandler {
        backButtonPressed()
    }

    // Hosts the sheet and the page content together. The network flag comes from the
    // activity-level view model, not from OnboardingViewModel.
    ExploreBottomSheetContent(
        isNetworkConnection = mainActivityViewModel.hasOverlayState.value.hasNetworkConnection,
        sheetState = bottomSheetState,
        isBottomSheetContent = true,
        bottomSheetContent = {
            when (onboardingBottomSheetType.value) {
                // The country list reads the current location name, the availability flag and the
                // list from the same state snapshot.
                OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW -> {
                    CountryListView(
                        currentLocationCountryName = model.viewState.value.currentLocationCountryName,
                        isCountryAvailable = model.viewState.value.isCountryAvailable,
                        countriesList = model.viewState.value.countryList,
                        onItemSelected = CountrySelected(coroutineScope, bottomSheetState, model),
                    )
                }

                // The selected gender from state is passed so the list can mark it.
                OnboardingBottomSheetType.GENDER_BOTTOM_SHEET_VIEW -> {
                    GenderListScreen(
                        genderList = model.viewState.value.genderList,
                        selectedValue = model.viewState.value.gender,
                        itemClick = GenderSelected(coroutineScope, bottomSheetState, model),
                    )
                }

                // Picking an affiliation is sent to the model before the sheet hides.
                OnboardingBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW -> {
                    // The list and the selected title both come from helpers keyed on the sheet
                    // type. For this branch they resolve to affiliationList and
                    // currentAffiliation.
                    ProfessionalInfoListView(
                        getConstantModeList(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        getCurrentProfessionalSelectionTitle(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        onSelected = AffiliationSelected(model, coroutineScope, bottomSheetState)
                    )
                }

                // Resolves to educationList and currentEducation through the same helpers.
                OnboardingBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW -> {
                    ProfessionalInfoListView(
                        getConstantModeList(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        getCurrentProfessionalSelectionTitle(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        onSelected = EducationSelected(model, coroutineScope, bottomSheetState)
                    )
                }

                // Picking a professional area decides whether the role field is shown.
                OnboardingBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW -> {
                    // Resolves to experienceList and currentExperience.
                    ProfessionalInfoListView(
                        getConstantModeList(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        getCurrentProfessionalSelectionTitle(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        onSelected = ExperienceSelected(model, coroutineScope, bottomSheetState)
                    )
                }

                // Resolves to rolesList and currentRole. It is reachable only through
                // onShowRoleList, which the content wires only while the role field is displayed.
                OnboardingBottomSheetType.ROLE_BOTTOM_SHEET_VIEW -> {
                    ProfessionalInfoListView(
                        getConstantModeList(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        getCurrentProfessionalSelectionTitle(
                            onboardingBottomSheetType,
                            model.viewState.value
                        ),
                        onSelected = RoleSelectionHandler(model, coroutineScope, bottomSheetState)
                    )
                }

                // The initial type. The sheet content stays empty until a picker sets another
                // type.
                OnboardingBottomSheetType.DEFAULT_BOTTOM_SHEET_VIEW -> {

                }

                else -> {}
            }
        },
        content = {
            OnboardingScreenContent(
                state = model.viewState.value,
                onEventSent = { onEventChange ->
                    model.onEvent(onEventChange)
                },
                launchSettings = {
                    coroutineScope.launch {
                        // Hiding is launched but not awaited. The settings intent starts right
                        // away while the sheet animates closed.
                        bottomSheetState.hide()
                    }
                    startForResultLocation.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                showCountryView = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    when (
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission already held, so the country sheet opens directly without
                        // fetching the device location again.
                        true -> onShowBottomSheet(OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW)
                        else -> {
                            // Not held yet. The permission launcher above decides what follows
                            // from the user's answer.
                            locationAccessPermissionContractResult.launch(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            )
                        }
                    }
                },
                showGenderView = {
                    coroutineScope.launch {
                        // Built inline instead of through onShowBottomSheet, but it keeps the same
                        // set-type-then-show order.
                        onboardingBottomSheetType.value =
                            OnboardingBottomSheetType.GENDER_BOTTOM_SHEET_VIEW
                        // Unlike showCountryView, this callback does not hide the keyboard first.
                        // The Hidden effect below clears focus only once the sheet closes again.
                        bottomSheetState.show()
                    }
                },
                onShowAffiliationList = {
                    onShowBottomSheet(OnboardingBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW)
                },
                onShowExperienceList = {
                    onShowBottomSheet(OnboardingBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW)
                },
                onShowEducationList = {
                    onShowBottomSheet(OnboardingBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW)
                },
                onShowRoleList = {
                    onShowBottomSheet(OnboardingBottomSheetType.ROLE_BOTTOM_SHEET_VIEW)
                }
            )
        }
    )

    // Keyed on Unit, so uiEvent is collected once for as long as the screen is in composition and
    // is not restarted on recomposition. The country effect sets the sheet type before show()
    // so the sheet opens with that content.
    LaunchedEffect(Unit) {
        // OnboardingEffectCollector receives the navigator, scope, type and sheet state, so
        // effects can navigate or switch the sheet.
        model.uiEvent.collect(
            OnboardingEffectCollector(navigator, coroutineScope, onboardingBottomSheetType, bottomSheetState)
        )
    }

    // Restarts whenever isShowGPS flips. It acts only on the change to true, opening the country
    // sheet.
    LaunchedEffect(model.viewState.value.isShowGPS) {
        if (model.viewState.value.isShowGPS) {
            // Launched in the remembered scope rather than the effect's own scope, so a later key
            // change does not cancel a show() already in progress.
            coroutineScope.launch {
                onboardingBottomSheetType.value =
                    OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
                bottomSheetState.show()
            }
        }
    }

    // Read outside the effect so that it serves as the key. The effect reruns each time the sheet
    // settles into a new value.
    val bottomSheetCurrentValue = bottomSheetState.currentValue
    LaunchedEffect(
        key1 = bottomSheetCurrentValue,
    ) {
        // Also true on the first composition, since the sheet starts Hidden. The keyboard and
        // focus are therefore cleared once on entry as well.
        if (bottomSheetCurrentValue == ModalBottomSheetValue.Hidden) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
}

/**
 * Stateless renderer for one page. It draws from state and turns every user action into an Event
 * or a callback supplied by OnboardingScreen.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun OnboardingScreenContent(
    state: OnboardingContract.State,
    onEventSent: (event: OnboardingContract.Event) -> Unit,
    launchSettings: () -> Unit,
    showCountryView: () -> Unit,
    showGenderView: () -> Unit,
    onShowAffiliationList: () -> Unit,
    onShowExperienceList: () -> Unit,
    onShowEducationList: () -> Unit,
    onShowRoleList: () -> Unit,
) {
    // Kept across recompositions so that the snackbar host has a stable state.
    val scaffoldState = rememberScaffoldState()
    // One scroll state is shared by both page columns, so switching pages keeps the current scroll
    // offset.
    val scrollState = rememberScrollState()
    // Rebuilt only when onEventSent changes, so the header sees the same lambda across
    // recompositions.
    val handleBack = remember(onEventSent) {
        { onEventSent(OnboardingContract.Event.ShowScreen(false)) }
    }
    // The bottom bar sends ShowScreen(true) and the header arrow sends ShowScreen(false). The
    // model decides what each does to state.page.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            // The back arrow is only active after the first page
            OnboardingHeader(
                onBackAction = if (state.page != OnboardingPage.GeneralInformation) handleBack else null,
            )
        },
        bottomBar = {
            OnboardingButton(
                labelTextId = getLabelTextId(state.page),
                labelColor = state.getLabelTextColor(state.page),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        brush = state.getBackground(state.page),
                        shape = RoundedCornerShape(30.dp)
                    )
                    .clickable(
                        enabled = state.isEnabledForPage(state.page),
                    ) { onEventSent(OnboardingContract.Event.ShowScreen(true)) },
            )
        },
        snackbarHost = { snackBarHost ->
            state.snackBarMessage?.let { snackBarMessage ->
                SettingSnackBar(
                    snackBarHost,
                    state.isShowGPS,
                    state.isApiError,
                    snackBarMessage,
                    state.snackBarIcon,
                    state.isUpdatedSuccessFull,
                    false,
                    false,
                    { launchSettings() },
                    { onEventSent(OnboardingContract.Event.DismissSnackBar) },
                )
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Progress indicator
                StepProgressIndicator(
                    totalSteps = OnboardingPage.entries.size,
                    currentStep = state.page.position,
                    modifier = Modifier.padding(top = 4.dp),
                )
                // Content
                when (state.page) {
                    // First page: country, city, date of birth, gender, and an extra text field
                    // when the gender needs specifying.
                    OnboardingPage.GeneralInformation -> {
                        // Scrolls vertically so the fields stay reachable when the keyboard takes
                        // space.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Centred header block placed above the left-aligned fields.
                            Column(
                                Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // User Image
                                Image(
                                    painter = painterResource(AcademyIcon.accountPhotoOnboarding),
                                    contentDescription = "User Image",
                                    modifier = Modifier
                                        .size(88.dp)
                                        .padding(1.dp),
                                    contentScale = ContentScale.Crop,
                                )
                                // Intro text for the general step.
                                Text(
                                    text = stringResource(R.string.onboarding_steps_general),
                                    style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, gray700),
                                )
                            }
                            // Read-only field. A tap runs showCountryView, which checks the
                            // permission before opening the sheet.
                            WhoCustomTextField(
                                labelTextId = R.string.my_profile_details_country_title,
                                textValue = state.countryName,
                                onClick = {
                                    showCountryView()
                                },
                            )
                            // Plain typing field. Each change is sent as UpdateCurrentCity, and
                            // the shown value comes back from state.cityName.
                            WhoTextField(
                                labelId = R.string.my_profile_details_city_title,
                                value = state.cityName,
                                singleLine = true,
                                keyboardOption = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next,
                                ),
                                onTextValueChanged = { cityName -> onEventSent(OnboardingContract.Event.UpdateCurrentCity(cityName)) },
                            )
                            // The picker is seeded from serverDateOfBirth, while the field text
                            // comes from state.dateOfBirth.
                            DatePickerView(
                                state = state,
                                serverDate = state.serverDateOfBirth,
                                onUpdateDateOfBirth = { dateOfBirth ->
                                    onEventSent(OnboardingContract.Event.SetDOB(dateOfBirth))
                                },
                            )
                            // Shows the title of state.gender. The list itself is chosen in the
                            // sheet.
                            WhoCustomTextField(
                                labelTextId = R.string.my_profile_details_gender,
                                textValue = state.gender.title,
                                onClick = {
                                    showGenderView()
                                },
                            )

                            // Appears only while the model flags the other-gender choice. Its IME
                            // action is Done because it is the last field.
                            if (state.isGenderOtherSelected) {
                                WhoTextField(
                                    labelId = R.string.my_profile_gender_other_please_specify,
                                    value = state.genderOtherText,
                                    singleLine = true,
                                    keyboardOption = KeyboardOptions(
                                        keyboardType = KeyboardType.Text,
                                        imeAction = ImeAction.Done,
                                    ),
                                    onTextValueChanged = { genderOtherText ->
                                        onEventSent(
                                            OnboardingContract.Event.SetOtherGender(
                                                genderOtherText,
                                            ),
                                        )
                                    },
                                )
                            }
                        }
                    }

                    // Second page. Each field opens the sheet with its own list, and the role
                    // field depends on shouldDisplayRoleView.
                    OnboardingPage.ProfessionalInformation -> {
                        // Same padding and spacing as the first page, so both pages line up.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Centred image and caption above the fields.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // An empty contentDescription gives screen readers no text for
                                // this image.
                                Image(
                                    painter = painterResource(
                                        AcademyIcon.educationIcon,
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(88.dp)
                                        .padding(1.dp),
                                    contentScale = ContentScale.Crop,
                                )
                                // Caption text for the professional step.
                                Text(
                                    text = stringResource(R.string.my_profile_prof_info),
                                    style = AcademyTextStyles.textStyleBodyMedium(
                                        TextAlign.Center,
                                        gray700,
                                    ),
                                )
                            }
                            // A null currentAffiliation shows no selected title.
                            WhoCustomTextFields(
                                labelTextId = R.string.my_profile_professional_affiliation,
                                currentSelectedItem = state.currentAffiliation?.title,
                                onShowBottomSheet = { onShowAffiliationList() },
                            )
                            // Opens the list behind EXPERIENCE_BOTTOM_SHEET_VIEW.
                            WhoCustomTextFields(
                                labelTextId = R.string.my_profile_professional_professional_area,
                                currentSelectedItem = state.currentExperience?.title,
                                onShowBottomSheet = { onShowExperienceList() },
                            )
                            // The role field is hidden unless the model sets
                            // shouldDisplayRoleView, so no role can be picked before then.
                            if (state.shouldDisplayRoleView) {
                                // Displays currentRole's title, if any.
                                WhoCustomTextFields(
                                    labelTextId = R.string.my_profile_professional_professional_role,
                                    currentSelectedItem = state.currentRole?.title,
                                    onShowBottomSheet = { onShowRoleList() },
                                )
                            }
                            // Education field, placed after role in display order.
                            WhoCustomTextFields(
                                labelTextId = R.string.my_profile_professional_professional_level_education,
                                currentSelectedItem = state.currentEducation?.title,
                                onShowBottomSheet = { onShowEducationList() },
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Bottom-bar button label. The caller's modifier supplies the size, background, shape and click
 * handling.
 */
@Composable
private fun OnboardingButton(
    modifier: Modifier = Modifier,
    @StringRes labelTextId: Int,
    labelColor: Color,
) {
    // Fixed 80dp slot across the full width. With the caller's 54dp button centred inside, this
    // leaves 13dp above and below.
    Box(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth(),
    ) {
        // The caller's modifier goes on this inner box only, so the pill shape and click area are
        // exactly the button, not the 80dp slot.
        Box(
            modifier = modifier.align(Alignment.Center),
            contentAlignment = Alignment.Center,
        ) {
            // Colour comes from the caller, so the enabled and disabled looks are decided by
            // getLabelTextColor.
            Text(
                text = stringResource(labelTextId),
                modifier = Modifier,
                style = AcademyTextStyles.textStyleButton(TextAlign.Center, labelColor),
            )
        }
    }
}

/**
 * Top bar with a back icon, a centred title and a more icon. Both icons are always laid out, so
 * the title stays centred whether or not actions exist.
 */
@Composable
fun OnboardingHeader(
    modifier: Modifier = Modifier,
    onBackAction: (() -> Unit)? = null,
    onMoreAction: (() -> Unit)? = null,
) {
    // 56dp tall, minus 8dp top and bottom padding, leaves 40dp for the icons.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is 40dp, and after the inner 8dp padding the clickable and drawn area is 24dp.
        Image(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .padding(0.5.dp)
                .size(40.dp)
                .padding(8.dp)
                .clickable {
                    // With no action this tap does nothing, and the icon is tinted transparent so
                    // it is not seen.
                    onBackAction?.invoke()
                }
                .rotate(getArrowLocalRotation()),
            colorFilter = ColorFilter.tint(
                color = if (onBackAction != null) blue700 else Color.Transparent,
            ),
        )
        // The only weighted child in the row, so it takes all remaining width between the two 40dp
        // icons whatever the 0.8 value is.
        Text(
            text = stringResource(R.string.onboarding_location_heading),
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.8f),
            style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Center, gray700),
        )
        // Same sizing and transparent-when-absent rule as the back icon.
        Image(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null,
            modifier = Modifier
                .padding(0.5.dp)
                .size(40.dp)
                .padding(8.dp)
                .clickable {
                    // OnboardingScreenContent never passes onMoreAction, so on the screen this
                    // icon stays invisible and inert.
                    onMoreAction?.invoke()
                }
                .rotate(getArrowLocalRotation()),
            colorFilter = ColorFilter.tint(if (onMoreAction != null) blue700 else Color.Transparent),
        )
    }
}

/**
 * Date-of-birth field that opens a date picker dialog and reports picks as formatted strings.
 */
@Suppress("LongMethod")
@Composable
private fun DatePickerView(
    state: OnboardingContract.State,
    serverDate: String = "",
    onUpdateDateOfBirth: (dateOfBirth: String) -> Unit = {},
) {
    // Remembered with no key, so it is seeded from serverDate only on first composition. Later
    // changes to serverDate do not reset it, but each pick does.
    val dateOfBirthState =
        remember {
            mutableStateOf(serverDate.serverFormatDate())
        }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Built from the remembered state so the dialog opens on the last picked or seeded date.
    val datePickerDialog =
        datePickerDialog(
            dateOfBirthState,
            onDateSelected = { selectedDate ->
                dateOfBirthState.value = selectedDate
                onUpdateDateOfBirth(selectedDate.toDateString())
            },
        )

    // The field shows state.dateOfBirth from the model, not dateOfBirthState. The text updates
    // only after the model handles SetDOB.
    WhoCustomTextField(
        labelTextId = R.string.my_profile_details_date_of_birth,
        textValue = state.dateOfBirth,
        onClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            datePickerDialog.show()
        },
    )
}

/**
 * Previews the bottom button for each state from OnboardingStateProvider. It omits the 16dp side
 * padding, and its click does nothing.
 */
@Composable
@PreviewLightDark
private fun OnboardingButtonPreview(
    @PreviewParameter(OnboardingStateProvider::class) state: OnboardingContract.State,
) {
    OnboardingButton(
        labelTextId = getLabelTextId(state.page),
        labelColor = state.getLabelTextColor(state.page),
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(
                brush = state.getBackground(state.page),
                shape = RoundedCornerShape(30.dp),
            )
            .clickable(
                enabled = state.isEnabledForPage(state.page),
            ) { },
    )
}

/**
 * With no actions passed, both header icons render transparent.
 */
@PreviewLightDark
@Composable
private fun OnboardingHeaderPreview() {
    OnboardingHeader()
}

/**
 * Shows the step row for each state from OnboardingProgressStateProvider, wrapped in the app's
 * preview provider.
 */
@PreviewLightDark
@Composable
fun OnboardingProgressPreview(
    @PreviewParameter(OnboardingProgressStateProvider::class) state: OnboardingContract.State,
) {
    WHOAcademyPreviewProvider {
        StepProgressIndicator(
            totalSteps = OnboardingPage.entries.size,
            currentStep = state.page.position,
        )
    }
}

/**
 * Draws numbered circles joined by lines. It yields totalSteps circles and totalSteps + 1 lines,
 * because a trailing line follows the last circle.
 */
@Composable
fun StepProgressIndicator(
    totalSteps: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
) {
    val completedColor = purple
    val currentColor = blue500
    val futureColor = gray410
    val stepSize = 24.dp
    // Every line segment takes this width, so with two steps the three lines use three of these
    // widths.
    val lineWidth = LocalTwentyFivePercentScreenWidth.current
    val lineHeight = 2.dp
    val shape = CircleShape
    // The offset from zero to infinity makes Compose stretch the gradient diagonally across the
    // whole drawn area, from purple to blue500.
    val completedGradient =
        Brush.linearGradient(
            colors = listOf(completedColor, currentColor),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        )
    // Two equal colours, so this gradient paints a flat blue500. It exists so every branch yields
    // a Brush.
    val currentStepGradient =
        Brush.linearGradient(
            colors = listOf(currentColor, currentColor),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        )
    // Flat gray410 for steps not reached yet and for the trailing line.
    val futureGradient =
        Brush.linearGradient(
            colors = listOf(futureColor, futureColor),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        )

    // A start arrangement with 8dp padding. The row is not centred by itself; the parent Column
    // centres it.
    Row(
        modifier = modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Steps are numbered from 1, so currentStep must use the same 1-based numbering. For
        // example, currentStep 2 of 2 marks step 1 completed and step 2 current.
        for (step in 1..totalSteps) {
            // With currentStep 0, no step is completed or current. With currentStep greater than
            // totalSteps, every step is completed.
            val isCompleted = step < currentStep
            val isCurrent = step == currentStep

            // Line leading into the step
            Spacer(
                modifier = Modifier
                    .height(lineHeight)
                    .width(lineWidth)
                    .background(
                        if (isCompleted) {
                            // The line into a completed step uses the purple-to-blue gradient.
                            completedGradient
                        } else if (isCurrent) {
                            // The line into the current step uses the same gradient as a completed
                            // one, so the coloured run reaches the current circle.
                            completedGradient
                        } else {
                            // Lines into steps not yet reached stay gray.
                            futureGradient
                        },
                    ),
            )
            // Step Circle
            Box(
                modifier = Modifier
                    .size(stepSize)
                    .background(
                        brush =
                        when {
                            // Completed circles get the gradient and a check mark instead of a
                            // number.
                            isCompleted -> completedGradient
                            // The current circle is a flat blue500 and shows its number.
                            isCurrent -> currentStepGradient
                            else -> futureGradient
                        },
                        shape = shape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                if (isCompleted) {
                    // The 20dp check sits inside the 24dp circle.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Completed",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                } else {
                    // Non-completed steps show their 1-based number in white on blue or gray.
                    Text(
                        text = "$step",
                        style = AcademyTextStyles.textStyleBodyMedium(
                            TextAlign.Center,
                            Color.White,
                        ),
                    )
                }
            }
            // Adds one gray segment after the last circle, whatever the step's state.
            if (step == totalSteps) {
                // Trailing line after the last step
                Spacer(
                    modifier = Modifier
                        .height(lineHeight)
                        .width(lineWidth)
                        .background(futureGradient),
                )
            }
        }
    }
}

/**
 * The `when` is exhaustive over OnboardingPage with no else branch, so adding a page fails to
 * compile until each helper below handles it.
 */
fun OnboardingContract.State.isEnabledForPage(page: OnboardingPage): Boolean =
    when (page) {
        // The first page's button follows hasNextButtonEnable.
        OnboardingPage.GeneralInformation -> hasNextButtonEnable
        // The second page's button follows hasSaveButtonEnable.
        OnboardingPage.ProfessionalInformation -> hasSaveButtonEnable
    }

/**
 * Button fill for the page. The same flags as isEnabledForPage decide it, so the look and
 * clickability stay in step.
 */
fun OnboardingContract.State.getBackground(page: OnboardingPage): Brush =
    when (page) {
        OnboardingPage.GeneralInformation -> {
            // First page: solid blue700 when enabled, otherwise solid blue20.
            if (hasNextButtonEnable) SolidColor(blue700) else SolidColor(blue20)
        }

        OnboardingPage.ProfessionalInformation -> {
            // The same purple-to-blue500 diagonal gradient used for completed steps in
            // StepProgressIndicator.
            val completedGradient =
                Brush.linearGradient(
                    colors = listOf(purple, blue500),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                )
            // Flat blue20, matching the disabled fill of the first page.
            val disabledGradient =
                Brush.linearGradient(
                    colors = listOf(blue20, blue20),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                )
            // The gradients are rebuilt on every call and are not cached.
            if (hasSaveButtonEnable) completedGradient else disabledGradient
        }
    }

/**
 * Label colour paired with getBackground, gray410 whenever the button is disabled.
 */
fun OnboardingContract.State.getLabelTextColor(page: OnboardingPage): Color {
    return when (page) {
        OnboardingPage.GeneralInformation -> {
            // White on blue700 when enabled.
            if (hasNextButtonEnable) Color.White else gray410
        }
        OnboardingPage.ProfessionalInformation -> {
            // The second page uses AcademyColor.main50 on the gradient when enabled.
            if (hasSaveButtonEnable) AcademyColor.main50 else gray410
        }
    }
}

/**
 * Label resource for the bottom button, general_next on the first page and
 * vle_menu_exit_complete_now on the last.
 */
fun getLabelTextId(page: OnboardingPage): Int {
    return when (page) {
        OnboardingPage.GeneralInformation -> R.string.general_next
        OnboardingPage.ProfessionalInformation -> R.string.vle_menu_exit_complete_now
    }
}

/**
 * Picks the option list for the sheet type currently held in state. It is only called from the
 * four professional sheet branches.
 */
private fun getConstantModeList(
    bottomSheetType: MutableState<OnboardingBottomSheetType>,
    onboardingContractState: OnboardingContract.State,
): List<ConstantModel> {
    // Reads the type from the same state the sheet branch matched, so each call resolves to the
    // branch's own list.
    return when (bottomSheetType.value) {
        OnboardingBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.affiliationList
        }

        OnboardingBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.experienceList
        }

        OnboardingBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.educationList
        }

        OnboardingBottomSheetType.ROLE_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.rolesList
        }

        else -> {
            // Country, gender and default sheets have no professional list, so they get an empty
            // list.
            listOf()
        }
    }
}

/**
 * Returns the title of the option currently chosen for the same sheet type, so the list can show
 * it as selected.
 */
private fun getCurrentProfessionalSelectionTitle(
    bottomSheetType: MutableState<OnboardingBottomSheetType>,
    onboardingContractState: OnboardingContract.State,
): String? {
    // Each branch mirrors getConstantModeList, so the list and its selection always come from the
    // same category.
    return when (bottomSheetType.value) {
        OnboardingBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.currentAffiliation?.title
        }

        OnboardingBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.currentExperience?.title
        }

        OnboardingBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.currentEducation?.title
        }

        OnboardingBottomSheetType.ROLE_BOTTOM_SHEET_VIEW -> {
            onboardingContractState.currentRole?.title
        }

        else -> {
            // Returns null, just as a category with nothing chosen yet does.
            null
        }
    }
}

/**
 * Looks up the device's current country and reports the outcome to the model as an Event.
 */
fun getCurrentLocationCountry(
    context: Context,
    onEventSent: (event: OnboardingContract.Event) -> Unit,
) {
    // A non-null country is sent as SetLocationSelected. A null country sends nothing, and a
    // failure sends ShowGPSSnackBar, whose snackbar is wired to launchSettings.
    checkAndGetCurrentCountry(
        context,
        onSuccess = { country ->
            country?.let { onEventSent(OnboardingContract.Event.SetLocationSelected(it)) }
        },
        onFailure = {
            onEventSent(OnboardingContract.Event.ShowGPSSnackBar)
        },
    )
}
