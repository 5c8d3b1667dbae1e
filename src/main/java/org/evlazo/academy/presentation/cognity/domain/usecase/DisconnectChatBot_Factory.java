/*
 * Builds a DisconnectChatBot use case around a ChatbotManager. Each get call takes one manager
 * from the stored provider and passes it to newInstance. Whether the listen and send use cases get
 * the same manager depends on how that provider is bound.
 */
package org.evlazo.academy.presentation.cognity.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager;

public final class DisconnectChatBot_Factory implements Factory<DisconnectChatBot> {
  private final Provider<ChatbotManager> chatbotManagerProvider;

  public DisconnectChatBot_Factory(Provider<ChatbotManager> chatbotManagerProvider) {
    this.chatbotManagerProvider = chatbotManagerProvider;
  }

  @Override
  public DisconnectChatBot get() {
    return newInstance(chatbotManagerProvider.get());
  }

  public static DisconnectChatBot_Factory create(Provider<ChatbotManager> chatbotManagerProvider) {
    return new DisconnectChatBot_Factory(chatbotManagerProvider);
  }

  public static DisconnectChatBot newInstance(ChatbotManager chatbotManager) {
    return new DisconnectChatBot(chatbotManager);
  }
}
