/*
 * Creates PostSearchText objects for Dagger: get() asks the CourseRepository provider for a
 * repository and builds the interactor with it through newInstance.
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
public final class PostSearchText_Factory implements Factory<PostSearchText> {
  private final Provider<CourseRepository> repoProvider;

  public PostSearchText_Factory(Provider<CourseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSearchText get() {
    return newInstance(repoProvider.get());
  }

  // create only wraps the given provider and fetches nothing, so no repository is requested until
  // get() is first called.
  public static PostSearchText_Factory create(Provider<CourseRepository> repoProvider) {
    return new PostSearchText_Factory(repoProvider);
  }

  public static PostSearchText newInstance(CourseRepository repo) {
    return new PostSearchText(repo);
  }
}
