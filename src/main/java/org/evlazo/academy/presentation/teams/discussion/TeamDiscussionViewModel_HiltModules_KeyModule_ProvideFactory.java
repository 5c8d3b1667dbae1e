/*
 * Exposes the KeyModule class-name string as a Factory, sharing one stateless instance among all
 * callers.
 */
package org.evlazo.academy.presentation.teams.discussion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamDiscussionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamDiscussionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, and JVM class initialization ensures its single
    // instance is created once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null instead of passing null
    // into the set.
    return Preconditions.checkNotNullFromProvides(TeamDiscussionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamDiscussionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamDiscussionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
