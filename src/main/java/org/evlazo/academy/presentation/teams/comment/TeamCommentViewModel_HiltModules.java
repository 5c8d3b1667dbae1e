/*
 * Registers TeamCommentViewModel for Hilt view-model injection. BindsModule adds it to a map of
 * ViewModel keyed by its class-name string, and KeyModule adds that same string to a set of keys.
 */
package org.evlazo.academy.presentation.teams.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamCommentViewModel_HiltModules {
  private TeamCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule must be identical.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel")
    public abstract ViewModel binds(TeamCommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel";
    }
  }
}
