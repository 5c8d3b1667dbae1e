/*
 * Registers SignUpViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a string set, and BindsModule puts the view model into a map under that same
 * name.
 */
package org.evlazo.academy.presentation.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.signup.SignUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string returned by KeyModule.provide(), or the set entry has
     * no map entry.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.signup.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }
}
