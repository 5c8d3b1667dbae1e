/*
 * Creates GetOtherTeamAlreadyJoinOfThisTopic objects for Dagger: each get() takes a TeamManager
 * from the stored provider and builds the interactor with it through newInstance.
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
public final class GetOtherTeamAlreadyJoinOfThisTopic_Factory implements Factory<GetOtherTeamAlreadyJoinOfThisTopic> {
  private final Provider<TeamManager> managerProvider;

  public GetOtherTeamAlreadyJoinOfThisTopic_Factory(Provider<TeamManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetOtherTeamAlreadyJoinOfThisTopic get() {
    // The manager is looked up at each call, not cached by this factory, so any caching depends on
    // how the provider is scoped.
    return newInstance(managerProvider.get());
  }

  public static GetOtherTeamAlreadyJoinOfThisTopic_Factory create(
      javax.inject.Provider<TeamManager> managerProvider) {
    return new GetOtherTeamAlreadyJoinOfThisTopic_Factory(managerProvider);
  }

  public static GetOtherTeamAlreadyJoinOfThisTopic newInstance(TeamManager manager) {
    return new GetOtherTeamAlreadyJoinOfThisTopic(manager);
  }
}
