/*
 * Builds CreateTeamViewModel objects from three providers, which are resolved on every get call
 * and passed through newInstance to the constructor. create wraps the providers in a factory, and
 * newInstance accepts ready values directly.
 */
package org.evlazo.academy.presentation.teams.create_team;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.team.GetTeamsTopics;
import org.evlazo.academy.domain.interactors.team.PostCreateTeam;

public final class CreateTeamViewModel_Factory implements Factory<CreateTeamViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies a PostCreateTeam, while getTopicsProvider supplies a GetTeamsTopics. Both names
   * follow the newInstance parameters.
   */
  private final Provider<PostCreateTeam> createNewTeamProvider;

  private final Provider<GetTeamsTopics> getTopicsProvider;

  public CreateTeamViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostCreateTeam> createNewTeamProvider, Provider<GetTeamsTopics> getTopicsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createNewTeamProvider = createNewTeamProvider;
    this.getTopicsProvider = getTopicsProvider;
  }

  /**
   * Each call yields a new view model. The arguments follow constructor order: savedStateHandle,
   * createNewTeam, then getTopics.
   */
  @Override
  public CreateTeamViewModel get() {
    return newInstance(savedStateHandleProvider.get(), createNewTeamProvider.get(), getTopicsProvider.get());
  }

  public static CreateTeamViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostCreateTeam> createNewTeamProvider, Provider<GetTeamsTopics> getTopicsProvider) {
    return new CreateTeamViewModel_Factory(savedStateHandleProvider, createNewTeamProvider, getTopicsProvider);
  }

  public static CreateTeamViewModel newInstance(SavedStateHandle savedStateHandle,
      PostCreateTeam createNewTeam, GetTeamsTopics getTopics) {
    return new CreateTeamViewModel(savedStateHandle, createNewTeam, getTopics);
  }
}
