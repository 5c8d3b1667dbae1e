/*
 * Creates PostWeeklyGoal interactors for Dagger, each holding the ProgressRepository returned by
 * the stored provider.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;

public final class PostWeeklyGoal_Factory implements Factory<PostWeeklyGoal> {
  private final Provider<ProgressRepository> repositoryProvider;

  public PostWeeklyGoal_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostWeeklyGoal get() {
    // The provider is read on each call, never ahead of time, and every call yields a new
    // PostWeeklyGoal.
    return newInstance(repositoryProvider.get());
  }

  public static PostWeeklyGoal_Factory create(Provider<ProgressRepository> repositoryProvider) {
    return new PostWeeklyGoal_Factory(repositoryProvider);
  }

  public static PostWeeklyGoal newInstance(ProgressRepository repository) {
    return new PostWeeklyGoal(repository);
  }
}
