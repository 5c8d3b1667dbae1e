/*
 * Builds SplashViewModel objects for the dependency graph by holding one Provider for each of its
 * seven collaborators and resolving them only when an instance is requested. create or the
 * constructor stores the providers, get pulls a value from every provider, and newInstance passes
 * those values to the SplashViewModel constructor. newInstance can also be called directly with
 * ready-made collaborators, which bypasses the providers. The provider fields are final and set
 * once, so the factory keeps no other state.
 */
package org.evlazo.academy.presentation.splashscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.CheckUserLoggedInStatus;
import org.evlazo.academy.data.network.util.NetworkHandler;
import org.evlazo.academy.domain.interactors.GetAccessTokenWithRefresh;
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.GetUserAlreadyConnected;
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are stored instead of values so each collaborator is looked up at get time rather
   * than when the factory is built. Whether a lookup returns a shared or a fresh object depends on
   * each binding, not on this class.
   */
  private final Provider<GetUserAlreadyConnected> getUserAlreadyConnectedProvider;

  private final Provider<GetAccessTokenWithRefresh> getAccessTokenWithRefreshProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider;

  private final Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider;

  public SplashViewModel_Factory(
      Provider<GetUserAlreadyConnected> getUserAlreadyConnectedProvider,
      Provider<GetAccessTokenWithRefresh> getAccessTokenWithRefreshProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider,
      Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider) {
    this.getUserAlreadyConnectedProvider = getUserAlreadyConnectedProvider;
    this.getAccessTokenWithRefreshProvider = getAccessTokenWithRefreshProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.setHelpfulTipsVisibilityProvider = setHelpfulTipsVisibilityProvider;
    this.getHelpfulTipsVisibilityProvider = getHelpfulTipsVisibilityProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.checkUserLoggedInStatusProvider = checkUserLoggedInStatusProvider;
  }

  /**
   * Each call constructs a new SplashViewModel from all seven providers in constructor order. If
   * any provider throws, no view model is created.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(getUserAlreadyConnectedProvider.get(), getAccessTokenWithRefreshProvider.get(), getUserProfileProvider.get(), setHelpfulTipsVisibilityProvider.get(), getHelpfulTipsVisibilityProvider.get(), networkHandlerProvider.get(), checkUserLoggedInStatusProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static SplashViewModel_Factory create(
      Provider<GetUserAlreadyConnected> getUserAlreadyConnectedProvider,
      Provider<GetAccessTokenWithRefresh> getAccessTokenWithRefreshProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider,
      Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider) {
    return new SplashViewModel_Factory(getUserAlreadyConnectedProvider, getAccessTokenWithRefreshProvider, getUserProfileProvider, setHelpfulTipsVisibilityProvider, getHelpfulTipsVisibilityProvider, networkHandlerProvider, checkUserLoggedInStatusProvider);
  }

  /**
   * The constructor argument order is fixed only here, and get goes through this method. A new
   * SplashViewModel parameter therefore needs a change here, in get, and in both provider
   * parameter lists.
   */
  public static SplashViewModel newInstance(GetUserAlreadyConnected getUserAlreadyConnected,
      GetAccessTokenWithRefresh getAccessTokenWithRefresh, GetUserProfile getUserProfile,
      SetHelpfulTipsVisibility setHelpfulTipsVisibility,
      GetHelpfulTipsVisibility getHelpfulTipsVisibility, NetworkHandler networkHandler,
      CheckUserLoggedInStatus checkUserLoggedInStatus) {
    return new SplashViewModel(getUserAlreadyConnected, getAccessTokenWithRefresh, getUserProfile, setHelpfulTipsVisibility, getHelpfulTipsVisibility, networkHandler, checkUserLoggedInStatus);
  }
}
