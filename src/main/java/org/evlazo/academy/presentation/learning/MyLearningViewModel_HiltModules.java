/*
 * Registers MyLearningViewModel with Dagger. BindsModule places the instance in a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 * Changing either literal without the other breaks the pairing between the two.
 */
package org.evlazo.academy.presentation.learning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyLearningViewModel_HiltModules {
  private MyLearningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger needs no body here and uses the injected argument as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.learning.MyLearningViewModel")
    public abstract ViewModel binds(MyLearningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.learning.MyLearningViewModel";
    }
  }
}
