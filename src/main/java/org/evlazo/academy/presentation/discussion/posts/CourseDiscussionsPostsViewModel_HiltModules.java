/*
 * Registers the discussion-posts ViewModel with Dagger. BindsModule maps it as a ViewModel under
 * its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 * The literal in StringKey and the one returned by provide() must therefore match.
 */
package org.evlazo.academy.presentation.discussion.posts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseDiscussionsPostsViewModel_HiltModules {
  private CourseDiscussionsPostsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body because Dagger takes the injected argument as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel")
    public abstract ViewModel binds(CourseDiscussionsPostsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel";
    }
  }
}
