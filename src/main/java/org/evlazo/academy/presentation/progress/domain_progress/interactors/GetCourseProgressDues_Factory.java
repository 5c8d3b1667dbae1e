/*
 * Produces GetCourseProgressDues interactors, resolving one ProgressRepository per get() call and
 * passing it to the interactor constructor.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class GetCourseProgressDues_Factory implements Factory<GetCourseProgressDues> {
  private final Provider<ProgressRepository> repositoryProvider;

  public GetCourseProgressDues_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseProgressDues get() {
    // Each call yields a new interactor. The repository it receives may be shared or new,
    // depending on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseProgressDues_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new GetCourseProgressDues_Factory(repositoryProvider);
  }

  public static GetCourseProgressDues newInstance(ProgressRepository repository) {
    return new GetCourseProgressDues(repository);
  }
}
