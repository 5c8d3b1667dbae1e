/*
 * Builds a FeedbackViewModel for Dagger from providers of a SavedStateHandle and two feedback
 * interactors. The providers are stored at construction and read only inside get. get then
 * forwards the three results to newInstance, which calls the view model constructor. Each get
 * yields a fresh view model holding whatever instances the providers supplied at that moment.
 */
package org.evlazo.academy.presentation.setting.feedback;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.SubmitFeedback;
import org.evlazo.academy.domain.interactors.SubmitTechnicalFeedback;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  /**
   * Asked again on each get, so every view model receives the handle the provider returns at that
   * time rather than one captured when this factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SubmitFeedback> submitFeedbackDataProvider;

  private final Provider<SubmitTechnicalFeedback> submitTechnicalFeedbackProvider;

  public FeedbackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubmitFeedback> submitFeedbackDataProvider,
      Provider<SubmitTechnicalFeedback> submitTechnicalFeedbackProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.submitFeedbackDataProvider = submitFeedbackDataProvider;
    this.submitTechnicalFeedbackProvider = submitTechnicalFeedbackProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // The argument order here (handle, then feedback, then technical feedback) must match
    // newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), submitFeedbackDataProvider.get(), submitTechnicalFeedbackProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps the providers without invoking them.
   */
  public static FeedbackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubmitFeedback> submitFeedbackDataProvider,
      Provider<SubmitTechnicalFeedback> submitTechnicalFeedbackProvider) {
    return new FeedbackViewModel_Factory(savedStateHandleProvider, submitFeedbackDataProvider, submitTechnicalFeedbackProvider);
  }

  /**
   * Builds the view model directly from ready instances and bypasses the providers.
   */
  public static FeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      SubmitFeedback submitFeedbackData, SubmitTechnicalFeedback submitTechnicalFeedback) {
    return new FeedbackViewModel(savedStateHandle, submitFeedbackData, submitTechnicalFeedback);
  }
}
