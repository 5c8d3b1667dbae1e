/*
 * Builds GetCourseProgressRanking interactors on demand from a single ProgressRepository provider
 * held for the factory's lifetime.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class GetCourseProgressRanking_Factory implements Factory<GetCourseProgressRanking> {
  private final Provider<ProgressRepository> repositoryProvider;

  public GetCourseProgressRanking_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseProgressRanking get() {
    // The repository is resolved at call time, not when the factory is made, so each interactor
    // receives whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseProgressRanking_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new GetCourseProgressRanking_Factory(repositoryProvider);
  }

  public static GetCourseProgressRanking newInstance(ProgressRepository repository) {
    return new GetCourseProgressRanking(repository);
  }
}
