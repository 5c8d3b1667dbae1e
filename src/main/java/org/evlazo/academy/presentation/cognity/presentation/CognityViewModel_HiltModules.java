/*
 * Registers CognityViewModel through two modules. BindsModule adds it to a map of ViewModel
 * bindings keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package org.evlazo.academy.presentation.cognity.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CognityViewModel_HiltModules {
  private CognityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.cognity.presentation.CognityViewModel")
    public abstract ViewModel binds(CognityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep this string identical to the StringKey in BindsModule so that the set entry and the map
     * key stay in step.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.cognity.presentation.CognityViewModel";
    }
  }
}
