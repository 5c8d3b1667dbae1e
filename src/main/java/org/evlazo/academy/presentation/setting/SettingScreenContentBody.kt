/*
 * Builds the settings screen: a bottom-sheet wrapper whose sheet shows the logout content and
 * whose body is a column holding a top bar above a lazy list of profile and menu sections. Every
 * menu choice leaves through settingMenuClick, either directly or through wrappers. The same
 * ModalBottomSheetState and CoroutineScope go to the logout sheet content, the more-list click
 * handler and OnBackStack, so all three work on one sheet instance. Scroll position lives in the
 * caller's LazyListState.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.CoroutineScope


import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContent
import org.evlazo.academy.core.designsystem.compoment.OnBackStack
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum

/**
 * Holds no state of its own besides the remembered back lambda; everything it shows or changes is
 * passed in by the caller.
 */
@Composable
internal fun SettingScreenContentBody(
    mainActivityState: MainActivityContract.MainActivityState,
    settingBottomSheetState: ModalBottomSheetState,
    navigator: DestinationsNavigator,
    coroutineScope: CoroutineScope,
    settingMenuClick: (SettingMenuEnum) -> Unit,
    lazyListState: LazyListState,
    shadowVisibility: State<Boolean>,
    profilePicture: String,
    isPictureLoading: Boolean,
    isUserLoading: Boolean,
    firstName: String,
    role: String,
    paddingValues: PaddingValues
) {
    // The network flag comes from the activity state, so the wrapper reflects connectivity for the
    // whole screen.
    ExploreBottomSheetContent(
        isNetworkConnection = mainActivityState.hasNetworkConnection,
        sheetState = settingBottomSheetState,
        isBottomSheetContent = true,
        bottomSheetContent = { LogoutSheetContent(
            coroutineScope = coroutineScope,
            settingBottomSheetState = settingBottomSheetState,
            settingMenuClick = settingMenuClick
        )() },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(blue05),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Reading shadowVisibility.value here subscribes this column to the State, so it
                // recomposes whenever the flag flips.
                SettingsTopBar(
                    shadowVisibility = shadowVisibility.value,
                    title = stringResource(id = R.string.general_menu_settings),
                    onBackPressed = remember(navigator) { { navigator.navigateUp() } }
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    item {
                        // The trailing lambda supplies role lazily; the built item is invoked with
                        // the LazyItemScope receiver.
                        ProfileImageItem(profilePicture, isPictureLoading, isUserLoading, firstName) { role }(this)
                    }
                    item {
                        DetailMenuItem(settingMenuClick)(this)
                    }
                    item {
                        HelpMenuItem(mainActivityState, settingMenuClick)(this)
                    }
                    item {
                        // Unlike the items above, this one gets a handler that also holds the
                        // scope and sheet state rather than the raw callback.
                        MoreListScreen(
                            settingMenuClick = SettingMenuClickHandler(
                                coroutineScope = coroutineScope,
                                settingMenuClick = settingMenuClick,
                                settingBottomSheetState = settingBottomSheetState
                            )
                        )
                    }
                    // lambda1 is passed as this item's content.
                    item(content = lambda1)
                    // spacedBy only adds gaps between items, so this spacer gives 16dp of gap plus
                    // 16dp of height, 32dp after the last section.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    )
    // Receives the same sheet state and navigator used above.
    OnBackStack(
        bottomSheetState = settingBottomSheetState,
        navigator = navigator
    )
}
