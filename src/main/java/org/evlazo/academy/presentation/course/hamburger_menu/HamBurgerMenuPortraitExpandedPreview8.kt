package org.evlazo.academy.presentation.course.hamburger_menu

/**
 * No-op menu event handler used by the expanded portrait menu preview.
 */
internal object HamBurgerMenuPortraitExpandedPreview8 : Function1<HamBurgerMenuContract.Event, Unit> {
  /**
   * Ignores every menu event, so the preview's expanded state never changes.
   */
  override fun invoke(it: HamBurgerMenuContract.Event) {
  }
}
