/*
 * Assembles a CognityViewModel from four use-case providers: sending to the chatbot, listening to
 * it, disconnecting from it, and fetching the user profile. The constructor or create stores the
 * providers. Each get call then draws one value from every provider and passes them to
 * newInstance, which calls the CognityViewModel constructor with the arguments in the same order.
 */
package org.evlazo.academy.presentation.cognity.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.presentation.cognity.domain.usecase.DisconnectChatBot;
import org.evlazo.academy.presentation.cognity.domain.usecase.ListenToChatbot;
import org.evlazo.academy.presentation.cognity.domain.usecase.SendMessageToChatbot;

public final class CognityViewModel_Factory implements Factory<CognityViewModel> {
  private final Provider<SendMessageToChatbot> sendMessageToChatbotProvider;

  private final Provider<ListenToChatbot> listenToChatbotProvider;

  private final Provider<DisconnectChatBot> disconnectToChatbotProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  /**
   * Takes the providers in the same order as create and newInstance: send, listen, disconnect,
   * profile.
   */
  public CognityViewModel_Factory(Provider<SendMessageToChatbot> sendMessageToChatbotProvider,
      Provider<ListenToChatbot> listenToChatbotProvider,
      Provider<DisconnectChatBot> disconnectToChatbotProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    this.sendMessageToChatbotProvider = sendMessageToChatbotProvider;
    this.listenToChatbotProvider = listenToChatbotProvider;
    this.disconnectToChatbotProvider = disconnectToChatbotProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  @Override
  public CognityViewModel get() {
    // Providers are read left to right, so any side effects of building these dependencies happen
    // in send, listen, disconnect, profile order. Each get call builds a new view model; whether
    // its dependencies are new as well depends on the providers.
    return newInstance(sendMessageToChatbotProvider.get(), listenToChatbotProvider.get(), disconnectToChatbotProvider.get(), getUserProfileProvider.get());
  }

  public static CognityViewModel_Factory create(
      Provider<SendMessageToChatbot> sendMessageToChatbotProvider,
      Provider<ListenToChatbot> listenToChatbotProvider,
      Provider<DisconnectChatBot> disconnectToChatbotProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    return new CognityViewModel_Factory(sendMessageToChatbotProvider, listenToChatbotProvider, disconnectToChatbotProvider, getUserProfileProvider);
  }

  /**
   * The four parameter types all differ, so arguments passed in the wrong order fail to compile
   * instead of being silently swapped.
   */
  public static CognityViewModel newInstance(SendMessageToChatbot sendMessageToChatbot,
      ListenToChatbot listenToChatbot, DisconnectChatBot disconnectToChatbot,
      GetUserProfile getUserProfile) {
    return new CognityViewModel(sendMessageToChatbot, listenToChatbot, disconnectToChatbot, getUserProfile);
  }
}
