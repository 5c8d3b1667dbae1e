/*
 * Builds TeamTopicsViewModel instances for the dependency graph. The static create() stores the
 * two providers once. Each get() then pulls a SavedStateHandle and a GetTeamsTopics from those
 * providers and passes them to newInstance, which calls the constructor. A caller that already
 * holds both values can call newInstance directly and skip the providers.
 */
package org.evlazo.academy.presentation.teams.topics;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.team.GetTeamsTopics;

public final class TeamTopicsViewModel_Factory implements Factory<TeamTopicsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTeamsTopics> getTopicsProvider;

  public TeamTopicsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTeamsTopics> getTopicsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTopicsProvider = getTopicsProvider;
  }

  @Override
  public TeamTopicsViewModel get() {
    // The providers are read on every call, so each get() builds a new view model.
    return newInstance(savedStateHandleProvider.get(), getTopicsProvider.get());
  }

  public static TeamTopicsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTeamsTopics> getTopicsProvider) {
    return new TeamTopicsViewModel_Factory(savedStateHandleProvider, getTopicsProvider);
  }

  public static TeamTopicsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTeamsTopics getTopics) {
    return new TeamTopicsViewModel(savedStateHandle, getTopics);
  }
}
