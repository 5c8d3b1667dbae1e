/*
 * Exposes the KeyModule string as a Factory. One shared instance lives in InstanceHolder and is
 * created the first time create() reads it. Both get() and the static provide() go through
 * KeyModule.provide().
 */
package org.evlazo.academy.presentation.discussion.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CourseDiscussionsPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseDiscussionsPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the module returns null. Since KeyModule returns a string
  // literal, the check passes and the string is returned as is.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CourseDiscussionsPostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseDiscussionsPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseDiscussionsPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
