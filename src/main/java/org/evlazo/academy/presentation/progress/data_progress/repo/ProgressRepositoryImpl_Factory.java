/*
 * Builds ProgressRepositoryImpl objects for Dagger from five dependency providers. The constructor
 * only stores the providers. get() resolves each one and hands the results to newInstance, which
 * calls the repository constructor directly. Nothing is cached, so every get() yields a new
 * repository.
 */
package org.evlazo.academy.presentation.progress.data_progress.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthServiceImpl;
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl;
import org.evlazo.academy.data.network.client.WhoApiClient;
import org.evlazo.academy.data.network.util.ErrorHandler;
import org.evlazo.academy.data.network.util.NetworkHandler;

public final class ProgressRepositoryImpl_Factory implements Factory<ProgressRepositoryImpl> {
  /**
   * Each provider is kept unresolved, and building this factory obtains no dependency; values are
   * fetched only inside get().
   */
  private final Provider<WhoApiClient> apiServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<AuthServiceImpl> authServiceProvider;

  private final Provider<ExchangeCookieManagerImpl> cookieManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ProgressRepositoryImpl_Factory(Provider<WhoApiClient> apiServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider, Provider<AuthServiceImpl> authServiceProvider,
      Provider<ExchangeCookieManagerImpl> cookieManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.authServiceProvider = authServiceProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProgressRepositoryImpl get() {
    // Calls get() on all five providers once per call, in constructor-argument order. Whether
    // those dependencies are new or shared objects is decided by each provider, not here. An
    // exception from any provider propagates, and no repository is built.
    return newInstance(apiServiceProvider.get(), networkHandlerProvider.get(), authServiceProvider.get(), cookieManagerProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory each time rather than a shared
   * one.
   */
  public static ProgressRepositoryImpl_Factory create(
      Provider<WhoApiClient> apiServiceProvider, Provider<NetworkHandler> networkHandlerProvider,
      Provider<AuthServiceImpl> authServiceProvider,
      Provider<ExchangeCookieManagerImpl> cookieManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ProgressRepositoryImpl_Factory(apiServiceProvider, networkHandlerProvider, authServiceProvider, cookieManagerProvider, errorHandlerProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build a repository without going
   * through providers; the arguments are forwarded unchanged in the same order.
   */
  public static ProgressRepositoryImpl newInstance(WhoApiClient apiService,
      NetworkHandler networkHandler, AuthServiceImpl authService,
      ExchangeCookieManagerImpl cookieManager, ErrorHandler errorHandler) {
    return new ProgressRepositoryImpl(apiService, networkHandler, authService, cookieManager, errorHandler);
  }
}
