/*
 * Supplies a ChatbotManager by calling ChatbotModule's provideChatbotWebsocket method instead of a
 * constructor. Each get call reads the context and auth manager providers and forwards both values
 * to the static provideChatbotWebsocket, which calls that method on ChatbotModule.INSTANCE.
 */
package org.evlazo.academy.presentation.cognity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthManagerImpl;
import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager;

public final class ChatbotModule_ProvideChatbotWebsocketFactory implements Factory<ChatbotManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManagerImpl> authManagerProvider;

  public ChatbotModule_ProvideChatbotWebsocketFactory(Provider<Context> contextProvider,
      Provider<AuthManagerImpl> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ChatbotManager get() {
    return provideChatbotWebsocket(contextProvider.get(), authManagerProvider.get());
  }

  public static ChatbotModule_ProvideChatbotWebsocketFactory create(
      Provider<Context> contextProvider, Provider<AuthManagerImpl> authManagerProvider) {
    return new ChatbotModule_ProvideChatbotWebsocketFactory(contextProvider, authManagerProvider);
  }

  public static ChatbotManager provideChatbotWebsocket(Context context,
      AuthManagerImpl authManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this factory never hands out a null ChatbotManager.
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.provideChatbotWebsocket(context, authManager));
  }
}
