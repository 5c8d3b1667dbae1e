/*
 * Builds a SettingsViewModel for Dagger from three stored providers. The constructor or create
 * only keeps the providers. Each get call asks every provider for an instance and passes them, in
 * a fixed order, to newInstance, which calls the view model constructor. Nothing is resolved until
 * get runs, so the dependencies are looked up on each request.
 */
package org.evlazo.academy.presentation.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.CheckUserLoggedInStatus;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.LogOutUser;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Read on every get call; the field order matches the argument order that newInstance expects.
   */
  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<LogOutUser> getLogOutProvider;

  private final Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider;

  public SettingsViewModel_Factory(Provider<GetUserProfile> getUserProfileProvider,
      Provider<LogOutUser> getLogOutProvider,
      Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider) {
    this.getUserProfileProvider = getUserProfileProvider;
    this.getLogOutProvider = getLogOutProvider;
    this.checkUserLoggedInStatusProvider = checkUserLoggedInStatusProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call builds a new SettingsViewModel, because newInstance always invokes the constructor
    // and nothing is cached here.
    return newInstance(getUserProfileProvider.get(), getLogOutProvider.get(), checkUserLoggedInStatusProvider.get());
  }

  /**
   * Static entry point that wraps the same three providers; it behaves exactly like the public
   * constructor.
   */
  public static SettingsViewModel_Factory create(
      Provider<GetUserProfile> getUserProfileProvider, Provider<LogOutUser> getLogOutProvider,
      Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider) {
    return new SettingsViewModel_Factory(getUserProfileProvider, getLogOutProvider, checkUserLoggedInStatusProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers; the parameter order must follow the SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(GetUserProfile getUserProfile, LogOutUser getLogOut,
      CheckUserLoggedInStatus checkUserLoggedInStatus) {
    return new SettingsViewModel(getUserProfile, getLogOut, checkUserLoggedInStatus);
  }
}
