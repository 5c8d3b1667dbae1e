/*
 * Creates ProfessionalInfoConstantDetails objects for Dagger: the factory keeps a UserRepository
 * provider, and each get() fetches a repository from it and passes it to newInstance.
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
public final class ProfessionalInfoConstantDetails_Factory implements Factory<ProfessionalInfoConstantDetails> {
  private final Provider<UserRepository> repoProvider;

  public ProfessionalInfoConstantDetails_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProfessionalInfoConstantDetails get() {
    // newInstance always runs the constructor, so every get() yields a new details object, even
    // when the provider hands back the same repository each time.
    return newInstance(repoProvider.get());
  }

  public static ProfessionalInfoConstantDetails_Factory create(
      javax.inject.Provider<UserRepository> repoProvider) {
    return new ProfessionalInfoConstantDetails_Factory(repoProvider);
  }

  public static ProfessionalInfoConstantDetails newInstance(UserRepository repo) {
    return new ProfessionalInfoConstantDetails(repo);
  }
}
