/*
 * Registers TeamDetailViewModel with Hilt. BindsModule adds it to the ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package org.evlazo.academy.presentation.teams.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamDetailViewModel_HiltModules {
  private TeamDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.teams.team.TeamDetailViewModel")
    public abstract ViewModel binds(TeamDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.teams.team.TeamDetailViewModel";
    }
  }
}
