/*
 * Exposes KeyModule's view model key as a Dagger Factory of String, with one shared instance
 * returned by create.
 */
package org.evlazo.academy.presentation.learning.offline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLearningOfflineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyLearningOfflineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if provide ever returns null, so consumers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(MyLearningOfflineViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyLearningOfflineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLearningOfflineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
