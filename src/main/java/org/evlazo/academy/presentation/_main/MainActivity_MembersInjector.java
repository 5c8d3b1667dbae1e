/*
 * Sets a MainActivity's auth service, error handler and network monitor fields from three
 * providers. The constructor or create stores the providers, then injectMembers pulls one value
 * from each and hands it to the matching static setter. Each setter writes the field directly, so
 * those fields must be reachable from this package.
 */
package org.evlazo.academy.presentation._main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthServiceImpl;
import org.evlazo.academy.data.network.util.ErrorHandler;
import org.evlazo.academy.data.network.util.NetworkMonitor;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AuthServiceImpl> authServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public MainActivity_MembersInjector(Provider<AuthServiceImpl> authServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.authServiceProvider = authServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AuthServiceImpl> authServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new MainActivity_MembersInjector(authServiceProvider, errorHandlerProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked once per injectMembers call, in the order auth service, error
    // handler, network monitor. Whether a call yields a fresh or a shared instance depends on how
    // that provider is bound.
    injectAuthService(instance, authServiceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  /**
   * These static setters assign a single field from a value already in hand, with no provider
   * involved.
   */
  public static void injectAuthService(MainActivity instance, AuthServiceImpl authService) {
    instance.authService = authService;
  }

  public static void injectErrorHandler(MainActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
