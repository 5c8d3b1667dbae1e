/*
 * Builds an ExchangeCookieManagerImpl for Dagger from two providers: an AuthManagerImpl and a
 * WhoApiClient. get resolves both providers and passes the results to newInstance, which calls the
 * constructor; create only wraps the providers.
 */
package org.evlazo.academy.data.network.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthManagerImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExchangeCookieManagerImpl_Factory implements Factory<ExchangeCookieManagerImpl> {
  private final Provider<AuthManagerImpl> authManagerProvider;

  private final Provider<WhoApiClient> apiClientProvider;

  public ExchangeCookieManagerImpl_Factory(Provider<AuthManagerImpl> authManagerProvider,
      Provider<WhoApiClient> apiClientProvider) {
    this.authManagerProvider = authManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ExchangeCookieManagerImpl get() {
    // Both providers are asked again on each call, so whether instances are shared depends on how
    // those providers are scoped.
    return newInstance(authManagerProvider.get(), apiClientProvider.get());
  }

  public static ExchangeCookieManagerImpl_Factory create(
      Provider<AuthManagerImpl> authManagerProvider, Provider<WhoApiClient> apiClientProvider) {
    return new ExchangeCookieManagerImpl_Factory(authManagerProvider, apiClientProvider);
  }

  public static ExchangeCookieManagerImpl newInstance(AuthManagerImpl authManager,
      WhoApiClient apiClient) {
    return new ExchangeCookieManagerImpl(authManager, apiClient);
  }
}
