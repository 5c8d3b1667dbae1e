/*
 * Builds the discussion-posts ViewModel from a SavedStateHandle and three interactors. Providers
 * are stored when the factory is constructed, resolved in parameter order on every get(), and
 * passed to newInstance, which calls the ViewModel constructor. create serves callers holding
 * providers, and newInstance serves callers holding plain values.
 */
package org.evlazo.academy.presentation.discussion.posts;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddPost;
import org.evlazo.academy.domain.interactors.discussions.GetPostFromCategory;
import org.evlazo.academy.domain.interactors.discussions.GetTopics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseDiscussionsPostsViewModel_Factory implements Factory<CourseDiscussionsPostsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The field is named getTopicProvider but holds a GetPostFromCategory provider. The value
  // reaches the ViewModel by its type and position, so the name does not tell you what is passed.
  private final Provider<GetPostFromCategory> getTopicProvider;

  private final Provider<GetTopics> getTopicsProvider;

  private final Provider<AddPost> addPostProvider;

  public CourseDiscussionsPostsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPostFromCategory> getTopicProvider, Provider<GetTopics> getTopicsProvider,
      Provider<AddPost> addPostProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTopicProvider = getTopicProvider;
    this.getTopicsProvider = getTopicsProvider;
    this.addPostProvider = addPostProvider;
  }

  // Each call queries each of the four providers once and returns a new ViewModel.
  @Override
  public CourseDiscussionsPostsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getTopicProvider.get(), getTopicsProvider.get(), addPostProvider.get());
  }

  public static CourseDiscussionsPostsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPostFromCategory> getTopicProvider, Provider<GetTopics> getTopicsProvider,
      Provider<AddPost> addPostProvider) {
    return new CourseDiscussionsPostsViewModel_Factory(savedStateHandleProvider, getTopicProvider, getTopicsProvider, addPostProvider);
  }

  public static CourseDiscussionsPostsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPostFromCategory getTopic, GetTopics getTopics, AddPost addPost) {
    return new CourseDiscussionsPostsViewModel(savedStateHandle, getTopic, getTopics, addPost);
  }
}
