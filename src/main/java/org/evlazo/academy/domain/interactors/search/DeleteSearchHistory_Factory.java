/*
 * Creates DeleteSearchHistory objects for Dagger by pulling a CourseRepository from the stored
 * provider on each get() and passing it to newInstance.
 */
package org.evlazo.academy.domain.interactors.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.repository.CourseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteSearchHistory_Factory implements Factory<DeleteSearchHistory> {
  private final Provider<CourseRepository> repoProvider;

  public DeleteSearchHistory_Factory(Provider<CourseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteSearchHistory get() {
    return newInstance(repoProvider.get());
  }

  public static DeleteSearchHistory_Factory create(
      javax.inject.Provider<CourseRepository> repoProvider) {
    return new DeleteSearchHistory_Factory(repoProvider);
  }

  // newInstance skips the provider, which lets callers build the interactor directly with any
  // CourseRepository, such as one made for a test.
  public static DeleteSearchHistory newInstance(CourseRepository repo) {
    return new DeleteSearchHistory(repo);
  }
}
