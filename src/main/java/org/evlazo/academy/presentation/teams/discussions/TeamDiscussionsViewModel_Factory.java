/*
 * Builds TeamDiscussionsViewModel instances from four providers. The constructor and create only
 * store them; get asks each provider for a value and passes the values to newInstance, which calls
 * the view model constructor. newInstance can also be called directly with dependencies already in
 * hand.
 */
package org.evlazo.academy.presentation.teams.discussions;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddPost;
import org.evlazo.academy.domain.interactors.discussions.GetPostFromCategory;
import org.evlazo.academy.domain.interactors.team.GetIsMemberOfThisTopic;

public final class TeamDiscussionsViewModel_Factory implements Factory<TeamDiscussionsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Named getDiscussionsProvider but typed Provider<GetPostFromCategory>; its value becomes the
   * getDiscussions argument.
   */
  private final Provider<GetPostFromCategory> getDiscussionsProvider;

  private final Provider<AddPost> addPostProvider;

  private final Provider<GetIsMemberOfThisTopic> isMemberOfThisTopicProvider;

  public TeamDiscussionsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPostFromCategory> getDiscussionsProvider,
      Provider<AddPost> addPostProvider,
      Provider<GetIsMemberOfThisTopic> isMemberOfThisTopicProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDiscussionsProvider = getDiscussionsProvider;
    this.addPostProvider = addPostProvider;
    this.isMemberOfThisTopicProvider = isMemberOfThisTopicProvider;
  }

  @Override
  public TeamDiscussionsViewModel get() {
    // Providers are queried left to right in argument order each time get runs, so each view model
    // gets values resolved at that moment rather than when the factory was built.
    return newInstance(savedStateHandleProvider.get(), getDiscussionsProvider.get(), addPostProvider.get(), isMemberOfThisTopicProvider.get());
  }

  public static TeamDiscussionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPostFromCategory> getDiscussionsProvider, Provider<AddPost> addPostProvider,
      Provider<GetIsMemberOfThisTopic> isMemberOfThisTopicProvider) {
    // Returns a new factory on every call; nothing is cached between calls.
    return new TeamDiscussionsViewModel_Factory(savedStateHandleProvider, getDiscussionsProvider, addPostProvider, isMemberOfThisTopicProvider);
  }

  public static TeamDiscussionsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPostFromCategory getDiscussions, AddPost addPost,
      GetIsMemberOfThisTopic isMemberOfThisTopic) {
    return new TeamDiscussionsViewModel(savedStateHandle, getDiscussions, addPost, isMemberOfThisTopic);
  }
}
