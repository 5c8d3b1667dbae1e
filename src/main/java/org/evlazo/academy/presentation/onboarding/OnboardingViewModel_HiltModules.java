/*
 * Binds OnboardingViewModel into a map of ViewModel under its fully qualified class name, and
 * through KeyModule adds that same name to a set of strings.
 */
package org.evlazo.academy.presentation.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Both string keys name the same class; if OnboardingViewModel is moved or renamed, update
     * them together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.onboarding.OnboardingViewModel";
    }
  }
}
