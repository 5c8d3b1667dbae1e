/*
 * Registers LearningInterestViewModel with Hilt's view model lookup. KeyModule adds the class's
 * fully qualified name to a string set, and BindsModule puts the view model into a map under that
 * same name.
 */
package org.evlazo.academy.presentation.setting.learninginterest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearningInterestViewModel_HiltModules {
  private LearningInterestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string returned by KeyModule.provide(), or the name listed
     * in the set has no matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel")
    public abstract ViewModel binds(LearningInterestViewModel vm);
  }
}
