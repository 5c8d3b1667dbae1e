/*
 * Registers ProgressViewModel under its fully qualified class name, both as a map entry pointing
 * to the instance and as a string added to a key set.
 */
package org.evlazo.academy.presentation.progress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProgressViewModel_HiltModules {
  private ProgressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.progress.ProgressViewModel")
    public abstract ViewModel binds(ProgressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey above. If only one of them is edited, the set entry and the
      // map key no longer match.
      return "org.evlazo.academy.presentation.progress.ProgressViewModel";
    }
  }
}
