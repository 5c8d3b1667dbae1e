/*
 * Wraps the KeyModule string in a Factory. Only one instance is ever handed out: InstanceHolder
 * creates it on the first create() call, and the JVM's class-initialisation rules make that first
 * creation happen once. get() simply forwards to the static provide().
 */
package org.evlazo.academy.presentation.discussion.posts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CourseDiscussionsPostsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseDiscussionsPostsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws if KeyModule.provide() returns null. Otherwise the string passes through unchanged.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CourseDiscussionsPostsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseDiscussionsPostsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseDiscussionsPostsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
