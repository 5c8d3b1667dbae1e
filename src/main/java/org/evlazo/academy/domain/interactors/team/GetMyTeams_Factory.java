/*
 * Creates GetMyTeams objects for Dagger from two providers, a TeamsRepository and a TeamManager.
 * get() resolves both and passes them, repository first, to newInstance, which hands them to the
 * constructor in that order.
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
public final class GetMyTeams_Factory implements Factory<GetMyTeams> {
  private final Provider<TeamsRepository> repoProvider;

  private final Provider<TeamManager> managerProvider;

  public GetMyTeams_Factory(Provider<TeamsRepository> repoProvider,
      Provider<TeamManager> managerProvider) {
    this.repoProvider = repoProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public GetMyTeams get() {
    // Java evaluates arguments left to right, so the repository provider is always asked before
    // the manager provider; a swap here would change the order in which the two bindings are
    // resolved.
    return newInstance(repoProvider.get(), managerProvider.get());
  }

  public static GetMyTeams_Factory create(javax.inject.Provider<TeamsRepository> repoProvider,
      javax.inject.Provider<TeamManager> managerProvider) {
    return new GetMyTeams_Factory(repoProvider, managerProvider);
  }

  public static GetMyTeams newInstance(TeamsRepository repo, TeamManager manager) {
    return new GetMyTeams(repo, manager);
  }
}
