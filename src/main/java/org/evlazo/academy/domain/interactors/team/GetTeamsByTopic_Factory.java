/*
 * Creates GetTeamsByTopic objects for Dagger from a TeamsRepository provider and a TeamManager
 * provider. Each get() resolves both, repository first, and newInstance passes them to the
 * constructor in that same order.
 */
package org.evlazo.academy.domain.interactors.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.repository.TeamsRepository;
import org.evlazo.academy.presentation.teams.TeamManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTeamsByTopic_Factory implements Factory<GetTeamsByTopic> {
  private final Provider<TeamsRepository> repoProvider;

  private final Provider<TeamManager> managerProvider;

  public GetTeamsByTopic_Factory(Provider<TeamsRepository> repoProvider,
      Provider<TeamManager> managerProvider) {
    this.repoProvider = repoProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public GetTeamsByTopic get() {
    // Both providers are asked on every call, so each interactor gets whatever repository and
    // manager the bindings hand out at that moment.
    return newInstance(repoProvider.get(), managerProvider.get());
  }

  public static GetTeamsByTopic_Factory create(javax.inject.Provider<TeamsRepository> repoProvider,
      javax.inject.Provider<TeamManager> managerProvider) {
    return new GetTeamsByTopic_Factory(repoProvider, managerProvider);
  }

  // The parameter order (repository, then manager) must match the constructor's; create and the
  // constructor above take their providers in the same order.
  public static GetTeamsByTopic newInstance(TeamsRepository repo, TeamManager manager) {
    return new GetTeamsByTopic(repo, manager);
  }
}
