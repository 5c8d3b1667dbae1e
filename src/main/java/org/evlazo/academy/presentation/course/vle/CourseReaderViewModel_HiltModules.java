/*
 * Registers CourseReaderViewModel with Hilt through two Dagger modules. KeyModule contributes the
 * class name to a set of strings, and BindsModule maps that name to the ViewModel.
 */
package org.evlazo.academy.presentation.course.vle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseReaderViewModel_HiltModules {
  private CourseReaderViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character, so that both
      // entries refer to the same ViewModel.
      return "org.evlazo.academy.presentation.course.vle.CourseReaderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.course.vle.CourseReaderViewModel")
    public abstract ViewModel binds(CourseReaderViewModel vm);
  }
}
