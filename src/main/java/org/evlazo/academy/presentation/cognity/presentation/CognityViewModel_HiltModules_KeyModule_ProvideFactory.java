/*
 * Exposes the CognityViewModel key string as a Factory. create returns the one shared instance
 * held in InstanceHolder, which the JVM initialises on first use of that class. get and provide
 * both return KeyModule's string after a non-null check.
 */
package org.evlazo.academy.presentation.cognity.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CognityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CognityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CognityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CognityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CognityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
