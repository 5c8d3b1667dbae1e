/*
 * Registers TeamsListViewModel with Hilt. BindsModule maps its fully qualified class name to the
 * instance in the ViewModel map, and KeyModule adds the same name to a string set.
 */
package org.evlazo.academy.presentation.teams.teams;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamsListViewModel_HiltModules {
  private TeamsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.teams.teams.TeamsListViewModel")
    public abstract ViewModel binds(TeamsListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.teams.teams.TeamsListViewModel";
    }
  }
}
