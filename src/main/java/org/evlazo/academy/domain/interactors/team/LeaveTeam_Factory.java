/*
 * Creates LeaveTeam objects for Dagger from two providers: get() pulls a TeamsRepository and then
 * a TeamManager and passes both to newInstance, which forwards them to the constructor in that
 * order.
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
public final class LeaveTeam_Factory implements Factory<LeaveTeam> {
  private final Provider<TeamsRepository> repoProvider;

  private final Provider<TeamManager> managerProvider;

  public LeaveTeam_Factory(Provider<TeamsRepository> repoProvider,
      Provider<TeamManager> managerProvider) {
    this.repoProvider = repoProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LeaveTeam get() {
    // Arguments are evaluated left to right, so the repository is requested before the manager on
    // every call, and nothing is cached between calls.
    return newInstance(repoProvider.get(), managerProvider.get());
  }

  public static LeaveTeam_Factory create(javax.inject.Provider<TeamsRepository> repoProvider,
      javax.inject.Provider<TeamManager> managerProvider) {
    return new LeaveTeam_Factory(repoProvider, managerProvider);
  }

  // Takes the two dependencies directly, which lets callers build a LeaveTeam with chosen
  // instances and no providers.
  public static LeaveTeam newInstance(TeamsRepository repo, TeamManager manager) {
    return new LeaveTeam(repo, manager);
  }
}
