/*
 * Creates GetUniquePublicNameValidation objects for Dagger: get() asks the stored UserRepository
 * provider for a repository and hands it to newInstance, which calls the constructor.
 */
package org.evlazo.academy.domain.interactors.professional_info_constants;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUniquePublicNameValidation_Factory implements Factory<GetUniquePublicNameValidation> {
  private final Provider<UserRepository> repoProvider;

  public GetUniquePublicNameValidation_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetUniquePublicNameValidation get() {
    // The provider is asked anew on each get(), so whether two validations share a repository
    // depends on how that binding is scoped.
    return newInstance(repoProvider.get());
  }

  public static GetUniquePublicNameValidation_Factory create(
      javax.inject.Provider<UserRepository> repoProvider) {
    return new GetUniquePublicNameValidation_Factory(repoProvider);
  }

  public static GetUniquePublicNameValidation newInstance(UserRepository repo) {
    return new GetUniquePublicNameValidation(repo);
  }
}
