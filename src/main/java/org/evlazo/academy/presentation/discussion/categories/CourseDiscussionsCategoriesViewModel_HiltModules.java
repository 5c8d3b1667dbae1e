/*
 * Registers CourseDiscussionsCategoriesViewModel with Hilt's view model lookup: BindsModule places
 * the view model in a map of ViewModel bindings under its fully qualified class name, and
 * KeyModule adds the same name to a set of keys.
 */
package org.evlazo.academy.presentation.discussion.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseDiscussionsCategoriesViewModel_HiltModules {
  private CourseDiscussionsCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel")
    public abstract ViewModel binds(CourseDiscussionsCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey string character for character.
      return "org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel";
    }
  }
}
