/*
 * Builds UserRepositoryImpl for Dagger from seven providers: the API client, local data store,
 * user profile DAO, network handler, auth service, cookie manager and error handler. The
 * constructor and create only store the providers. get resolves all seven when called and forwards
 * them to newInstance, which calls the repository constructor. The auth service and cookie manager
 * are requested as the concrete classes AuthServiceImpl and ExchangeCookieManagerImpl, so the
 * graph needs bindings for those exact classes.
 */
package org.evlazo.academy.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthServiceImpl;
import org.evlazo.academy.data.local.LocalDataStore;
import org.evlazo.academy.data.local.dao.UserProfileDao;
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl;
import org.evlazo.academy.data.network.client.WhoApiClient;
import org.evlazo.academy.data.network.util.ErrorHandler;
import org.evlazo.academy.data.network.util.NetworkHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<WhoApiClient> apiClientProvider;

  private final Provider<LocalDataStore> localDataStoreProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<AuthServiceImpl> authServiceProvider;

  private final Provider<ExchangeCookieManagerImpl> cookieManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Only stores the providers; none of them is called until get, so building the factory creates
  // no dependency.
  public UserRepositoryImpl_Factory(Provider<WhoApiClient> apiClientProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<AuthServiceImpl> authServiceProvider,
      Provider<ExchangeCookieManagerImpl> cookieManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.userProfileDaoProvider = userProfileDaoProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.authServiceProvider = authServiceProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call resolves all seven providers again, left to right in constructor order, and
    // returns a new repository; sharing depends on each provider's scope.
    return newInstance(apiClientProvider.get(), localDataStoreProvider.get(), userProfileDaoProvider.get(), networkHandlerProvider.get(), authServiceProvider.get(), cookieManagerProvider.get(), errorHandlerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<WhoApiClient> apiClientProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<AuthServiceImpl> authServiceProvider,
      Provider<ExchangeCookieManagerImpl> cookieManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UserRepositoryImpl_Factory(apiClientProvider, localDataStoreProvider, userProfileDaoProvider, networkHandlerProvider, authServiceProvider, cookieManagerProvider, errorHandlerProvider);
  }

  // Static entry point for callers that already hold all seven dependencies; it bypasses the
  // providers and calls the constructor directly.
  public static UserRepositoryImpl newInstance(WhoApiClient apiClient,
      LocalDataStore localDataStore, UserProfileDao userProfileDao, NetworkHandler networkHandler,
      AuthServiceImpl authService, ExchangeCookieManagerImpl cookieManager,
      ErrorHandler errorHandler) {
    return new UserRepositoryImpl(apiClient, localDataStore, userProfileDao, networkHandler, authService, cookieManager, errorHandler);
  }
}
