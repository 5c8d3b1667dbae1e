/*
 * Builds the settings screen: a routed entry composable that wires the settings and main-activity
 * view models to navigation, plus the composables and helpers that draw the profile card, the menu
 * sections and the version footer. SettingsScreen reacts to three inputs: a result returned from
 * the general-information screen, the shared network flag and the view model's logout flag. It
 * then hands a single click lambda down to SettingScreenContent. Every menu section turns a tap
 * into a SettingMenuEnum that flows back up to the when block in SettingsScreen. Logout is a round
 * trip: the view model launches an activity through the launcher, its result sets isLogOut, and an
 * effect navigates away and then clears the flag. The version helpers at the end read the
 * installed package info with an API-level branch.
 */
package org.evlazo.academy.presentation.setting

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray370
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray600
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.AboutWHOAcademyScreenDestination
import org.evlazo.academy.presentation.destinations.FeedbackScreenDestination
import org.evlazo.academy.presentation.destinations.GeneralInformationScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.LearningInterestScreenDestination
import org.evlazo.academy.presentation.destinations.ProfessionalInfoScreenDestination
import org.evlazo.academy.presentation.destinations.StartLearningScreenDestination
import org.evlazo.academy.presentation.destinations.TermsAndConditionsWebViewScreenDestination
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum
import org.evlazo.academy.presentation.setting.data.SettingMenuItem
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.registerForActivityResult
import org.evlazo.academy.util.extensions.toYear
import java.util.Date

/**
 * Navigation destination for settings. The view model defaults to a Hilt instance, but the caller
 * must pass the shared MainActivityViewModel. updateList carries results returned when the
 * general-information screen closes.
 */
@Destination
@Composable
fun SettingsScreen(
    navigator: DestinationsNavigator,
    model: SettingsViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    updateList: ResultRecipient<GeneralInformationScreenDestination, SettingNavigationResult>,
) {
    // A cancelled return does nothing. A returned value forces a profile reload only when its
    // isRefreshRequired flag is true, so edits made on the general-information screen show up here
    // without refetching on every return.
    updateList.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                if (result.value.isRefreshRequired) {
                    model.onEvent(SettingsScreenContract.Event.RequestUserProfile(forceRefresh = true))
                }
            }
        }
    }

    // Snapshot of the state shared with the main activity view model. Its network flag keys the
    // reload effect below, and the whole snapshot is also passed down for the help menu and the
    // body.
    val mainActivityState = mainActivityViewModel.hasOverlayState.value
    val hasNetworkConnection = mainActivityState.hasNetworkConnection

    // The effect restarts each time the connectivity flag changes. It forces a profile request on
    // first composition while online and on each offline-to-online change. Going from true to
    // false starts the effect but the guard skips it, so losing the network never triggers a
    // request.
    LaunchedEffect(hasNetworkConnection) {
        if (hasNetworkConnection) {
            model.onEvent(SettingsScreenContract.Event.RequestUserProfile(forceRefresh = true))
        }
    }

    /**
     * Navigate to Start Learning screen when end session was successful
     */
    LaunchedEffect(model.state.isLogOut) {
        // The guard is needed because the effect also runs on first composition and again after
        // the flag is reset to false, and neither of those runs should navigate.
        if (model.state.isLogOut) {
            // popUpTo(0) with inclusive removes every entry on the back stack, so pressing back
            // after logout cannot return to settings or any other signed-in screen.
            navigator.navigate(StartLearningScreenDestination) {
                // Clear the back stack
                popUpTo(0) { inclusive = true }
            }
            // Resetting the flag after navigating stops a later composition that reads a stale
            // true from the view model state from navigating to the start screen a second time.
            model.updateLogoutStatus(isLogOut = false)
        }
    }

    /**
     * launcher result to navigate start-learning page
     */
    val endSessionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val isLogOutSuccessFully: Boolean = result.resultCode == Activity.RESULT_OK
        // Only RESULT_OK counts as success. A cancelled or failed end-session activity passes
        // false, the logout effect's guard does not fire, and the user stays on this screen.
        model.updateLogoutStatus(isLogOutSuccessFully)
    }

    // The content only reports which menu entry was tapped. All navigation and view-model calls
    // for those taps stay in this when block, so adding a menu item means adding a branch here.
    SettingScreenContent(
        settingsViewModel = model,
        settingMenuClick = { menu ->
            when (menu) {
                // Each profile-detail entry opens its own destination with no arguments, since
                // those screens get their data on their own.
                SettingMenuEnum.GENERAL_INFORMATION -> {
                    navigator.navigate(GeneralInformationScreenDestination)
                }

                SettingMenuEnum.PROFESSIONAL_INFORMATION -> {
                    navigator.navigate(ProfessionalInfoScreenDestination)
                }

                SettingMenuEnum.LEARNING_INTERESTS -> {
                    navigator.navigate(LearningInterestScreenDestination)
                }

                // The main view model receives the home-tour event before navigation to home
                // happens, so the state that enables the tour is already sent when the home
                // destination opens.
                SettingMenuEnum.TOOLTIP_WALKTHROUGH -> {
                    mainActivityViewModel.onEvent(
                        MainActivityContract.MainActivityEvents.OpenAppFirstLaunchMainActivity(
                            isHomeTourEnabled = true
                        )
                    )
                    navigator.navigate(HomeScreenDestination)
                }

                SettingMenuEnum.TERMS_CONDITIONS -> {
                    navigator.navigate(TermsAndConditionsWebViewScreenDestination)
                }

                SettingMenuEnum.FEEDBACK -> {
                    // The feedback screen needs the user's email. If the profile has not loaded or
                    // has no email, the let block is skipped and the tap does nothing visible.
                    val userProfile = model.state.userProfile

                    // FeedbackScreenDestination takes positional arguments: the email, two empty
                    // strings and the fixed source tag SETTING_SCREEN that marks where feedback
                    // was started.
                    userProfile?.email?.let { userEmail ->
                        navigator.navigate(
                            FeedbackScreenDestination(
                                userEmail,
                                "",
                                "",
                                "SETTING_SCREEN",
                            )
                        )
                    }
                }

                SettingMenuEnum.ABOUT_THE_WHO_ACADEMY -> {
                    navigator.navigate(AboutWHOAcademyScreenDestination)
                }

                // Logout is handed to the view model together with the launcher. The outcome comes
                // back through the launcher callback above, which sets isLogOut and so drives the
                // navigation effect.
                SettingMenuEnum.LOGOUT -> {
                    model.logOut(endSessionLauncher)
                }

                else -> {}
            }
        },
        navigator = navigator,
        mainActivityState = mainActivityState,
        overlayEvent = { event ->
            mainActivityViewModel.onEvent(event)
        }
    )
}

