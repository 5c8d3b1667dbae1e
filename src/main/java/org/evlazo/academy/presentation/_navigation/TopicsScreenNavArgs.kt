/*
 * Passes only the courseId string as this destination's navigation argument.
 */
package org.evlazo.academy.presentation._navigation

data class TopicsScreenNavArgs(
    val courseId: String,
)
