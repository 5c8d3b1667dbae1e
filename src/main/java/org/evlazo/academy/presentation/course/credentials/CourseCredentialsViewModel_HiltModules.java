/*
 * Registers CourseCredentialsViewModel with Hilt through two Dagger modules keyed by the same
 * fully qualified class-name string. BindsModule puts the view model into a ViewModel map under
 * that key, and KeyModule adds the key to a set of strings. Both literals must stay identical, or
 * the key set and the map entry stop matching.
 */
package org.evlazo.academy.presentation.course.credentials;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseCredentialsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the two modules only.
   */
  private CourseCredentialsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel")
    public abstract ViewModel binds(CourseCredentialsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value on binds() exactly.
      return "org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel";
    }
  }
}
