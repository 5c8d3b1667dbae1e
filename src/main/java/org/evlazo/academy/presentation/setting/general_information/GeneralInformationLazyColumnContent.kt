/*
 * Supplies the content of the settings LazyColumn as an object instead of a lambda. It stores
 * every dependency when it is built, and when the list invokes it with its scope, it adds one item
 * that renders the whole general information form through GeneralInformationItemContent.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.ExperimentalTextApi
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed where LazyColumn expects its
 * content block.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalTextApi
internal class GeneralInformationLazyColumnContent(
	private val generalInfoState: GeneralInformationScreenContract.State,
	private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
	private val generalInformationBottomSheetState: ModalBottomSheetState,
	private val generalInformationViewModel: GeneralInformationViewModel,
	private val keyboardController: SoftwareKeyboardController?,
	private val focusManager: FocusManager,
	private val context: Context,
	private val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
	private val scope: CoroutineScope
): (LazyListScope) -> Unit {
	override fun invoke(lazyColumnScope: LazyListScope) {
		// One item holds the full form, so the list never splits its fields into separate items.
		// The LazyItemScope inside the item is the receiver that GeneralInformationItemContent
		// needs.
		lazyColumnScope.item {
			GeneralInformationItemContent(generalInfoState, bottomSheetType, generalInformationBottomSheetState, generalInformationViewModel, keyboardController, focusManager, context, locationPermissionLauncher, scope)
		}
	}
}
