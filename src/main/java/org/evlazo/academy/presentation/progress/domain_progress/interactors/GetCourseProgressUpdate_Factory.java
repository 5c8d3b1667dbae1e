/*
 * Creates GetCourseProgressUpdate interactors for Dagger, wiring each to a ProgressRepository
 * drawn from the stored provider.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class GetCourseProgressUpdate_Factory implements Factory<GetCourseProgressUpdate> {
  private final Provider<ProgressRepository> repositoryProvider;

  public GetCourseProgressUpdate_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseProgressUpdate get() {
    // The provider is typed by the ProgressRepository interface, so the binding behind it, not
    // this factory, decides which implementation the interactor receives.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseProgressUpdate_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new GetCourseProgressUpdate_Factory(repositoryProvider);
  }

  public static GetCourseProgressUpdate newInstance(ProgressRepository repository) {
    return new GetCourseProgressUpdate(repository);
  }
}
