/*
 * Creates GetCourseProgressDates interactors for Dagger, each wired to a ProgressRepository taken
 * from the stored provider at the moment of creation.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class GetCourseProgressDates_Factory implements Factory<GetCourseProgressDates> {
  private final Provider<ProgressRepository> repositoryProvider;

  public GetCourseProgressDates_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseProgressDates get() {
    // The provider is typed by the ProgressRepository interface, so the binding behind that
    // provider, not this factory, fixes which implementation the interactor receives.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseProgressDates_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new GetCourseProgressDates_Factory(repositoryProvider);
  }

  public static GetCourseProgressDates newInstance(ProgressRepository repository) {
    return new GetCourseProgressDates(repository);
  }
}
