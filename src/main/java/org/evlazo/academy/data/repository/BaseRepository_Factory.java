/*
 * Builds a BaseRepository for Dagger from four providers: a network handler, an auth manager, a
 * cookie manager and an error handler. The constructor and create only store the providers, so
 * nothing is resolved until get runs. get then resolves each provider and forwards the results to
 * newInstance, which calls the repository constructor.
 */
package org.evlazo.academy.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthManager;
import org.evlazo.academy.data.network.client.ExchangeCookieManager;
import org.evlazo.academy.data.network.util.ErrorHandler;
import org.evlazo.academy.data.network.util.NetworkHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseRepository_Factory implements Factory<BaseRepository> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ExchangeCookieManager> cookieManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Only stores the providers; no dependency is created while the factory itself is being built.
  public BaseRepository_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ExchangeCookieManager> cookieManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.authManagerProvider = authManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BaseRepository get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the
    // constructor's order. Each call returns a new repository.
    return newInstance(networkHandlerProvider.get(), authManagerProvider.get(), cookieManagerProvider.get(), errorHandlerProvider.get());
  }

  public static BaseRepository_Factory create(Provider<NetworkHandler> networkHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ExchangeCookieManager> cookieManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new BaseRepository_Factory(networkHandlerProvider, authManagerProvider, cookieManagerProvider, errorHandlerProvider);
  }

  // Lets a caller that already holds all four dependencies build a repository without providers.
  // It is also the only place the constructor is called.
  public static BaseRepository newInstance(NetworkHandler networkHandler, AuthManager authManager,
      ExchangeCookieManager cookieManager, ErrorHandler errorHandler) {
    return new BaseRepository(networkHandler, authManager, cookieManager, errorHandler);
  }
}
