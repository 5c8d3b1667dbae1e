/*
 * Wraps KeyModule.provide() as a Dagger factory backed by one shared instance.
 */
package org.evlazo.academy.presentation.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is initialised on first access, so the JVM creates the instance exactly
    // once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The non-null check never fails here, since KeyModule returns a constant string.
    return Preconditions.checkNotNullFromProvides(ProgressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
