/*
 * Exposes TeamsListViewModel's key string as a stateless Factory<String>, and create() always
 * returns one shared instance.
 */
package org.evlazo.academy.presentation.teams.teams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, enforcing that a non-@Nullable @Provides method never
    // yields null.
    return Preconditions.checkNotNullFromProvides(TeamsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily and thread-safely on first access through JVM class initialization.
     */
    private static final TeamsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
