/*
 * Builds PartnerProfileViewModel instances for Dagger from twelve providers: one for the
 * SavedStateHandle and eleven for interactors from the domain interactor packages. The constructor
 * and the static create only store the providers. Each get() pulls one value from every provider
 * and hands the values to newInstance, which calls the view-model constructor. Nothing is resolved
 * before get(), so a provider that fails only fails at that point. The fields, the constructor,
 * create, get and newInstance all follow the view-model constructor's parameter order, and that
 * order has to change in all of them together.
 */
package org.evlazo.academy.presentation.partner;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses;
import org.evlazo.academy.domain.interactors.GetDiscoveryTotalItemCount;
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativeFeaturedResources;
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativesSummary;
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativesSummaryDetails;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceAbout;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceResources;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceSectionDetail;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceTags;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceTagsFilterResources;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceVimeo;

public final class PartnerProfileViewModel_Factory implements Factory<PartnerProfileViewModel> {
  /**
   * Queried first on every get() call, because Java evaluates the arguments of the newInstance
   * call from left to right.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The remaining eleven providers each supply one interactor. None of them is called while the
   * factory is being built, only when get() runs.
   */
  private final Provider<GetLearningSpaceAbout> getLearningSpaceAboutProvider;

  private final Provider<GetLearningSpaceResources> getLearningSpaceResourcesProvider;

  private final Provider<GetDiscoveryTotalItemCount> getDiscoveryTotalItemCountProvider;

  private final Provider<GetDiscoverLearningCourses> getDiscoverLearningCoursesProvider;

  private final Provider<GetInitiativeFeaturedResources> getInitiativeFeaturedResourcesProvider;

  private final Provider<GetLearningSpaceVimeo> getLearningSpaceVimeoProvider;

  private final Provider<GetInitiativesSummary> getInitiativesSummaryProvider;

  private final Provider<GetInitiativesSummaryDetails> getInitiativesSummaryDetailsProvider;

  private final Provider<GetLearningSpaceSectionDetail> getLearningSpaceSectionDetailProvider;

  private final Provider<GetLearningSpaceTags> getLearningSpaceTagsProvider;

  private final Provider<GetLearningSpaceTagsFilterResources> getLearningSpaceTagsFilterResourcesProvider;

