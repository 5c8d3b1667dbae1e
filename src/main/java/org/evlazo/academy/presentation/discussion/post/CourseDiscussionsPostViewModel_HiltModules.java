/*
 * Registers the discussion-post ViewModel with Dagger in two ways. BindsModule puts the instance
 * into a map of ViewModel, keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings, so the two string literals must stay identical.
 */
package org.evlazo.academy.presentation.discussion.post;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseDiscussionsPostViewModel_HiltModules {
  private CourseDiscussionsPostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * There is no body: Dagger uses the injected argument itself as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel")
    public abstract ViewModel binds(CourseDiscussionsPostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel";
    }
  }
}
