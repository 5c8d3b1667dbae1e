/*
 * Builds TeamDiscussionViewModel instances for dependency injection by keeping one Provider per
 * constructor dependency and asking each for a value only when a view model is requested. The
 * constructor and create only store the eight providers. get pulls a value from every provider and
 * hands them to newInstance, which calls the view model constructor in one fixed order. Callers
 * that already hold the dependencies can call newInstance directly and skip the providers.
 */
package org.evlazo.academy.presentation.teams.discussion;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddResponse;
import org.evlazo.academy.domain.interactors.discussions.GetPost;
import org.evlazo.academy.domain.interactors.discussions.GetPostResponses;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVotePost;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse;
import org.evlazo.academy.domain.interactors.team.ClearTeamLocalCache;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

/**
 * Implementing Factory lets the injection graph use this object as a Provider of
 * TeamDiscussionViewModel; its only state is the eight final provider references.
 */
public final class TeamDiscussionViewModel_Factory implements Factory<TeamDiscussionViewModel> {
  /**
   * The provider fields are read on each get call, never at construction, so a dependency is
   * resolved only when a view model is actually built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPost> getPostProvider;

  private final Provider<GetPostResponses> getPostResponsesProvider;

  /**
   * Named addCommentProvider but typed Provider<AddResponse>; its value is passed as the
   * addComment argument.
   */
  private final Provider<AddResponse> addCommentProvider;

  private final Provider<HandleUserVotePost> addVotePostProvider;

  private final Provider<HandleUserVoteResponse> addCommentVoteProvider;

  private final Provider<ClearTeamLocalCache> clearTeamLocalCacheProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  public TeamDiscussionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPost> getPostProvider, Provider<GetPostResponses> getPostResponsesProvider,
      Provider<AddResponse> addCommentProvider,
      Provider<HandleUserVotePost> addVotePostProvider,
      Provider<HandleUserVoteResponse> addCommentVoteProvider,
      Provider<ClearTeamLocalCache> clearTeamLocalCacheProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPostProvider = getPostProvider;
    this.getPostResponsesProvider = getPostResponsesProvider;
    this.addCommentProvider = addCommentProvider;
    this.addVotePostProvider = addVotePostProvider;
    this.addCommentVoteProvider = addCommentVoteProvider;
    this.clearTeamLocalCacheProvider = clearTeamLocalCacheProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  @Override
  public TeamDiscussionViewModel get() {
    // Provider get calls run left to right in argument order, so savedStateHandleProvider is asked
    // first and getUserProfileProvider last; whether a call yields a new object depends on how
    // that provider is bound.
    return newInstance(savedStateHandleProvider.get(), getPostProvider.get(), getPostResponsesProvider.get(), addCommentProvider.get(), addVotePostProvider.get(), addCommentVoteProvider.get(), clearTeamLocalCacheProvider.get(), getUserProfileProvider.get());
  }

  /**
   * Returns a new factory on every call, equivalent to calling the public constructor.
   */
  public static TeamDiscussionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetPost> getPostProvider,
      Provider<GetPostResponses> getPostResponsesProvider,
      Provider<AddResponse> addCommentProvider,
      Provider<HandleUserVotePost> addVotePostProvider,
      Provider<HandleUserVoteResponse> addCommentVoteProvider,
      Provider<ClearTeamLocalCache> clearTeamLocalCacheProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    return new TeamDiscussionViewModel_Factory(savedStateHandleProvider, getPostProvider, getPostResponsesProvider, addCommentProvider, addVotePostProvider, addCommentVoteProvider, clearTeamLocalCacheProvider, getUserProfileProvider);
  }

  public static TeamDiscussionViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPost getPost, GetPostResponses getPostResponses, AddResponse addComment,
      HandleUserVotePost addVotePost, HandleUserVoteResponse addCommentVote,
      ClearTeamLocalCache clearTeamLocalCache, GetUserProfile getUserProfile) {
    return new TeamDiscussionViewModel(savedStateHandle, getPost, getPostResponses, addComment, addVotePost, addCommentVote, clearTeamLocalCache, getUserProfile);
  }
}