/**
 * Reads the profile, picture and loading flags from the settings view model state. It derives the
 * name and role text shown on the profile card, creates the remembered scroll, scaffold and
 * bottom-sheet state, and passes all of it to SettingScreenContentBody.
 */
@Composable
fun SettingScreenContent(
    settingsViewModel: SettingsViewModel,
    settingMenuClick: (SettingMenuEnum) -> Unit,
    navigator: DestinationsNavigator,
    mainActivityState: MainActivityContract.MainActivityState,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) {
    val picture = settingsViewModel.state.picture
    val isPictureLoading = settingsViewModel.state.isPictureLoading
    val isUserLoading = settingsViewModel.state.isUserLoading
    // The role defaults to the experience title, or an empty string when the profile or its
    // experience is missing, so the card never receives null text.
    var role = settingsViewModel.state.userProfile?.experience?.title ?: ""
    val firstName = settingsViewModel.state.userProfile?.firstName ?: ""
    // When the view model says the experience id calls for it, the role title replaces the
    // experience title. The !! relies on userProfile being non-null, which holds whenever the
    // chain found an id.
    settingsViewModel.state.userProfile?.experience?.id?.let {
        if (settingsViewModel.shouldDisplayRoleBasedOnId(it)) {
            role = settingsViewModel.state.userProfile!!.role.title
        }
    }

    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val lazyListState = rememberLazyListState()
    // derivedStateOf keeps the header flag from causing recomposition on every scroll offset
    // change. Dependents recompose only when the Boolean result of shouldAnimateHeader actually
    // flips.
    val shadowVisibility = remember { derivedStateOf { shouldAnimateHeader(lazyListState) } }
    // The sheet starts hidden, and skipHalfExpanded makes it move straight between hidden and
    // fully expanded with no half-open stop.
    val settingBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    val coroutineScope = rememberCoroutineScope()

    // Two nested Scaffolds share one scaffoldState and the same blue background. The inner one is
    // padded by the outer one's innerPadding, and its own contentPadding is forwarded to the body.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        scaffoldState = scaffoldState,
    ) { innerPadding ->
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(blue05),
            scaffoldState = scaffoldState,
        ) { contentPadding ->
            SettingScreenContentBody(
                mainActivityState = mainActivityState,
                settingBottomSheetState = settingBottomSheetState,
                navigator = navigator,
                coroutineScope = coroutineScope,
                settingMenuClick = settingMenuClick,
                lazyListState = lazyListState,
                shadowVisibility = shadowVisibility,
                profilePicture = picture,
                isPictureLoading = isPictureLoading,
                isUserLoading = isUserLoading,
                firstName = firstName,
                role = role,
                paddingValues = contentPadding
            )
        }
    }
}

