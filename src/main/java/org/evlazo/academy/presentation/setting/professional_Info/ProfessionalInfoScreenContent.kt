/*
 * Renders the professional info screen as a composable function object: a top bar and a white lazy
 * list stacked in a Column, with a loading overlay and a save button layered over them inside a
 * Box. The caller passes in and owns all the state: screen state, list scroll state, the shadow
 * flag, the sheet type and the bottom-sheet state.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.CoroutineScope

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.setting.professional_Info.composable.ProfessionalInfoSaveButton

/**
 * Both professionalInfoState and professionalInfoContract are State values; the loading and save
 * flags are read from the first, while the list content receives the second.
 */
class ProfessionalInfoScreenContent(
    private val padding: PaddingValues,
    private val professionalInfoState: ProfessionalInfoContract.State,
    private val navigator: DestinationsNavigator,
    private val lazyListState: LazyListState,
    private val shadowVisibility: State<Boolean>,
    private val professionalInfoViewModel: ProfessionalInfoViewModel,
    private val professionalInfoContract: ProfessionalInfoContract.State,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    private val professionalBottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = blue05)
            .padding(padding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(blue05),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The shadow flag's value is read here, so this content recomposes whenever that flag
            // changes.
            ProfessionalInfoTopBar(
                shadowVisibility.value,
                stringResource(R.string.my_profile_prof_info),
                remember<() -> Unit>(navigator) { { navigator.popBackStack() } },
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A fresh content object is built on each composition and then applied to this
                // LazyListScope, handing it the view model, scope, sheet type and sheet state.
                ProfessionalInfoLazyColumnContent(
                    professionalInfoViewModel,
                    professionalInfoContract,
                    coroutineScope,
                    bottomSheetType,
                    professionalBottomSheetState,
                )(this)
            }
        }

        // Emitted after the Column, so inside the Box it is drawn on top of the list while loading
        // is true.
        if (professionalInfoState.isLoading) {
            LoadingScreen()
        }

        // Shown only when isChangeAvailable is true; drawn last, it sits above everything else,
        // pinned to the bottom centre, and runs an action built from the view model.
        if (professionalInfoState.isChangeAvailable) {
            ProfessionalInfoSaveButton(
                R.string.general_save,
                Modifier.align(Alignment.BottomCenter),
                true,
                updateProfileAction(professionalInfoViewModel),
            )
        }
    }
}
