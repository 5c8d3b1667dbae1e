/*
 * Tab-click handler that stores the chosen tab in a shared reference, reports it to the view
 * model, then does work for that tab. The about tab requests about data and turns the play icon
 * off, the courses tab loads resources, and the initiatives tab marks the sheet open and shows it.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation._common.data.PartnerDetailTabs

class OnTabSelected(
    private val currentScreen: Ref.ObjectRef<PartnerDetailTabs>,
    private val tabsViews: List<PartnerDetailTabs>,
    private val index: Int,
    private val viewModel: PartnerProfileViewModel,
    private val scope: CoroutineScope,
    private val modelSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // Writing through the ObjectRef lets the caller holding the same reference see the new
        // tab. An index outside tabsViews throws here, before any event is sent.
        currentScreen.element = tabsViews[index]
        viewModel.onEvent(
            PartnerProfileContract.Event.UpdateCurrentTab(
                currentTabScreen = currentScreen.element
            )
        )

        if (currentScreen.element == PartnerDetailTabs.about) {
            viewModel.onEvent(
                PartnerProfileContract.Event.RequestLearningSpaceAbout(
                    viewModel.state.org
                )
            )

            viewModel.onEvent(PartnerProfileContract.Event.UpdatePlayIconStatus(playIconStatus = false))
        }

        if (currentScreen.element == PartnerDetailTabs.courses) {
            getLearningSpaceResource(
                onEventSent = ForwardEventFromTab(viewModel),
                state = viewModel.state
            )
        }

        // The open status is sent before the sheet animates open. show runs in a new coroutine
        // because invoke cannot suspend.
        if (currentScreen.element == PartnerDetailTabs.initiatives) {
            viewModel.onEvent(
                PartnerProfileContract.Event.UpdateInitiativesSheetStatus(
                    initiativesSheetStatus = true
                )
            )
            scope.launch {
                ShowSheetAction(modelSheetState).invoke(this@launch)
            }
        }
    }

}
