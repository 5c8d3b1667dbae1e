/*
 * Registers TeamTopicsViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a map of ViewModel, keyed by its class name. KeyModule adds that same class name to a
 * set of strings.
 */
package org.evlazo.academy.presentation.teams.topics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamTopicsViewModel_HiltModules {
  private TeamTopicsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel")
    public abstract ViewModel binds(TeamTopicsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds, because both entries name the same view
      // model.
      return "org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel";
    }
  }
}
