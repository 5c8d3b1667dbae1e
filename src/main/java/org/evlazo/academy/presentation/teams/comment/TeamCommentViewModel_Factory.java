/*
 * Builds TeamCommentViewModel objects from five providers, resolving them only when get is called
 * and passing the results through newInstance to the constructor. create wraps the providers in a
 * factory, and newInstance lets a caller supply ready values directly. The providers are final and
 * set once, so the factory keeps no other state.
 */
package org.evlazo.academy.presentation.teams.comment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddComment;
import org.evlazo.academy.domain.interactors.discussions.GetSubPostResponses;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class TeamCommentViewModel_Factory implements Factory<TeamCommentViewModel> {
  /**
   * The SavedStateHandle is resolved on each get call like the other providers, so each view model
   * receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSubPostResponses> getSubPostResponsesProvider;

  private final Provider<AddComment> addCommentProvider;

  /**
   * Named addVoteResponseProvider but supplies a HandleUserVoteResponse. The name matches the
   * addVoteResponse parameter of newInstance.
   */
  private final Provider<HandleUserVoteResponse> addVoteResponseProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  public TeamCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSubPostResponses> getSubPostResponsesProvider,
      Provider<AddComment> addCommentProvider,
      Provider<HandleUserVoteResponse> addVoteResponseProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSubPostResponsesProvider = getSubPostResponsesProvider;
    this.addCommentProvider = addCommentProvider;
    this.addVoteResponseProvider = addVoteResponseProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  /**
   * Returns a new TeamCommentViewModel on every call. The arguments are passed in the constructor
   * order that newInstance fixes.
   */
  @Override
  public TeamCommentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getSubPostResponsesProvider.get(), addCommentProvider.get(), addVoteResponseProvider.get(), getUserProfileProvider.get());
  }

  public static TeamCommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSubPostResponses> getSubPostResponsesProvider,
      Provider<AddComment> addCommentProvider,
      Provider<HandleUserVoteResponse> addVoteResponseProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    return new TeamCommentViewModel_Factory(savedStateHandleProvider, getSubPostResponsesProvider, addCommentProvider, addVoteResponseProvider, getUserProfileProvider);
  }

  public static TeamCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSubPostResponses getSubPostResponses, AddComment addComment,
      HandleUserVoteResponse addVoteResponse, GetUserProfile getUserProfile) {
    return new TeamCommentViewModel(savedStateHandle, getSubPostResponses, addComment, addVoteResponse, getUserProfile);
  }
}
