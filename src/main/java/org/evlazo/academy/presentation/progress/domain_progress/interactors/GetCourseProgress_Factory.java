/*
 * Builds GetCourseProgress interactors, each constructed around a ProgressRepository obtained from
 * the stored provider.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class GetCourseProgress_Factory implements Factory<GetCourseProgress> {
  private final Provider<ProgressRepository> repositoryProvider;

  public GetCourseProgress_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseProgress get() {
    // A new interactor comes back on every call; sharing of the repository beneath it depends
    // entirely on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseProgress_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new GetCourseProgress_Factory(repositoryProvider);
  }

  public static GetCourseProgress newInstance(ProgressRepository repository) {
    return new GetCourseProgress(repository);
  }
}
