/*
 * Builds AchievementViewModel instances for Dagger from providers of three use cases. The
 * constructor or create stores the providers. Each get call pulls one value from every provider
 * and hands them to newInstance, which calls the view model constructor in a fixed argument order.
 * Callers that already hold the three objects can call newInstance directly and skip the
 * providers.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.achievements.GetCredentialsCount;
import org.evlazo.academy.domain.interactors.achievements.GetPaginatedCredentialsList;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;

public final class AchievementViewModel_Factory implements Factory<AchievementViewModel> {
  private final Provider<GetCredentialsCount> getCredentialsCountProvider;

  private final Provider<GetPaginatedCredentialsList> getPaginatedCredentialsListProvider;

  private final Provider<GetCourseDetail> getCourseStructureProvider;

  public AchievementViewModel_Factory(
      Provider<GetCredentialsCount> getCredentialsCountProvider,
      Provider<GetPaginatedCredentialsList> getPaginatedCredentialsListProvider,
      Provider<GetCourseDetail> getCourseStructureProvider) {
    this.getCredentialsCountProvider = getCredentialsCountProvider;
    this.getPaginatedCredentialsListProvider = getPaginatedCredentialsListProvider;
    this.getCourseStructureProvider = getCourseStructureProvider;
  }

  @Override
  public AchievementViewModel get() {
    // The providers are read on every call, so each get returns a new AchievementViewModel.
    // Whether the use cases themselves are shared depends on how their providers are bound.
    return newInstance(getCredentialsCountProvider.get(), getPaginatedCredentialsListProvider.get(), getCourseStructureProvider.get());
  }

  public static AchievementViewModel_Factory create(
      Provider<GetCredentialsCount> getCredentialsCountProvider,
      Provider<GetPaginatedCredentialsList> getPaginatedCredentialsListProvider,
      Provider<GetCourseDetail> getCourseStructureProvider) {
    // Only stores the providers; nothing is fetched until get runs.
    return new AchievementViewModel_Factory(getCredentialsCountProvider, getPaginatedCredentialsListProvider, getCourseStructureProvider);
  }

  /**
   * Arguments reach the constructor by position: count, paginated list, then course detail.
   */
  public static AchievementViewModel newInstance(GetCredentialsCount getCredentialsCount,
      GetPaginatedCredentialsList getPaginatedCredentialsList, GetCourseDetail getCourseStructure) {
    return new AchievementViewModel(getCredentialsCount, getPaginatedCredentialsList, getCourseStructure);
  }
}
