/*
 * Registers SettingsViewModel with Hilt through two Dagger modules. BindsModule puts the instance
 * into a map of ViewModel keyed by the class name, and KeyModule adds the same name to a set of
 * strings. The two literals must stay identical so that the set entry and the map key name the
 * same view model.
 */
package org.evlazo.academy.presentation.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.setting.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes only the name to the set, not the view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.setting.SettingsViewModel";
    }
  }
}