@Composable
internal fun VersionNameScreen() {
    val year = Date().toYear()
    val context = LocalContext.current
    val versionName = getVersionName(context)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // Version name
        versionName?.let {
            Text(
                text = stringResource(R.string.user_profile_version_name, it),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleBodySmall(
                    textAlign = TextAlign.Center,
                    color = gray700
                )
            )
        }

        // Copyrights
        val annotatedText = buildAnnotatedString {
            append("© ")
            append(year)
            append(" ")
            append(stringResource(R.string.landing_page_footer_who_academy))
            append(". ")
            append(stringResource(R.string.user_profile_all_rights_reserved_text))
        }
        Text(
            annotatedText,
            modifier = Modifier.fillMaxWidth(),
            style = AcademyTextStyles.textStyleBodySmall(
                textAlign = TextAlign.Center,
                color = gray410
            )
        )
    }
}

/**
 * The "my details" section: an uppercase header over a fixed list of three profile entries, each
 * shown with a trailing arrow because each one opens another screen.
 */
@Composable
internal fun MyDetailMenuListScreen(settingMenuClick: (SettingMenuEnum) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderText(stringId = R.string.my_profile_my_details)

        val menuList = listOf(
            SettingMenuItem.GeneralInformationItem,
            SettingMenuItem.ProfessionalInformationItem,
            SettingMenuItem.LearningInterestsItem
        )

        SettingMenuList(menuList, isShowArrow = true, settingMenuClick = settingMenuClick)
    }
}

@Composable
internal fun HelpMenuListScreen(
    mainActivityState: MainActivityContract.MainActivityState,
    settingMenuClick: (SettingMenuEnum) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The walkthrough entry appears only when the shared state enables it. For example, with
        // the flag on the section shows three items (walkthrough, terms, feedback), and with it
        // off it shows only terms and feedback.
        val menuList = if (mainActivityState.isWalkThroughEnabled)
            listOf(
                SettingMenuItem.TooltipWalkthroughItem,
                SettingMenuItem.TermsConditionsItem,
                SettingMenuItem.FeedbackItem
            ) else listOf(
            SettingMenuItem.TermsConditionsItem,
            SettingMenuItem.FeedbackItem
        )
        HeaderText(stringId = R.string.my_profile_help)
        SettingMenuList(menuList, settingMenuClick = settingMenuClick)
    }
}

/**
 * The "more" section: a header over the about entry and the logout entry, shown in that order and
 * without arrows.
 */
@Composable
internal fun MoreListScreen(
    settingMenuClick: (SettingMenuEnum) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val menuList = listOf(
            SettingMenuItem.AboutTheWhoAcademyItem,
            SettingMenuItem.LogOutItem,
        )

        HeaderText(stringId = R.string.my_profile_more)
        SettingMenuList(menuList, settingMenuClick = settingMenuClick)
    }
}

/**
 * Draws the items in list order on a white background. Each tap reports the item's actionType, so
 * the enum mapped in SettingsScreen decides what happens, not the item's position in the list.
 */
@Composable
private  fun SettingMenuList(menuItems: List<SettingMenuItem>, isShowArrow:Boolean = false,  settingMenuClick: (SettingMenuEnum) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        menuItems.forEach { item ->
            MenuListItem(item.iconId, item.menuItemId, isShowArrow, onClick = { settingMenuClick(item.actionType) })
        }
    }
}

/**
 * App bar with a back button and a one-line title that is cut with an ellipsis. When
 * shadowVisibility is true it is blue with no elevation. When false it turns white and rises to
 * 5dp elevation.
 */
