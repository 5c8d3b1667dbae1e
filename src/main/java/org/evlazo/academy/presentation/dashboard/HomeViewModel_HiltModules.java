/*
 * Registers HomeViewModel with the dependency graph through two nested modules. One adds the class
 * name to a set of keys, and the other binds the instance into a map under that same name.
 */
package org.evlazo.academy.presentation.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key in BindsModule, because the set entry and the map entry are matched
      // by this string.
      return "org.evlazo.academy.presentation.dashboard.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.dashboard.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
