/*
 * Binds MyLearningOfflineViewModel into a map of ViewModel keyed by its fully qualified class
 * name. A separate module adds that same name to a string set.
 */
package org.evlazo.academy.presentation.learning.offline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyLearningOfflineViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated; only its
   * two modules are used.
   */
  private MyLearningOfflineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel")
    public abstract ViewModel binds(MyLearningOfflineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel";
    }
  }
}
