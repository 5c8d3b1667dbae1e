/*
 * Creates DeleteTeam objects for Dagger: each get() obtains a TeamsRepository from the provider
 * held since construction and builds the interactor through newInstance.
 */
package org.evlazo.academy.domain.interactors.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.repository.TeamsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteTeam_Factory implements Factory<DeleteTeam> {
  private final Provider<TeamsRepository> repoProvider;

  public DeleteTeam_Factory(Provider<TeamsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteTeam get() {
    return newInstance(repoProvider.get());
  }

  public static DeleteTeam_Factory create(javax.inject.Provider<TeamsRepository> repoProvider) {
    return new DeleteTeam_Factory(repoProvider);
  }

  // Builds the interactor straight from a repository with no provider involved, which is the same
  // path get() takes after resolving the provider.
  public static DeleteTeam newInstance(TeamsRepository repo) {
    return new DeleteTeam(repo);
  }
}
