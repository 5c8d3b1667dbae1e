/*
 * Exposes the KeyModule class-name string as a Factory, backed by one shared instance since the
 * factory holds no state.
 */
package org.evlazo.academy.presentation.teams.members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamTopicMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamTopicMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Loading InstanceHolder on first use creates the single instance lazily, and JVM class
    // initialization ensures that happens only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide makes this call throw instead of letting null into the set.
    return Preconditions.checkNotNullFromProvides(TeamTopicMembersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamTopicMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamTopicMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
