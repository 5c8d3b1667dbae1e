/*
 * Creates GetIsMemberOfThisTopic objects for Dagger; the only dependency is a TeamManager, fetched
 * from the stored provider on every get() and passed to newInstance.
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
public final class GetIsMemberOfThisTopic_Factory implements Factory<GetIsMemberOfThisTopic> {
  private final Provider<TeamManager> managerProvider;

  public GetIsMemberOfThisTopic_Factory(Provider<TeamManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetIsMemberOfThisTopic get() {
    return newInstance(managerProvider.get());
  }

  public static GetIsMemberOfThisTopic_Factory create(
      javax.inject.Provider<TeamManager> managerProvider) {
    return new GetIsMemberOfThisTopic_Factory(managerProvider);
  }

  // Takes the manager directly, so code outside Dagger can build the interactor with any
  // TeamManager without going through a provider.
  public static GetIsMemberOfThisTopic newInstance(TeamManager manager) {
    return new GetIsMemberOfThisTopic(manager);
  }
}
