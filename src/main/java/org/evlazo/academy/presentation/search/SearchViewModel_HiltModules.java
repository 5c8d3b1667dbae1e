/*
 * Registers SearchViewModel with Hilt. BindsModule puts it into a ViewModel map under its
 * class-name key, and KeyModule adds that same name to a string set.
 */
package org.evlazo.academy.presentation.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same literal as the map key in BindsModule, so renaming or moving the class
      // means changing both strings together.
      return "org.evlazo.academy.presentation.search.SearchViewModel";
    }
  }
}
