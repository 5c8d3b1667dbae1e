/*
 * Creates GetTeamsTopics objects for Dagger: get() asks the stored TeamsRepository provider for a
 * repository and builds the interactor with it through newInstance.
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
public final class GetTeamsTopics_Factory implements Factory<GetTeamsTopics> {
  private final Provider<TeamsRepository> repoProvider;

  public GetTeamsTopics_Factory(Provider<TeamsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTeamsTopics get() {
    return newInstance(repoProvider.get());
  }

  public static GetTeamsTopics_Factory create(javax.inject.Provider<TeamsRepository> repoProvider) {
    return new GetTeamsTopics_Factory(repoProvider);
  }

  // Calls the constructor directly, so every call returns a new interactor even when the same
  // repository is passed in.
  public static GetTeamsTopics newInstance(TeamsRepository repo) {
    return new GetTeamsTopics(repo);
  }
}
