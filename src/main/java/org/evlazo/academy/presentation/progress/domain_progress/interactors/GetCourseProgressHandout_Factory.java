/*
 * Creates GetCourseProgressHandout interactors for Dagger, giving each one the ProgressRepository
 * supplied by the stored provider.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class GetCourseProgressHandout_Factory implements Factory<GetCourseProgressHandout> {
  private final Provider<ProgressRepository> repositoryProvider;

  public GetCourseProgressHandout_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseProgressHandout get() {
    // Nothing is cached here; the provider is asked for a repository on every call, and the
    // interactor is always newly constructed around it.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseProgressHandout_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new GetCourseProgressHandout_Factory(repositoryProvider);
  }

  public static GetCourseProgressHandout newInstance(ProgressRepository repository) {
    return new GetCourseProgressHandout(repository);
  }
}
