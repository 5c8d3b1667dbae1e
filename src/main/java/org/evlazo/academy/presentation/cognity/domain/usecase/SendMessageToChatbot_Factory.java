/*
 * Builds a SendMessageToChatbot use case around a ChatbotManager. Each get call takes one manager
 * from the stored provider and passes it to newInstance, which calls the constructor. A caller
 * that already holds a manager can call newInstance directly and skip the provider.
 */
package org.evlazo.academy.presentation.cognity.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager;

public final class SendMessageToChatbot_Factory implements Factory<SendMessageToChatbot> {
  private final Provider<ChatbotManager> chatbotManagerProvider;

  public SendMessageToChatbot_Factory(Provider<ChatbotManager> chatbotManagerProvider) {
    this.chatbotManagerProvider = chatbotManagerProvider;
  }

  @Override
  public SendMessageToChatbot get() {
    return newInstance(chatbotManagerProvider.get());
  }

  public static SendMessageToChatbot_Factory create(
      Provider<ChatbotManager> chatbotManagerProvider) {
    return new SendMessageToChatbot_Factory(chatbotManagerProvider);
  }

  public static SendMessageToChatbot newInstance(ChatbotManager chatbotManager) {
    return new SendMessageToChatbot(chatbotManager);
  }
}
