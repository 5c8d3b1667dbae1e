/*
 * Builds CourseDiscussionCommentViewModel from a SavedStateHandle, a GetSubPostResponses
 * interactor and an AddComment interactor, each taken from its own Provider. Dagger calls create
 * once to store the providers, then calls get whenever a view model is needed. get resolves all
 * three and hands them to newInstance, which calls the constructor.
 */
package org.evlazo.academy.presentation.discussion.comments;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddComment;
import org.evlazo.academy.domain.interactors.discussions.GetSubPostResponses;

public final class CourseDiscussionCommentViewModel_Factory implements Factory<CourseDiscussionCommentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSubPostResponses> getSubPostResponsesProvider;

  private final Provider<AddComment> postCommentProvider;

  public CourseDiscussionCommentViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSubPostResponses> getSubPostResponsesProvider,
      Provider<AddComment> postCommentProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSubPostResponsesProvider = getSubPostResponsesProvider;
    this.postCommentProvider = postCommentProvider;
  }

  @Override
  public CourseDiscussionCommentViewModel get() {
    // Asks the providers in constructor order on every call; a provider that throws stops the
    // build before the later ones run.
    return newInstance(savedStateHandleProvider.get(), getSubPostResponsesProvider.get(), postCommentProvider.get());
  }

  public static CourseDiscussionCommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSubPostResponses> getSubPostResponsesProvider,
      Provider<AddComment> postCommentProvider) {
    return new CourseDiscussionCommentViewModel_Factory(savedStateHandleProvider, getSubPostResponsesProvider, postCommentProvider);
  }

  public static CourseDiscussionCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSubPostResponses getSubPostResponses, AddComment postComment) {
    // Has no null checks; the arguments go straight to the constructor in its parameter order.
    return new CourseDiscussionCommentViewModel(savedStateHandle, getSubPostResponses, postComment);
  }
}
