/*
 * Supplies KeyModule's view model key string to Dagger as a Factory<String>, sharing one stateless
 * instance.
 */
package org.evlazo.academy.presentation.course.credentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseCredentialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseCredentialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // With no fields, one instance suffices. InstanceHolder creates it lazily on first use of
    // create(), through the JVM's class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null return from provide() fail here instead of
    // propagating.
    return Preconditions.checkNotNullFromProvides(CourseCredentialsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseCredentialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCredentialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
