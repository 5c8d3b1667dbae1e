/*
 * Holds the chat server's base address as a compile-time constant.
 */
package org.evlazo.academy.presentation.cognity.presentation

object CognityConstant {
    const val RASA_SERVER_URL = "https://chat-server.dev.example"
}
