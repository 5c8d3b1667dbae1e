/*
 * One chat message: its text, who sent it, optional choices and a time string.
 */
package org.evlazo.academy.presentation.cognity.domain.model

data class Message(
    val content: String,
    val isSentByUser: Boolean,
    val options: List<String> = emptyList(),
    val sentAt: String = "11:31"
)
