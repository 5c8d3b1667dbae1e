/*
 * Builds TeamMyTeamViewModel objects for dependency injection by holding one Provider for each of
 * its five constructor arguments. get() asks every provider for a value and hands the results to
 * newInstance(), which calls the constructor directly. create() is the static entry point that
 * wraps a set of providers into a factory. The providers are set once in the constructor and never
 * changed, so one factory can produce any number of view models. Whether those view models share a
 * dependency or each get their own depends on how the passed provider is scoped.
 */
package org.evlazo.academy.presentation.teams.my_team;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.team.ClearTeamLocalCache;
import org.evlazo.academy.domain.interactors.team.GetMyTeams;
import org.evlazo.academy.domain.interactors.team.GetTeamsTopics;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class TeamMyTeamViewModel_Factory implements Factory<TeamMyTeamViewModel> {
  /**
   * The five provider fields line up one-to-one, in order, with the TeamMyTeamViewModel
   * constructor parameters that newInstance() forwards to.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMyTeams> getMyTeamsProvider;

  private final Provider<GetTeamsTopics> getTopicsProvider;

  private final Provider<ClearTeamLocalCache> clearAllTeamsLocallyProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  public TeamMyTeamViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMyTeams> getMyTeamsProvider, Provider<GetTeamsTopics> getTopicsProvider,
      Provider<ClearTeamLocalCache> clearAllTeamsLocallyProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMyTeamsProvider = getMyTeamsProvider;
    this.getTopicsProvider = getTopicsProvider;
    this.clearAllTeamsLocallyProvider = clearAllTeamsLocallyProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  @Override
  public TeamMyTeamViewModel get() {
    // Each provider is queried once per call, in constructor-argument order. A scoped provider
    // therefore yields the same object across calls, while an unscoped one yields a fresh object
    // each time.
    return newInstance(savedStateHandleProvider.get(), getMyTeamsProvider.get(), getTopicsProvider.get(), clearAllTeamsLocallyProvider.get(), getUserProfileProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static TeamMyTeamViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMyTeams> getMyTeamsProvider, Provider<GetTeamsTopics> getTopicsProvider,
      Provider<ClearTeamLocalCache> clearAllTeamsLocallyProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    return new TeamMyTeamViewModel_Factory(savedStateHandleProvider, getMyTeamsProvider, getTopicsProvider, clearAllTeamsLocallyProvider, getUserProfileProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without
   * wrapping them in providers.
   */
  public static TeamMyTeamViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMyTeams getMyTeams, GetTeamsTopics getTopics, ClearTeamLocalCache clearAllTeamsLocally,
      GetUserProfile getUserProfile) {
    return new TeamMyTeamViewModel(savedStateHandle, getMyTeams, getTopics, clearAllTeamsLocally, getUserProfile);
  }
}
