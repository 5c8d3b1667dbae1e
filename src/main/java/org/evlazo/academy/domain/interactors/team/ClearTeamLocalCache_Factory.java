/*
 * Creates ClearTeamLocalCache objects for Dagger; unlike the repository factories, its single
 * dependency is a TeamManager, which get() takes from the stored provider and passes to
 * newInstance.
 */
package org.evlazo.academy.domain.interactors.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.teams.TeamManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClearTeamLocalCache_Factory implements Factory<ClearTeamLocalCache> {
  private final Provider<TeamManager> managerProvider;

  public ClearTeamLocalCache_Factory(Provider<TeamManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ClearTeamLocalCache get() {
    // A new ClearTeamLocalCache is built on every call; whether it wraps a shared TeamManager
    // depends on that provider's scope.
    return newInstance(managerProvider.get());
  }

  public static ClearTeamLocalCache_Factory create(
      javax.inject.Provider<TeamManager> managerProvider) {
    return new ClearTeamLocalCache_Factory(managerProvider);
  }

  public static ClearTeamLocalCache newInstance(TeamManager manager) {
    return new ClearTeamLocalCache(manager);
  }
}
