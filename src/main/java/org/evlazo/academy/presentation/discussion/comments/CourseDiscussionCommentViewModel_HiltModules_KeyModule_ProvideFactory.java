/*
 * Exposes the comment view model's key string to Dagger through a single lazily created factory in
 * InstanceHolder. Both get and the static provide return the same checked value.
 */
package org.evlazo.academy.presentation.discussion.comments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDiscussionCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseDiscussionCommentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(CourseDiscussionCommentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseDiscussionCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseDiscussionCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