  /**
   * Assigns each provider as given, with no null check. A null provider is noticed only when get()
   * dereferences it and throws NullPointerException.
   */
  public PartnerProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLearningSpaceAbout> getLearningSpaceAboutProvider,
      Provider<GetLearningSpaceResources> getLearningSpaceResourcesProvider,
      Provider<GetDiscoveryTotalItemCount> getDiscoveryTotalItemCountProvider,
      Provider<GetDiscoverLearningCourses> getDiscoverLearningCoursesProvider,
      Provider<GetInitiativeFeaturedResources> getInitiativeFeaturedResourcesProvider,
      Provider<GetLearningSpaceVimeo> getLearningSpaceVimeoProvider,
      Provider<GetInitiativesSummary> getInitiativesSummaryProvider,
      Provider<GetInitiativesSummaryDetails> getInitiativesSummaryDetailsProvider,
      Provider<GetLearningSpaceSectionDetail> getLearningSpaceSectionDetailProvider,
      Provider<GetLearningSpaceTags> getLearningSpaceTagsProvider,
      Provider<GetLearningSpaceTagsFilterResources> getLearningSpaceTagsFilterResourcesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLearningSpaceAboutProvider = getLearningSpaceAboutProvider;
    this.getLearningSpaceResourcesProvider = getLearningSpaceResourcesProvider;
    this.getDiscoveryTotalItemCountProvider = getDiscoveryTotalItemCountProvider;
    this.getDiscoverLearningCoursesProvider = getDiscoverLearningCoursesProvider;
    this.getInitiativeFeaturedResourcesProvider = getInitiativeFeaturedResourcesProvider;
    this.getLearningSpaceVimeoProvider = getLearningSpaceVimeoProvider;
    this.getInitiativesSummaryProvider = getInitiativesSummaryProvider;
    this.getInitiativesSummaryDetailsProvider = getInitiativesSummaryDetailsProvider;
    this.getLearningSpaceSectionDetailProvider = getLearningSpaceSectionDetailProvider;
    this.getLearningSpaceTagsProvider = getLearningSpaceTagsProvider;
    this.getLearningSpaceTagsFilterResourcesProvider = getLearningSpaceTagsFilterResourcesProvider;
  }

  /**
   * Returns a new PartnerProfileViewModel on every call, because newInstance always uses new.
   * Whether the interactors inside are shared between calls depends on what each provider returns,
   * not on this class. For example, two get() calls yield two distinct view models and make twelve
   * provider.get() calls each, 24 in total.
   */
  @Override
  public PartnerProfileViewModel get() {
    // The arguments are evaluated left to right, so the SavedStateHandle provider is asked first
    // and the tags-filter provider last. If one of them throws, the providers after it are never
    // called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), getLearningSpaceAboutProvider.get(), getLearningSpaceResourcesProvider.get(), getDiscoveryTotalItemCountProvider.get(), getDiscoverLearningCoursesProvider.get(), getInitiativeFeaturedResourcesProvider.get(), getLearningSpaceVimeoProvider.get(), getInitiativesSummaryProvider.get(), getInitiativesSummaryDetailsProvider.get(), getLearningSpaceSectionDetailProvider.get(), getLearningSpaceTagsProvider.get(), getLearningSpaceTagsFilterResourcesProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching. Two calls give two separate factories
   * that wrap the same providers.
   */
  public static PartnerProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLearningSpaceAbout> getLearningSpaceAboutProvider,
      Provider<GetLearningSpaceResources> getLearningSpaceResourcesProvider,
      Provider<GetDiscoveryTotalItemCount> getDiscoveryTotalItemCountProvider,
      Provider<GetDiscoverLearningCourses> getDiscoverLearningCoursesProvider,
      Provider<GetInitiativeFeaturedResources> getInitiativeFeaturedResourcesProvider,
      Provider<GetLearningSpaceVimeo> getLearningSpaceVimeoProvider,
      Provider<GetInitiativesSummary> getInitiativesSummaryProvider,
      Provider<GetInitiativesSummaryDetails> getInitiativesSummaryDetailsProvider,
      Provider<GetLearningSpaceSectionDetail> getLearningSpaceSectionDetailProvider,
      Provider<GetLearningSpaceTags> getLearningSpaceTagsProvider,
      Provider<GetLearningSpaceTagsFilterResources> getLearningSpaceTagsFilterResourcesProvider) {
    return new PartnerProfileViewModel_Factory(savedStateHandleProvider, getLearningSpaceAboutProvider, getLearningSpaceResourcesProvider, getDiscoveryTotalItemCountProvider, getDiscoverLearningCoursesProvider, getInitiativeFeaturedResourcesProvider, getLearningSpaceVimeoProvider, getInitiativesSummaryProvider, getInitiativesSummaryDetailsProvider, getLearningSpaceSectionDetailProvider, getLearningSpaceTagsProvider, getLearningSpaceTagsFilterResourcesProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model directly and skip
   * the providers. get() also goes through here, so the view-model constructor is invoked in one
   * place only.
   */
  public static PartnerProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLearningSpaceAbout getLearningSpaceAbout,
      GetLearningSpaceResources getLearningSpaceResources,
      GetDiscoveryTotalItemCount getDiscoveryTotalItemCount,
      GetDiscoverLearningCourses getDiscoverLearningCourses,
      GetInitiativeFeaturedResources getInitiativeFeaturedResources,
      GetLearningSpaceVimeo getLearningSpaceVimeo, GetInitiativesSummary getInitiativesSummary,
      GetInitiativesSummaryDetails getInitiativesSummaryDetails,
      GetLearningSpaceSectionDetail getLearningSpaceSectionDetail,
      GetLearningSpaceTags getLearningSpaceTags,
      GetLearningSpaceTagsFilterResources getLearningSpaceTagsFilterResources) {
    // Every parameter type is distinct, so swapping two arguments in this positional call is a
    // compile error rather than a silent mix-up.
    return new PartnerProfileViewModel(savedStateHandle, getLearningSpaceAbout, getLearningSpaceResources, getDiscoveryTotalItemCount, getDiscoverLearningCourses, getInitiativeFeaturedResources, getLearningSpaceVimeo, getInitiativesSummary, getInitiativesSummaryDetails, getLearningSpaceSectionDetail, getLearningSpaceTags, getLearningSpaceTagsFilterResources);
  }
}
