/*
 * Builds a HamBurgerMenuViewModel for Dagger from one SavedStateHandle provider. create wraps the
 * provider, get resolves the handle, and newInstance passes it to the ViewModel constructor.
 */
package org.evlazo.academy.presentation.course.hamburger_menu;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HamBurgerMenuViewModel_Factory implements Factory<HamBurgerMenuViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  public HamBurgerMenuViewModel_Factory(Provider<SavedStateHandle> savedStateProvider) {
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public HamBurgerMenuViewModel get() {
    // The handle is resolved on every call, and newInstance always uses new, so each get returns a
    // fresh ViewModel.
    return newInstance(savedStateProvider.get());
  }

  public static HamBurgerMenuViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider) {
    return new HamBurgerMenuViewModel_Factory(savedStateProvider);
  }

  public static HamBurgerMenuViewModel newInstance(SavedStateHandle savedState) {
    return new HamBurgerMenuViewModel(savedState);
  }
}
