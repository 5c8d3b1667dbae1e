/*
 * Immutable holder for a single message string, compared by its content through the data class's
 * generated equality.
 */
package org.evlazo.academy.domain.model

data class VLESessionStopModel(
    val message: String,
)
