/*
 * Supplies the key string from KeyModule.provide to Dagger through one shared factory instance
 * held in InstanceHolder, which the JVM creates only when create first touches it.
 */
package org.evlazo.academy.presentation.discussion.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDiscussionsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseDiscussionsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(CourseDiscussionsCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseDiscussionsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseDiscussionsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
