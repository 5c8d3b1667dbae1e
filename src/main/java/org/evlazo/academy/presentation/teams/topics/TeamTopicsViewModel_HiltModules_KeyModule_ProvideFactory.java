/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * pass the module's result through a not-null check.
 */
package org.evlazo.academy.presentation.teams.topics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamTopicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamTopicsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamTopicsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the stateless factory lazily on first access, and every create() call
   * shares that one instance.
   */
  private static final class InstanceHolder {
    private static final TeamTopicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamTopicsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
