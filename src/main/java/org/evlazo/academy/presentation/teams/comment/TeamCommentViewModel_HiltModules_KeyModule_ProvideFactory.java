/*
 * Exposes the key string from TeamCommentViewModel_HiltModules.KeyModule as a single shared
 * Factory.
 */
package org.evlazo.academy.presentation.teams.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if provide returns null, but provide returns a string literal
   * here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamCommentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance when it is first used, and class initialization
   * ensures that happens once.
   */
  private static final class InstanceHolder {
    private static final TeamCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
