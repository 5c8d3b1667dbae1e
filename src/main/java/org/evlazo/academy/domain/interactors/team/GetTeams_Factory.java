/*
 * Creates GetTeams objects for Dagger from two providers: each get() takes a TeamsRepository and a
 * TeamManager, in that order, and passes both to newInstance, which hands them to the constructor.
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
public final class GetTeams_Factory implements Factory<GetTeams> {
  private final Provider<TeamsRepository> repoProvider;

  private final Provider<TeamManager> managerProvider;

  public GetTeams_Factory(Provider<TeamsRepository> repoProvider,
      Provider<TeamManager> managerProvider) {
    this.repoProvider = repoProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public GetTeams get() {
    // The repository provider is always resolved before the manager provider because Java
    // evaluates method arguments from left to right.
    return newInstance(repoProvider.get(), managerProvider.get());
  }

  public static GetTeams_Factory create(javax.inject.Provider<TeamsRepository> repoProvider,
      javax.inject.Provider<TeamManager> managerProvider) {
    return new GetTeams_Factory(repoProvider, managerProvider);
  }

  // Usable without Dagger: pass a repository and a manager in the order the constructor expects.
  public static GetTeams newInstance(TeamsRepository repo, TeamManager manager) {
    return new GetTeams(repo, manager);
  }
}
