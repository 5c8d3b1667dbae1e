/*
 * Supplies the view model key string from KeyModule to Dagger as a Factory of String, and
 * checkNotNullFromProvides rejects a null result.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AchievementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AchievementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single stateless instance until create first runs, and
   * JVM class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AchievementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
