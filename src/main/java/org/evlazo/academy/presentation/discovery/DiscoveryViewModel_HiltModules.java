/*
 * Registers DiscoveryViewModel with Hilt: BindsModule adds it to a ViewModel map keyed by its
 * class name, and KeyModule adds that same name to a set of keys.
 */
package org.evlazo.academy.presentation.discovery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscoveryViewModel_HiltModules {
  private DiscoveryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.discovery.DiscoveryViewModel")
    public abstract ViewModel binds(DiscoveryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey string above so the set entry names the map entry.
      return "org.evlazo.academy.presentation.discovery.DiscoveryViewModel";
    }
  }
}
