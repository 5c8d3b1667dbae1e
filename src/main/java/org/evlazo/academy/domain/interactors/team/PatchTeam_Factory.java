/*
 * Creates PatchTeam objects for Dagger: each get() takes a TeamsRepository from the provider
 * passed in at construction and builds the interactor through newInstance.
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
public final class PatchTeam_Factory implements Factory<PatchTeam> {
  private final Provider<TeamsRepository> repoProvider;

  public PatchTeam_Factory(Provider<TeamsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PatchTeam get() {
    return newInstance(repoProvider.get());
  }

  // Only wraps the provider; no repository is requested until get() runs.
  public static PatchTeam_Factory create(javax.inject.Provider<TeamsRepository> repoProvider) {
    return new PatchTeam_Factory(repoProvider);
  }

  public static PatchTeam newInstance(TeamsRepository repo) {
    return new PatchTeam(repo);
  }
}
