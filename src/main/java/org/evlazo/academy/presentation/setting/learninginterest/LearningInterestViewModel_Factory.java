/*
 * Creates LearningInterestViewModel instances for Dagger from two providers, one for
 * UpdateUserGoal and one for GetUserProfile. The constructor only stores the providers. They are
 * asked for values when get() runs, so every get() call pulls dependencies at that moment and
 * builds a new view model.
 */
package org.evlazo.academy.presentation.setting.learninginterest;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserGoal;

public final class LearningInterestViewModel_Factory implements Factory<LearningInterestViewModel> {
  private final Provider<UpdateUserGoal> updateUserGoalProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  public LearningInterestViewModel_Factory(Provider<UpdateUserGoal> updateUserGoalProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    this.updateUserGoalProvider = updateUserGoalProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  /**
   * Resolves both providers at call time, in the view model's constructor order, and passes the
   * results to newInstance.
   */
  @Override
  public LearningInterestViewModel get() {
    return newInstance(updateUserGoalProvider.get(), getUserProfileProvider.get());
  }

  public static LearningInterestViewModel_Factory create(
      Provider<UpdateUserGoal> updateUserGoalProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    return new LearningInterestViewModel_Factory(updateUserGoalProvider, getUserProfileProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model directly, without any
   * providers.
   */
  public static LearningInterestViewModel newInstance(UpdateUserGoal updateUserGoal,
      GetUserProfile getUserProfile) {
    return new LearningInterestViewModel(updateUserGoal, getUserProfile);
  }
}
