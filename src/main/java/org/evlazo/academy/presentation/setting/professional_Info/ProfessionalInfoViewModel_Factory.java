/*
 * Creates ProfessionalInfoViewModel instances for Dagger from three providers: GetUserProfile,
 * ProfessionalInfoConstantDetails and UpdateUserProfile. The constructor only stores the
 * providers. Each get() call resolves all three at that moment and builds a new view model through
 * newInstance.
 */
package org.evlazo.academy.presentation.setting.professional_Info;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile;

public final class ProfessionalInfoViewModel_Factory implements Factory<ProfessionalInfoViewModel> {
  private final Provider<GetUserProfile> getUserProfileProvider;

  /**
   * Despite the field name, this holds a ProfessionalInfoConstantDetails provider, which the view
   * model receives as its second argument.
   */
  private final Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider;

  /**
   * Holds the UpdateUserProfile provider. The view model receives it as its third argument under
   * the name patchUserProfile.
   */
  private final Provider<UpdateUserProfile> patchUserProfileProvider;

  public ProfessionalInfoViewModel_Factory(Provider<GetUserProfile> getUserProfileProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider) {
    this.getUserProfileProvider = getUserProfileProvider;
    this.getProfessionalInfoConstantsDetailsProvider = getProfessionalInfoConstantsDetailsProvider;
    this.patchUserProfileProvider = patchUserProfileProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order:
   * profile, constants, then update.
   */
  @Override
  public ProfessionalInfoViewModel get() {
    return newInstance(getUserProfileProvider.get(), getProfessionalInfoConstantsDetailsProvider.get(), patchUserProfileProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them yet.
   */
  public static ProfessionalInfoViewModel_Factory create(
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider) {
    return new ProfessionalInfoViewModel_Factory(getUserProfileProvider, getProfessionalInfoConstantsDetailsProvider, patchUserProfileProvider);
  }

  /**
   * Arguments are positional and must follow ProfessionalInfoViewModel's constructor order:
   * profile reader, constants, profile updater.
   */
  public static ProfessionalInfoViewModel newInstance(GetUserProfile getUserProfile,
      ProfessionalInfoConstantDetails getProfessionalInfoConstantsDetails,
      UpdateUserProfile patchUserProfile) {
    return new ProfessionalInfoViewModel(getUserProfile, getProfessionalInfoConstantsDetails, patchUserProfile);
  }
}
