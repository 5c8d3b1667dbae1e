/*
 * Builds a ListenToChatbot use case from a ChatbotManager provider. Each get call draws one
 * manager and passes it to newInstance, which calls the constructor. Whether this manager is the
 * one used for sending and disconnecting depends on the provider's binding.
 */
package org.evlazo.academy.presentation.cognity.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager;

public final class ListenToChatbot_Factory implements Factory<ListenToChatbot> {
  private final Provider<ChatbotManager> chatbotManagerProvider;

  public ListenToChatbot_Factory(Provider<ChatbotManager> chatbotManagerProvider) {
    this.chatbotManagerProvider = chatbotManagerProvider;
  }

  @Override
  public ListenToChatbot get() {
    return newInstance(chatbotManagerProvider.get());
  }

  public static ListenToChatbot_Factory create(Provider<ChatbotManager> chatbotManagerProvider) {
    return new ListenToChatbot_Factory(chatbotManagerProvider);
  }

  public static ListenToChatbot newInstance(ChatbotManager chatbotManager) {
    return new ListenToChatbot(chatbotManager);
  }
}
