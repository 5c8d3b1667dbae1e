/*
 * Creates GetMembersOfTeam objects for Dagger: get() draws a TeamsRepository from the provider
 * supplied at construction and passes it to newInstance.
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
public final class GetMembersOfTeam_Factory implements Factory<GetMembersOfTeam> {
  private final Provider<TeamsRepository> repoProvider;

  public GetMembersOfTeam_Factory(Provider<TeamsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMembersOfTeam get() {
    // Each call builds a new interactor; the repository inside it is whatever the provider returns
    // at that moment.
    return newInstance(repoProvider.get());
  }

  public static GetMembersOfTeam_Factory create(
      javax.inject.Provider<TeamsRepository> repoProvider) {
    return new GetMembersOfTeam_Factory(repoProvider);
  }

  public static GetMembersOfTeam newInstance(TeamsRepository repo) {
    return new GetMembersOfTeam(repo);
  }
}
