package org.evlazo.academy.presentation.course.hamburger_menu

import org.evlazo.academy.presentation._main.data.MainActivityContract

/**
 * No-op main activity event handler used by the expanded portrait menu preview.
 */
internal object HamBurgerMenuPortraitExpandedPreview1 : Function1<MainActivityContract.MainActivityEvents, Unit> {
  /**
   * Ignores every activity event so the preview renders without a running activity.
   */
  override fun invoke(it: MainActivityContract.MainActivityEvents) {
  }
}
