/*
 * Creates PostCreateTeam objects for Dagger from a TeamsRepository provider and a TeamManager
 * provider. Each get() resolves both, repository first, and newInstance hands them to the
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
public final class PostCreateTeam_Factory implements Factory<PostCreateTeam> {
  private final Provider<TeamsRepository> repoProvider;

  private final Provider<TeamManager> managerProvider;

  public PostCreateTeam_Factory(Provider<TeamsRepository> repoProvider,
      Provider<TeamManager> managerProvider) {
    this.repoProvider = repoProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PostCreateTeam get() {
    // A new PostCreateTeam is built on every call; both providers are asked at call time, so the
    // factory caches nothing.
    return newInstance(repoProvider.get(), managerProvider.get());
  }

  // The argument order of create (repository provider, then manager provider) matches the
  // constructor; swapping them at a call site would not compile, because the two types differ.
  public static PostCreateTeam_Factory create(javax.inject.Provider<TeamsRepository> repoProvider,
      javax.inject.Provider<TeamManager> managerProvider) {
    return new PostCreateTeam_Factory(repoProvider, managerProvider);
  }

  public static PostCreateTeam newInstance(TeamsRepository repo, TeamManager manager) {
    return new PostCreateTeam(repo, manager);
  }
}
