/*
 * Registers TeamTopicMembersViewModel through two Dagger modules: BindsModule maps its fully
 * qualified class name to the view model, and KeyModule adds that same name to a string set.
 */
package org.evlazo.academy.presentation.teams.members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamTopicMembersViewModel_HiltModules {
  private TeamTopicMembersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel")
    public abstract ViewModel binds(TeamTopicMembersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel";
    }
  }
}
