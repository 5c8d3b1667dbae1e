/*
 * Creates CheckUserLoggedInStatus objects for dependency injection from a single Context provider,
 * which get() reads on each call before passing the context to newInstance.
 */
package org.evlazo.academy.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserLoggedInStatus_Factory implements Factory<CheckUserLoggedInStatus> {
  private final Provider<Context> contextProvider;

  public CheckUserLoggedInStatus_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckUserLoggedInStatus get() {
    // The context is fetched only here, when an instance is requested.
    return newInstance(contextProvider.get());
  }

  public static CheckUserLoggedInStatus_Factory create(Provider<Context> contextProvider) {
    return new CheckUserLoggedInStatus_Factory(contextProvider);
  }

  public static CheckUserLoggedInStatus newInstance(Context context) {
    return new CheckUserLoggedInStatus(context);
  }
}
