/*
 * Registers AchievementViewModel with Dagger under a string key equal to its fully qualified class
 * name. One nested module puts the instance into a map of ViewModel, and the other adds the same
 * name to a set of strings.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AchievementViewModel_HiltModules {
  private AchievementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string in KeyModule.provide so that the set entry and
     * the map entry line up.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel")
    public abstract ViewModel binds(AchievementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel";
    }
  }
}
