/*
 * Immutable holder for a single session identifier string, with equality, hashing and copy
 * generated by the data class.
 */
package org.evlazo.academy.domain.model

data class VLESessionStartModel(
    val sessionId: String,
)
