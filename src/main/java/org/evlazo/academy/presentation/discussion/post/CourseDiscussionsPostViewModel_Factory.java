/*
 * Builds the discussion-post screen's ViewModel from six dependencies: a SavedStateHandle and five
 * discussion interactors. The constructor only stores one Provider per dependency, and nothing is
 * resolved until get() runs. get() then pulls one value from each provider in parameter order and
 * hands them to newInstance, which calls the ViewModel constructor directly. create and
 * newInstance are static entry points: one for callers holding providers, the other for callers
 * holding ready values.
 */
package org.evlazo.academy.presentation.discussion.post;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddResponse;
import org.evlazo.academy.domain.interactors.discussions.GetPost;
import org.evlazo.academy.domain.interactors.discussions.GetPostResponses;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVotePost;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseDiscussionsPostViewModel_Factory implements Factory<CourseDiscussionsPostViewModel> {
  // Providers are stored rather than values so that each get() call resolves its dependencies at
  // that moment. Whether a provider returns a shared object or a new one is decided by its own
  // binding, not by this class.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPost> getPostProvider;

  private final Provider<GetPostResponses> getPostResponsesProvider;

  private final Provider<AddResponse> addResponseProvider;

  private final Provider<HandleUserVotePost> handleUserVotePostProvider;

  private final Provider<HandleUserVoteResponse> handleUserVoteResponseProvider;

  public CourseDiscussionsPostViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetPost> getPostProvider,
      Provider<GetPostResponses> getPostResponsesProvider,
      Provider<AddResponse> addResponseProvider,
      Provider<HandleUserVotePost> handleUserVotePostProvider,
      Provider<HandleUserVoteResponse> handleUserVoteResponseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPostProvider = getPostProvider;
    this.getPostResponsesProvider = getPostResponsesProvider;
    this.addResponseProvider = addResponseProvider;
    this.handleUserVotePostProvider = handleUserVotePostProvider;
    this.handleUserVoteResponseProvider = handleUserVoteResponseProvider;
  }

  // Every call builds a new ViewModel, so calling get() twice queries all six providers twice and
  // runs the constructor twice. Java evaluates the arguments left to right, so the providers are
  // queried in field order.
  @Override
  public CourseDiscussionsPostViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPostProvider.get(), getPostResponsesProvider.get(), addResponseProvider.get(), handleUserVotePostProvider.get(), handleUserVoteResponseProvider.get());
  }

  public static CourseDiscussionsPostViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetPost> getPostProvider,
      Provider<GetPostResponses> getPostResponsesProvider,
      Provider<AddResponse> addResponseProvider,
      Provider<HandleUserVotePost> handleUserVotePostProvider,
      Provider<HandleUserVoteResponse> handleUserVoteResponseProvider) {
    return new CourseDiscussionsPostViewModel_Factory(savedStateHandleProvider, getPostProvider, getPostResponsesProvider, addResponseProvider, handleUserVotePostProvider, handleUserVoteResponseProvider);
  }

  // Values go to the ViewModel constructor by position, so this argument order must match that
  // constructor's parameter order exactly.
  public static CourseDiscussionsPostViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPost getPost, GetPostResponses getPostResponses, AddResponse addResponse,
      HandleUserVotePost handleUserVotePost, HandleUserVoteResponse handleUserVoteResponse) {
    return new CourseDiscussionsPostViewModel(savedStateHandle, getPost, getPostResponses, addResponse, handleUserVotePost, handleUserVoteResponse);
  }
}
