/*
 * Registers CourseDiscussionCommentViewModel with Hilt: BindsModule binds the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule puts that same name into a set
 * of keys.
 */
package org.evlazo.academy.presentation.discussion.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseDiscussionCommentViewModel_HiltModules {
  private CourseDiscussionCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel")
    public abstract ViewModel binds(CourseDiscussionCommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey value above.
      return "org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel";
    }
  }
}
