package org.evlazo.academy.presentation.course.hamburger_menu

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the hamburger menu.
 * Maintains and updates the menu state.
 */
@HiltViewModel
class HamBurgerMenuViewModel @Inject constructor(
  savedState: SavedStateHandle
) : ViewModel() {
  /**
   * Compose state, so composables that read state recompose whenever it is replaced.
   */
  private val stateHolder = mutableStateOf(HamBurgerMenuContract.State())

  var state: HamBurgerMenuContract.State
    get() = stateHolder.value
    set(value) {
      stateHolder.value = value
    }

  /**
   * UpdateMenuState flips the current value, while SetMenuState overwrites it.
   * SetMenuItemsVisibility stores the inverse: isMenuExpanded true gives isMenuItemsVisible false.
   */
  fun onEvent(event: HamBurgerMenuContract.Event) {
    when (event) {
      is HamBurgerMenuContract.Event.UpdateMenuState ->
        state = state.copy(isMenuExpanded = !state.isMenuExpanded)
      is HamBurgerMenuContract.Event.SetMenuState ->
        state = state.copy(isMenuExpanded = event.isMenuExpanded)
      is HamBurgerMenuContract.Event.SetMenuItemsVisibility ->
        state = state.copy(isMenuItemsVisible = !event.isMenuExpanded)
      is HamBurgerMenuContract.Event.ShowForumsDisclaimerBanner ->
        showForumDisclaimerDialog()
    }
  }

  private fun showForumDisclaimerDialog() {
    // Only ever sets the flag to true; this class never resets it.
    state = state.copy(showForumsDisclaimerBanner = true)
  }
}
