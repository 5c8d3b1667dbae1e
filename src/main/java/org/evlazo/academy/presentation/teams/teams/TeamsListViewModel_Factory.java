/*
 * Builds TeamsListViewModel objects from three providers: the saved state, teams-by-topic lookup,
 * and the already-joined-team check for a topic. get() resolves each provider and passes the
 * results to newInstance(), which calls the constructor. create() wraps the providers into a
 * factory. The providers are final, so one factory can produce many view models with no state
 * carried over between them.
 */
package org.evlazo.academy.presentation.teams.teams;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.team.GetOtherTeamAlreadyJoinOfThisTopic;
import org.evlazo.academy.domain.interactors.team.GetTeamsByTopic;

public final class TeamsListViewModel_Factory implements Factory<TeamsListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTeamsByTopic> getTeamsByTopicProvider;

  private final Provider<GetOtherTeamAlreadyJoinOfThisTopic> getTeamAlreadyJoinOfThisTopicProvider;

  public TeamsListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTeamsByTopic> getTeamsByTopicProvider,
      Provider<GetOtherTeamAlreadyJoinOfThisTopic> getTeamAlreadyJoinOfThisTopicProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTeamsByTopicProvider = getTeamsByTopicProvider;
    this.getTeamAlreadyJoinOfThisTopicProvider = getTeamAlreadyJoinOfThisTopicProvider;
  }

  @Override
  public TeamsListViewModel get() {
    // Resolves the providers in constructor-argument order on every call. Scoping of each provider
    // decides whether instances are shared or fresh.
    return newInstance(savedStateHandleProvider.get(), getTeamsByTopicProvider.get(), getTeamAlreadyJoinOfThisTopicProvider.get());
  }

  public static TeamsListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTeamsByTopic> getTeamsByTopicProvider,
      Provider<GetOtherTeamAlreadyJoinOfThisTopic> getTeamAlreadyJoinOfThisTopicProvider) {
    return new TeamsListViewModel_Factory(savedStateHandleProvider, getTeamsByTopicProvider, getTeamAlreadyJoinOfThisTopicProvider);
  }

  /**
   * Lets callers with ready dependencies build the view model without providers.
   */
  public static TeamsListViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTeamsByTopic getTeamsByTopic,
      GetOtherTeamAlreadyJoinOfThisTopic getTeamAlreadyJoinOfThisTopic) {
    return new TeamsListViewModel(savedStateHandle, getTeamsByTopic, getTeamAlreadyJoinOfThisTopic);
  }
}