@Composable
fun SettingsTopBar(shadowVisibility: Boolean, title: String, onBackPressed: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        color = if (shadowVisibility) blue05 else Color.White,
        elevation = if (shadowVisibility) 0.dp else 5.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp, bottom = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Image(
                painterResource(AcademyIcon.arrowBack),
                contentDescription = stringResource(R.string.general_back),
                modifier = Modifier
                    .customRippleEffect(onClick = { onBackPressed() })
                    .padding(8.dp)
            )
            Text(
                text = title,
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AcademyTextStyles.textStyleSubTitleRegular(
                    color = gray700,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}

@Preview
@Composable
fun SettingsTopBarPreview() {
    // Preview with a random title from the fake repository, so each render may show different
    // text.
    SettingsTopBar(shadowVisibility = true, FakeRepository.getRandomTitle(), onBackPressed = {})
}

/**
 * Profile card that shows the user picture next to the first name and role. The picture and the
 * text have separate loading flags, so either one can show a placeholder while the other is
 * already loaded.
 */
@Composable
internal fun ProfileImageScreen(
    profilePicture: String,
    isPictureLoading: Boolean,
    isUserLoading: Boolean,
    firstName: String,
    role: String,
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .background(Color.White, shape = RoundedCornerShape(8.dp))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            UserPicture(
                picPath = profilePicture,
                isLoading = isPictureLoading,
                size = 70.dp
            )
            // While the user is loading, two shimmering placeholder texts, one long and one short,
            // stand in for the name and role so the card keeps roughly its final height.
            if (isUserLoading) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.dev_long_shimmer_text),
                        modifier = Modifier
                            .placeholder(
                                visible = true,
                                color = Color(0xFFF4F6FA),
                                shape = CircleShape,
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color(0xFFE3E9F3),
                                )
                            )
                            .height(16.dp),
                        style = AcademyTextStyles.textStyleBodyLargeText(
                            textAlign = TextAlign.Start,
                            color = gray700,
                        )
                    )

                    // A Spacer with 4dp padding on every side takes 8dp of height in the column,
                    // which is the gap between the two lines.
                    Spacer(modifier = Modifier.padding(4.dp))

                    Text(
                        text = stringResource(id = R.string.dev_short_shimmer_text),
                        modifier = Modifier
                            .placeholder(
                                visible = true,
                                color = Color(0xFFF4F6FA),
                                shape = CircleShape,
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color(0xFFE3E9F3),
                                )
                            )
                            .height(16.dp),
                        style = AcademyTextStyles.textStyleLabelLarge(
                            color = gray410,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = firstName,
                        style = AcademyTextStyles.textStyleBodyLargeText(
                            textAlign = TextAlign.Start,
                            color = gray700,
                        )
                    )

                    // The same 8dp gap is used as in the loading branch, so the card does not
                    // shift when the real name and role replace the placeholders.
                    Spacer(modifier = Modifier.padding(4.dp))

                    Text(
                        text = role,
                        style = AcademyTextStyles.textStyleLabelLarge(
                            color = gray410,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
    }
}

@Composable
private fun HeaderText(@StringRes stringId: Int) {
    // The header text is uppercased at runtime, so the string resources can stay in normal case.
    Text(
        text = stringResource(stringId).uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        style = AcademyTextStyles.textStyleLabelMedium(
            color = gray370,
            textAlign = TextAlign.Start,
            letterSpacing = 1.25.sp
        )
    )
}

/**
 * One tappable menu row: a tinted icon, a title and an optional arrow. The ripple and the click
 * are on the outer Box, so the whole row width reacts to a tap.
 */
@Composable
private fun MenuListItem(
    @DrawableRes drawableId: Int,
    @StringRes titleId: Int,
    isShowArrow: Boolean = false,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .background(Color.White)
            .customRippleEffect(onClick = { onClick() }),
        contentAlignment = Alignment.TopStart
    )
    {
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Image(
                painter = painterResource(drawableId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(gray600)
            )

            // weight(1f) makes the title fill the space left in the row, which pushes the optional
            // arrow to the end edge. The vertical padding sets the row's height.
            Text(
                text = stringResource(titleId),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp), // padding on the text increases the item height
                style = AcademyTextStyles.textStyleBodyRegular(
                    TextAlign.Start,
                    gray700
                )
            )

            if (isShowArrow) {
                Image(painter = painterResource(R.drawable.ic_next), contentDescription = null)
            }
        }
    }
}

/**
 * Returns the versionName of the running app's own package, which may be null. The version footer
 * skips its version line in that case.
 */
fun getVersionName(context: Context): String? {
    return context.packageManager.getPackageInfoCompat(context.packageName, 0).versionName
}

/**
 * From API 33 (TIRAMISU) the call uses the PackageInfoFlags overload, with the Int flags widened
 * to Long. Older releases call the deprecated Int overload, which is suppressed here.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }

@Preview
@Composable
fun SettingsScreenPreview() {
    // Preview of a single menu row for the general-information item with its arrow shown and a
    // click that does nothing.
    MenuListItem(
        SettingMenuItem.GeneralInformationItem.iconId,
        SettingMenuItem.GeneralInformationItem.menuItemId,
        isShowArrow = true,
        onClick = {})
}
