/*
 * Builds TeamTopicMembersViewModel instances from a SavedStateHandle provider and a
 * GetMembersOfTeam provider. Both are resolved only when get is called and are passed through
 * newInstance to the view model constructor.
 */
package org.evlazo.academy.presentation.teams.members;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.team.GetMembersOfTeam;

public final class TeamTopicMembersViewModel_Factory implements Factory<TeamTopicMembersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMembersOfTeam> getMembersOfTeamProvider;

  public TeamTopicMembersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMembersOfTeam> getMembersOfTeamProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMembersOfTeamProvider = getMembersOfTeamProvider;
  }

  @Override
  public TeamTopicMembersViewModel get() {
    // The SavedStateHandle provider is asked before the GetMembersOfTeam provider, matching the
    // order of newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), getMembersOfTeamProvider.get());
  }

  public static TeamTopicMembersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMembersOfTeam> getMembersOfTeamProvider) {
    // create and the public constructor can be used interchangeably; both only store the two
    // providers.
    return new TeamTopicMembersViewModel_Factory(savedStateHandleProvider, getMembersOfTeamProvider);
  }

  public static TeamTopicMembersViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMembersOfTeam getMembersOfTeam) {
    // newInstance does no checks of its own and simply forwards both arguments to the view model
    // constructor.
    return new TeamTopicMembersViewModel(savedStateHandle, getMembersOfTeam);
  }
}
