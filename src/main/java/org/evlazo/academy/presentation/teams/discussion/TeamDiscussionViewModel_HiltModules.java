/*
 * Registers TeamDiscussionViewModel through two Dagger modules: BindsModule maps its fully
 * qualified class name to the view model, and KeyModule adds that same name to a set of strings.
 */
package org.evlazo.academy.presentation.teams.discussion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamDiscussionViewModel_HiltModules {
  private TeamDiscussionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel")
    public abstract ViewModel binds(TeamDiscussionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel";
    }
  }
}
