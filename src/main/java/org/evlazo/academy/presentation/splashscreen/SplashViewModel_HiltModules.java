/*
 * Registers SplashViewModel for Hilt view-model injection through two modules. BindsModule puts
 * the instance into a string-keyed map of ViewModel, and KeyModule adds the same key string to a
 * set.
 */
package org.evlazo.academy.presentation.splashscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match, character for character, the string that KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.splashscreen.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.splashscreen.SplashViewModel";
    }
  }
}
