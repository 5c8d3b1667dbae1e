/*
 * Supplies NetworkHandlerImpl to Dagger: get takes a Context from its provider and hands it to
 * newInstance, which calls the constructor.
 */
package org.evlazo.academy.data.network.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkHandlerImpl_Factory implements Factory<NetworkHandlerImpl> {
  private final Provider<Context> contextProvider;

  public NetworkHandlerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHandlerImpl get() {
    // This factory keeps no cache, so every call builds a new NetworkHandlerImpl around whatever
    // Context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static NetworkHandlerImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkHandlerImpl_Factory(contextProvider);
  }

  public static NetworkHandlerImpl newInstance(Context context) {
    return new NetworkHandlerImpl(context);
  }
}
