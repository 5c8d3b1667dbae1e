/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the null-checked class-name key, and create hands out one shared factory.
 */
package org.evlazo.academy.presentation.course.hamburger_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HamBurgerMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HamBurgerMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if KeyModule.provide ever returns null, instead of passing null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(HamBurgerMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class once, on the first call to create, so every caller
     * shares this instance without locking.
     */
    private static final HamBurgerMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HamBurgerMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
