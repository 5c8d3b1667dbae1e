/*
 * Builds AuthManagerImpl instances for dependency injection from three providers: the Android
 * context, the AppAuth AuthorizationService and an ErrorHandler. Each get() call pulls one value
 * from every provider and passes them to newInstance, the one place that calls the AuthManagerImpl
 * constructor; create() is the static way to obtain the factory.
 */
package org.evlazo.academy.data.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import org.evlazo.academy.data.network.util.ErrorHandler;

public final class AuthManagerImpl_Factory implements Factory<AuthManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationService> serviceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AuthManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthManagerImpl get() {
    // Providers are read only here, at request time, in the order the constructor takes its
    // arguments.
    return newInstance(contextProvider.get(), serviceProvider.get(), errorHandlerProvider.get());
  }

  public static AuthManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AuthManagerImpl_Factory(contextProvider, serviceProvider, errorHandlerProvider);
  }

  public static AuthManagerImpl newInstance(Context context, AuthorizationService service,
      ErrorHandler errorHandler) {
    return new AuthManagerImpl(context, service, errorHandler);
  }
}
