/*
 * Builds the partner profile header from view model state, the about model and a title-visibility
 * flag. It picks the title and the back-button visibility, then passes them to PartnerHeader.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.presentation.partner.composable.PartnerHeader

class PartnerHeaderContent(
    private val viewModel: PartnerProfileViewModel,
    private val learningSpaceAboutDetails: LearningSpaceAboutModel,
    private val navigator: DestinationsNavigator,
    private val titleVisibility: State<Boolean>
) {

    @Composable
    fun Content() {
        // The title is the learning space name, with null shown as empty. The selected initiative
        // text replaces it only while the initiatives sheet is open and the flag is false.
        val title = if (!viewModel.state.initiativesSheetStatus) {
            learningSpaceAboutDetails.name.orEmpty()
        } else if (titleVisibility.value && viewModel.state.initiativesSheetStatus) {
            learningSpaceAboutDetails.name.orEmpty()
        } else {
            viewModel.state.initiativesSelectedData
        }
        // With the sheet closed, the back button follows titleVisibility; with it open, the button
        // is always shown.
        val backBtnVisibility = if (!viewModel.state.initiativesSheetStatus) {
            titleVisibility.value
        } else {
            true
        }
        // remember keeps one callback per navigator across recompositions.
        val navToDiscoveryScreen = remember(navigator) {
            NavigateToDiscovery(navigator)
        }
        PartnerHeader(
            isInitiativesVisible = viewModel.state.initiativesSheetStatus,
            title = title,
            isBackVisible = backBtnVisibility,
            onBack = navToDiscoveryScreen,
        )
    }


}
