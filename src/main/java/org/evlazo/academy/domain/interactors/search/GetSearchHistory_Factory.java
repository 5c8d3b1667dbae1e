/*
 * Creates GetSearchHistory objects for Dagger: each get() takes a CourseRepository from the
 * provider given at construction and passes it to newInstance.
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
public final class GetSearchHistory_Factory implements Factory<GetSearchHistory> {
  private final Provider<CourseRepository> repoProvider;

  public GetSearchHistory_Factory(Provider<CourseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSearchHistory get() {
    // The repository is resolved at call time, not when the factory is built, so the provider may
    // return a different instance on each call.
    return newInstance(repoProvider.get());
  }

  public static GetSearchHistory_Factory create(
      javax.inject.Provider<CourseRepository> repoProvider) {
    return new GetSearchHistory_Factory(repoProvider);
  }

  public static GetSearchHistory newInstance(CourseRepository repo) {
    return new GetSearchHistory(repo);
  }
}
