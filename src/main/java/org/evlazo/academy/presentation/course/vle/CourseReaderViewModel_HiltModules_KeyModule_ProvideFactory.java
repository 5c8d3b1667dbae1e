/*
 * Wraps KeyModule.provide in a Dagger Factory of String. get and the static provide both return
 * the class-name key after a null check, and create returns a single shared factory.
 */
package org.evlazo.academy.presentation.course.vle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null key cannot reach the string set.
    return Preconditions.checkNotNullFromProvides(CourseReaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the JVM first initializes this holder during a call to create. Every
     * later call returns the same object.
     */
    private static final CourseReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
