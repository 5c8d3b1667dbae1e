/*
 * Registers HamBurgerMenuViewModel with Hilt through two Dagger modules. KeyModule adds the class
 * name to a set of strings, and BindsModule puts the ViewModel into a map of ViewModel under that
 * same string.
 */
package org.evlazo.academy.presentation.course.hamburger_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HamBurgerMenuViewModel_HiltModules {
  private HamBurgerMenuViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey in BindsModule, so the set entry and the map entry name
      // the same ViewModel.
      return "org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel")
    public abstract ViewModel binds(HamBurgerMenuViewModel vm);
  }
}
