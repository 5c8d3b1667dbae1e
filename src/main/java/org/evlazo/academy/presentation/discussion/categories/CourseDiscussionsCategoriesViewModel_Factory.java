/*
 * Builds CourseDiscussionsCategoriesViewModel from a SavedStateHandle and a GetTopics interactor,
 * taking one of each from injected providers on every get call. create only stores the providers,
 * and newInstance is the direct constructor path that get delegates to.
 */
package org.evlazo.academy.presentation.discussion.categories;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.GetTopics;

public final class CourseDiscussionsCategoriesViewModel_Factory implements Factory<CourseDiscussionsCategoriesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTopics> getTopicsProvider;

  public CourseDiscussionsCategoriesViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTopics> getTopicsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTopicsProvider = getTopicsProvider;
  }

  @Override
  public CourseDiscussionsCategoriesViewModel get() {
    // Resolves the SavedStateHandle before GetTopics on every call; nothing is cached, so each
    // view model gets whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), getTopicsProvider.get());
  }

  public static CourseDiscussionsCategoriesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTopics> getTopicsProvider) {
    return new CourseDiscussionsCategoriesViewModel_Factory(savedStateHandleProvider, getTopicsProvider);
  }

  public static CourseDiscussionsCategoriesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTopics getTopics) {
    return new CourseDiscussionsCategoriesViewModel(savedStateHandle, getTopics);
  }
}
