/*
 * Builds a ChatbotManager from a Context provider and an AuthManagerImpl provider. Each get call
 * reads both providers, context first, and passes the results to newInstance, which calls the
 * ChatbotManager constructor.
 */
package org.evlazo.academy.presentation.cognity.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthManagerImpl;

public final class ChatbotManager_Factory implements Factory<ChatbotManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManagerImpl> authManagerProvider;

  public ChatbotManager_Factory(Provider<Context> contextProvider,
      Provider<AuthManagerImpl> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ChatbotManager get() {
    return newInstance(contextProvider.get(), authManagerProvider.get());
  }

  public static ChatbotManager_Factory create(Provider<Context> contextProvider,
      Provider<AuthManagerImpl> authManagerProvider) {
    return new ChatbotManager_Factory(contextProvider, authManagerProvider);
  }

  /**
   * Usable directly when both dependencies are already in hand; no provider lookup and no null
   * check happen here.
   */
  public static ChatbotManager newInstance(Context context, AuthManagerImpl authManager) {
    return new ChatbotManager(context, authManager);
  }
}
