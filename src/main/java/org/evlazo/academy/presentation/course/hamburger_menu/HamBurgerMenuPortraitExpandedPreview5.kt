package org.evlazo.academy.presentation.course.hamburger_menu

/**
 * No-op click handler used by the expanded portrait menu preview.
 */
internal object HamBurgerMenuPortraitExpandedPreview5 : Function0<Unit> {
  /**
   * Does nothing on click, so the preview can render without navigation.
   */
  override fun invoke() {
  }
}
