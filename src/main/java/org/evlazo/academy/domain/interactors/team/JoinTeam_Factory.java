/*
 * Creates JoinTeam objects for Dagger. The factory holds a TeamsRepository provider and a
 * TeamManager provider; get() resolves both, repository first, and newInstance passes them to the
 * constructor in the same order.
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
public final class JoinTeam_Factory implements Factory<JoinTeam> {
  private final Provider<TeamsRepository> repoProvider;

  private final Provider<TeamManager> managerProvider;

  public JoinTeam_Factory(Provider<TeamsRepository> repoProvider,
      Provider<TeamManager> managerProvider) {
    this.repoProvider = repoProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public JoinTeam get() {
    // Each call builds a new JoinTeam; whether the repository and manager inside it are shared
    // depends on how their bindings are scoped.
    return newInstance(repoProvider.get(), managerProvider.get());
  }

  public static JoinTeam_Factory create(javax.inject.Provider<TeamsRepository> repoProvider,
      javax.inject.Provider<TeamManager> managerProvider) {
    return new JoinTeam_Factory(repoProvider, managerProvider);
  }

  public static JoinTeam newInstance(TeamsRepository repo, TeamManager manager) {
    return new JoinTeam(repo, manager);
  }
}
