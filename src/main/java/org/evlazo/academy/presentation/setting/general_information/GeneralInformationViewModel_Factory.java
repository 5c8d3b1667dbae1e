/*
 * Builds a GeneralInformationViewModel for Dagger from six providers of user-profile and
 * professional-info interactors. The constructor or create only stores the providers. Each get
 * call reads all six in a fixed order and passes the results to newInstance, which calls the view
 * model constructor. No instance is cached, so every get returns a new view model.
 */
package org.evlazo.academy.presentation.setting.general_information;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.professional_info_constants.GetUniquePublicNameValidation;
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails;
import org.evlazo.academy.domain.interactors.user.DeleteUserProfilePicture;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfilePic;

public final class GeneralInformationViewModel_Factory implements Factory<GeneralInformationViewModel> {
  /**
   * The six provider fields appear in the same order as the constructor parameters; get reads them
   * in that order.
   */
  private final Provider<GetUserProfile> getUserProfileProvider;

  /**
   * Holds UpdateUserProfile even though the field is named for a patch; newInstance passes it on
   * as the second constructor argument.
   */
  private final Provider<UpdateUserProfile> patchUserProfileProvider;

  private final Provider<UpdateUserProfilePic> updateUserProfilePicProvider;

  private final Provider<DeleteUserProfilePicture> deleteUserProfilePictureProvider;

  /**
   * Provides ProfessionalInfoConstantDetails under a get-prefixed field name; it becomes the fifth
   * constructor argument.
   */
  private final Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider;

  private final Provider<GetUniquePublicNameValidation> getUniquePublicNameValidationProvider;

  /**
   * Only assigns the fields. No provider is called here, so a dependency that fails to build
   * surfaces at get instead of at construction.
   */
  public GeneralInformationViewModel_Factory(Provider<GetUserProfile> getUserProfileProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider,
      Provider<UpdateUserProfilePic> updateUserProfilePicProvider,
      Provider<DeleteUserProfilePicture> deleteUserProfilePictureProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider,
      Provider<GetUniquePublicNameValidation> getUniquePublicNameValidationProvider) {
    this.getUserProfileProvider = getUserProfileProvider;
    this.patchUserProfileProvider = patchUserProfileProvider;
    this.updateUserProfilePicProvider = updateUserProfilePicProvider;
    this.deleteUserProfilePictureProvider = deleteUserProfilePictureProvider;
    this.getProfessionalInfoConstantsDetailsProvider = getProfessionalInfoConstantsDetailsProvider;
    this.getUniquePublicNameValidationProvider = getUniquePublicNameValidationProvider;
  }

  @Override
  public GeneralInformationViewModel get() {
    // Calls the providers left to right, so with scoped bindings the first one resolved is the
    // user-profile interactor; two get calls produce two distinct view models.
    return newInstance(getUserProfileProvider.get(), patchUserProfileProvider.get(), updateUserProfilePicProvider.get(), deleteUserProfilePictureProvider.get(), getProfessionalInfoConstantsDetailsProvider.get(), getUniquePublicNameValidationProvider.get());
  }

  /**
   * Static wrapper around the constructor that takes the same six providers in the same order.
   */
  public static GeneralInformationViewModel_Factory create(
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider,
      Provider<UpdateUserProfilePic> updateUserProfilePicProvider,
      Provider<DeleteUserProfilePicture> deleteUserProfilePictureProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider,
      Provider<GetUniquePublicNameValidation> getUniquePublicNameValidationProvider) {
    return new GeneralInformationViewModel_Factory(getUserProfileProvider, patchUserProfileProvider, updateUserProfilePicProvider, deleteUserProfilePictureProvider, getProfessionalInfoConstantsDetailsProvider, getUniquePublicNameValidationProvider);
  }

  /**
   * Lets a caller build the view model from six ready instances without providers; the parameter
   * order must stay aligned with the GeneralInformationViewModel constructor.
   */
  public static GeneralInformationViewModel newInstance(GetUserProfile getUserProfile,
      UpdateUserProfile patchUserProfile, UpdateUserProfilePic updateUserProfilePic,
      DeleteUserProfilePicture deleteUserProfilePicture,
      ProfessionalInfoConstantDetails getProfessionalInfoConstantsDetails,
      GetUniquePublicNameValidation getUniquePublicNameValidation) {
    return new GeneralInformationViewModel(getUserProfile, patchUserProfile, updateUserProfilePic, deleteUserProfilePicture, getProfessionalInfoConstantsDetails, getUniquePublicNameValidation);
  }
}
