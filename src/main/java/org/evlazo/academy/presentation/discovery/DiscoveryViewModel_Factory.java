/*
 * Builds DiscoveryViewModel instances by taking one object from each of six injected Provider
 * fields and passing them to the view model constructor in a fixed order. Dagger calls create once
 * with the providers, then calls get each time a view model is needed. get delegates to
 * newInstance, which callers that already hold the six collaborators can also call directly. The
 * fields never change after construction, so every get call asks the providers again, and how each
 * Provider is scoped decides whether those collaborators are shared or new.
 */
package org.evlazo.academy.presentation.discovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses;
import org.evlazo.academy.domain.interactors.GetDiscoverLearningSpace;
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceAbout;
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class DiscoveryViewModel_Factory implements Factory<DiscoveryViewModel> {
  private final Provider<GetDiscoverLearningCourses> getDiscoverLearningCoursesProvider;

  private final Provider<GetDiscoverLearningSpace> getDiscoveryLearningSpaceProvider;

  private final Provider<GetLearningSpaceAbout> getLearningSpaceAboutProvider;

  private final Provider<PostCourseEnrollment> postCourseEnrollmentProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider;

  /**
   * Holds the providers rather than their values so that each get call can ask them afresh.
   */
  public DiscoveryViewModel_Factory(
      Provider<GetDiscoverLearningCourses> getDiscoverLearningCoursesProvider,
      Provider<GetDiscoverLearningSpace> getDiscoveryLearningSpaceProvider,
      Provider<GetLearningSpaceAbout> getLearningSpaceAboutProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider) {
    this.getDiscoverLearningCoursesProvider = getDiscoverLearningCoursesProvider;
    this.getDiscoveryLearningSpaceProvider = getDiscoveryLearningSpaceProvider;
    this.getLearningSpaceAboutProvider = getLearningSpaceAboutProvider;
    this.postCourseEnrollmentProvider = postCourseEnrollmentProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getProfessionalInfoConstantsDetailsProvider = getProfessionalInfoConstantsDetailsProvider;
  }

  @Override
  public DiscoveryViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // listed, and if one throws, the later ones are never asked and no view model is built.
    return newInstance(getDiscoverLearningCoursesProvider.get(), getDiscoveryLearningSpaceProvider.get(), getLearningSpaceAboutProvider.get(), postCourseEnrollmentProvider.get(), getUserProfileProvider.get(), getProfessionalInfoConstantsDetailsProvider.get());
  }

  public static DiscoveryViewModel_Factory create(
      Provider<GetDiscoverLearningCourses> getDiscoverLearningCoursesProvider,
      Provider<GetDiscoverLearningSpace> getDiscoveryLearningSpaceProvider,
      Provider<GetLearningSpaceAbout> getLearningSpaceAboutProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<ProfessionalInfoConstantDetails> getProfessionalInfoConstantsDetailsProvider) {
    // Only stores the providers and resolves none of them, so a failing provider shows up on the
    // first get call rather than here.
    return new DiscoveryViewModel_Factory(getDiscoverLearningCoursesProvider, getDiscoveryLearningSpaceProvider, getLearningSpaceAboutProvider, postCourseEnrollmentProvider, getUserProfileProvider, getProfessionalInfoConstantsDetailsProvider);
  }

  public static DiscoveryViewModel newInstance(GetDiscoverLearningCourses getDiscoverLearningCourses,
      GetDiscoverLearningSpace getDiscoveryLearningSpace,
      GetLearningSpaceAbout getLearningSpaceAbout, PostCourseEnrollment postCourseEnrollment,
      GetUserProfile getUserProfile,
      ProfessionalInfoConstantDetails getProfessionalInfoConstantsDetails) {
    // Passes the arguments straight to the constructor in its parameter order with no null check,
    // so a null collaborator reaches the view model unchanged.
    return new DiscoveryViewModel(getDiscoverLearningCourses, getDiscoveryLearningSpace, getLearningSpaceAbout, postCourseEnrollment, getUserProfile, getProfessionalInfoConstantsDetails);
  }
}
