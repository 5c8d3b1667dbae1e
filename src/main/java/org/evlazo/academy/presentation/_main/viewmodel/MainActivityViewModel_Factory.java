/*
 * Builds a MainActivityViewModel from a LogOutUser provider. Each get call takes one value from
 * the stored provider and passes it to newInstance, which calls the constructor. A caller that
 * already holds a LogOutUser can call newInstance directly.
 */
package org.evlazo.academy.presentation._main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.user.LogOutUser;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<LogOutUser> getLogOutProvider;

  public MainActivityViewModel_Factory(Provider<LogOutUser> getLogOutProvider) {
    this.getLogOutProvider = getLogOutProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(getLogOutProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<LogOutUser> getLogOutProvider) {
    return new MainActivityViewModel_Factory(getLogOutProvider);
  }

  public static MainActivityViewModel newInstance(LogOutUser getLogOut) {
    return new MainActivityViewModel(getLogOut);
  }
}
