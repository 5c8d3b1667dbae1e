/*
 * Produces OnboardingViewModel instances from providers of GetUserProfile, UpdateUserProfile,
 * ProfessionalInfoConstantDetails and GetUserStatus. The constructor and create store these
 * providers. get reads each provider once per call and delegates to newInstance, which calls the
 * view model constructor. newInstance also serves callers that already hold all four use cases.
 */
package org.evlazo.academy.presentation.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetUserStatus;
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<UpdateUserProfile> patchUserProfileProvider;

  private final Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider;

  private final Provider<GetUserStatus> getUserStatusProvider;

  public OnboardingViewModel_Factory(Provider<GetUserProfile> getUserProfileProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider,
      Provider<GetUserStatus> getUserStatusProvider) {
    this.getUserProfileProvider = getUserProfileProvider;
    this.patchUserProfileProvider = patchUserProfileProvider;
    this.getProfessionalInfoConstantsDetailsProvider = getProfessionalInfoConstantsDetailsProvider;
    this.getUserStatusProvider = getUserStatusProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call yields a new OnboardingViewModel. The providers are read left to right, so an
    // exception from a later provider discards the values already obtained.
    return newInstance(getUserProfileProvider.get(), patchUserProfileProvider.get(), getProfessionalInfoConstantsDetailsProvider.get(), getUserStatusProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<GetUserProfile> getUserProfileProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider,
      Provider<GetUserStatus> getUserStatusProvider) {
    // Does the same as the public constructor, as a static entry point; no provider is read until
    // get.
    return new OnboardingViewModel_Factory(getUserProfileProvider, patchUserProfileProvider, getProfessionalInfoConstantsDetailsProvider, getUserStatusProvider);
  }

  public static OnboardingViewModel newInstance(GetUserProfile getUserProfile,
      UpdateUserProfile patchUserProfile,
      ProfessionalInfoConstantDetails getProfessionalInfoConstantsDetails,
      GetUserStatus getUserStatus) {
    // The argument order profile, update, constants, status mirrors the constructor. All four
    // types differ, so a mismatch fails to compile.
    return new OnboardingViewModel(getUserProfile, patchUserProfile, getProfessionalInfoConstantsDetails, getUserStatus);
  }
}
