/*
 * Builds AuthServiceImpl objects for dependency injection from three providers: the Android
 * context, an AuthManagerImpl and an ExchangeCookieManagerImpl. The providers are stored when the
 * factory is made through create() or the constructor, and each get() call asks all three for a
 * value and hands them to newInstance, which calls the AuthServiceImpl constructor.
 */
package org.evlazo.academy.data.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl;

public final class AuthServiceImpl_Factory implements Factory<AuthServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManagerImpl> authManagerProvider;

  private final Provider<ExchangeCookieManagerImpl> exchangeCookieManagerProvider;

  public AuthServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthManagerImpl> authManagerProvider,
      Provider<ExchangeCookieManagerImpl> exchangeCookieManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.exchangeCookieManagerProvider = exchangeCookieManagerProvider;
  }

  @Override
  public AuthServiceImpl get() {
    // A new AuthServiceImpl is built on every call; whether its dependencies are shared between
    // instances depends only on what the providers return.
    return newInstance(contextProvider.get(), authManagerProvider.get(), exchangeCookieManagerProvider.get());
  }

  public static AuthServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthManagerImpl> authManagerProvider,
      Provider<ExchangeCookieManagerImpl> exchangeCookieManagerProvider) {
    return new AuthServiceImpl_Factory(contextProvider, authManagerProvider, exchangeCookieManagerProvider);
  }

  public static AuthServiceImpl newInstance(Context context, AuthManagerImpl authManager,
      ExchangeCookieManagerImpl exchangeCookieManager) {
    return new AuthServiceImpl(context, authManager, exchangeCookieManager);
  }
}
